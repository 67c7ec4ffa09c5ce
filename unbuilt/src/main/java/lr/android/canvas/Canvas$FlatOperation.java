package lr.android.canvas;

import am.CompositeType;
import am.DefaultTypeface;
import am.FlatOperationBuilder;
import am.FlatOperationOrBuilder;
import am.GradientType;
import am.OperationType;
import am.PaintStyle;
import am.TextAlign;
import am.TileMode;
import am.TypefaceStyle;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public  final class Canvas$FlatOperation extends
        GeneratedMessageLite<Canvas$FlatOperation, FlatOperationBuilder> implements
        FlatOperationOrBuilder {
private Canvas$FlatOperation() {}
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  public int getTypeValue() {
    return type_;
  }
  public OperationType getType() {
    OperationType result = OperationType.forNumber(type_);
    return result == null ? OperationType.UNRECOGNIZED : result;
  }
  private void setType(int value) {
    type_ = value;
  }
  private void setType(OperationType value) {
    type_ = value.getNumber();
  }
  private void clearType() {
    type_ = 0;
  }

  public static final int VIEWID_FIELD_NUMBER = 2;
  private int viewId_;
  public int getViewId() {
    return viewId_;
  }
  private void setViewId(int value) {
    viewId_ = value;
  }
  private void clearViewId() {
    viewId_ = 0;
  }

  public static final int BITMAPID_FIELD_NUMBER = 3;
  private int bitmapId_;
  public int getBitmapId() {
    return bitmapId_;
  }
  private void setBitmapId(int value) {
    bitmapId_ = value;
  }
  private void clearBitmapId() {
    bitmapId_ = 0;
  }

  public static final int LEFT_FIELD_NUMBER = 4;
  private int left_;
  public int getLeft() {
    return left_;
  }
  private void setLeft(int value) {
    left_ = value;
  }
  private void clearLeft() {
    left_ = 0;
  }

  public static final int TOP_FIELD_NUMBER = 5;
  private int top_;
  public int getTop() {
    return top_;
  }
  private void setTop(int value) {
    top_ = value;
  }
  private void clearTop() {
    top_ = 0;
  }

  public static final int RIGHT_FIELD_NUMBER = 6;
  private int right_;
  public int getRight() {
    return right_;
  }
  private void setRight(int value) {
    right_ = value;
  }
  private void clearRight() {
    right_ = 0;
  }

  public static final int BOTTOM_FIELD_NUMBER = 7;
  private int bottom_;
  public int getBottom() {
    return bottom_;
  }
  private void setBottom(int value) {
    bottom_ = value;
  }
  private void clearBottom() {
    bottom_ = 0;
  }

  public static final int X0_FIELD_NUMBER = 8;
  private int x0_;
  public int getX0() {
    return x0_;
  }
  private void setX0(int value) {
    x0_ = value;
  }
  private void clearX0() {
    x0_ = 0;
  }

  public static final int Y0_FIELD_NUMBER = 9;
  private int y0_;
  public int getY0() {
    return y0_;
  }
  private void setY0(int value) {
    y0_ = value;
  }
  private void clearY0() {
    y0_ = 0;
  }

  public static final int X1_FIELD_NUMBER = 10;
  private int x1_;
  public int getX1() {
    return x1_;
  }
  private void setX1(int value) {
    x1_ = value;
  }
  private void clearX1() {
    x1_ = 0;
  }

  public static final int Y1_FIELD_NUMBER = 11;
  private int y1_;
  public int getY1() {
    return y1_;
  }
  private void setY1(int value) {
    y1_ = value;
  }
  private void clearY1() {
    y1_ = 0;
  }

  public static final int RADIUS_FIELD_NUMBER = 12;
  private float radius_;
  public float getRadius() {
    return radius_;
  }
  private void setRadius(float value) {
    radius_ = value;
  }
  private void clearRadius() {
    radius_ = 0F;
  }

  public static final int STARTANGLE_FIELD_NUMBER = 13;
  private float startAngle_;
  public float getStartAngle() {
    return startAngle_;
  }
  private void setStartAngle(float value) {
    startAngle_ = value;
  }
  private void clearStartAngle() {
    startAngle_ = 0F;
  }

  public static final int SWEEPANGLE_FIELD_NUMBER = 14;
  private float sweepAngle_;
  public float getSweepAngle() {
    return sweepAngle_;
  }
  private void setSweepAngle(float value) {
    sweepAngle_ = value;
  }
  private void clearSweepAngle() {
    sweepAngle_ = 0F;
  }

  public static final int USECENTER_FIELD_NUMBER = 15;
  private boolean useCenter_;
  public boolean getUseCenter() {
    return useCenter_;
  }
  private void setUseCenter(boolean value) {
    useCenter_ = value;
  }
  private void clearUseCenter() {
    useCenter_ = false;
  }

  public static final int PTS_FIELD_NUMBER = 16;
  private int ptsMemoizedSerializedSize = -1;
  private Internal.FloatList pts_ =
      emptyFloatList();
  public List<Float>
      getPtsList() {
    return pts_;
  }
  public int getPtsCount() {
    return pts_.size();
  }
  public float getPts(int index) {
    return pts_.getFloat(index);
  }
  private void setPt(
      int index, float value) {
    ensurePtsMutable();
    pts_.setFloat(index, value);
  }
  private void addPt(float value) {
    ensurePtsMutable();
    pts_.addFloat(value);
  }
  private void addAllPts(
      Iterable<? extends Float> values) {
    ensurePtsMutable();
    AbstractMessageLite.addAll(
        values, pts_);
  }
  private void clearPts() {
    pts_ = emptyFloatList();
  }
  private void ensurePtsMutable() {
    Internal.FloatList tmp = pts_;
    if (!tmp.isModifiable()) {
      pts_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  public static final int OFFSET_FIELD_NUMBER = 17;
  private int offset_;
  public int getOffset() {
    return offset_;
  }
  private void setOffset(int value) {
    offset_ = value;
  }
  private void clearOffset() {
    offset_ = 0;
  }

  public static final int COUNT_FIELD_NUMBER = 18;
  private int count_;
  public int getCount() {
    return count_;
  }
  private void setCount(int value) {
    count_ = value;
  }
  private void clearCount() {
    count_ = 0;
  }

  public static final int DEGREES_FIELD_NUMBER = 19;
  private float degrees_;
  public float getDegrees() {
    return degrees_;
  }
  private void setDegrees(float value) {
    degrees_ = value;
  }
  private void clearDegrees() {
    degrees_ = 0F;
  }

  public static final int TEXT_FIELD_NUMBER = 20;
  private String text_ = "";
  public String getText() {
    return text_;
  }
  public ByteString
      getTextBytes() {
    return ByteString.copyFromUtf8(text_);
  }
  private void setText(
      String value) {
    value.getClass();
  text_ = value;
  }
  private void clearText() {
    text_ = getDefaultInstance().getText();
  }
  private void setTextBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    text_ = value.toStringUtf8();
  }

  public static final int ISRTL_FIELD_NUMBER = 21;
  private boolean isRtl_;
  public boolean getIsRtl() {
    return isRtl_;
  }
  private void setIsRtl(boolean value) {
    isRtl_ = value;
  }
  private void clearIsRtl() {
    isRtl_ = false;
  }

  public static final int COLOR_FIELD_NUMBER = 22;
  private int color_;
  public int getColor() {
    return color_;
  }
  private void setColor(int value) {
    color_ = value;
  }
  private void clearColor() {
    color_ = 0;
  }

  public static final int COMPOSITETYPE_FIELD_NUMBER = 23;
  private int compositeType_;
  public int getCompositeTypeValue() {
    return compositeType_;
  }
  public CompositeType getCompositeType() {
    CompositeType result = CompositeType.forNumber(compositeType_);
    return result == null ? CompositeType.UNRECOGNIZED : result;
  }
  private void setCompositeType(int value) {
    compositeType_ = value;
  }
  private void setCompositeType(CompositeType value) {
    compositeType_ = value.getNumber();
  }
  private void clearCompositeType() {
    compositeType_ = 0;
  }

  public static final int OUTERRECTLEFT_FIELD_NUMBER = 24;
  private int outerRectLeft_;
  public int getOuterRectLeft() {
    return outerRectLeft_;
  }
  private void setOuterRectLeft(int value) {
    outerRectLeft_ = value;
  }
  private void clearOuterRectLeft() {
    outerRectLeft_ = 0;
  }

  public static final int OUTERRECTTOP_FIELD_NUMBER = 25;
  private int outerRectTop_;
  public int getOuterRectTop() {
    return outerRectTop_;
  }
  private void setOuterRectTop(int value) {
    outerRectTop_ = value;
  }
  private void clearOuterRectTop() {
    outerRectTop_ = 0;
  }

  public static final int OUTERRECTRIGHT_FIELD_NUMBER = 26;
  private int outerRectRight_;
  public int getOuterRectRight() {
    return outerRectRight_;
  }
  private void setOuterRectRight(int value) {
    outerRectRight_ = value;
  }
  private void clearOuterRectRight() {
    outerRectRight_ = 0;
  }

  public static final int OUTERRECTBOTTOM_FIELD_NUMBER = 27;
  private int outerRectBottom_;
  public int getOuterRectBottom() {
    return outerRectBottom_;
  }
  private void setOuterRectBottom(int value) {
    outerRectBottom_ = value;
  }
  private void clearOuterRectBottom() {
    outerRectBottom_ = 0;
  }

  public static final int OUTERRX_FIELD_NUMBER = 28;
  private float outerRx_;
  public float getOuterRx() {
    return outerRx_;
  }
  private void setOuterRx(float value) {
    outerRx_ = value;
  }
  private void clearOuterRx() {
    outerRx_ = 0F;
  }

  public static final int OUTERRY_FIELD_NUMBER = 29;
  private float outerRy_;
  public float getOuterRy() {
    return outerRy_;
  }
  private void setOuterRy(float value) {
    outerRy_ = value;
  }
  private void clearOuterRy() {
    outerRy_ = 0F;
  }

  public static final int OUTERRADII_FIELD_NUMBER = 30;
  private int outerRadiiMemoizedSerializedSize = -1;
  private Internal.FloatList outerRadii_ =
      emptyFloatList();
  public List<Float>
      getOuterRadiiList() {
    return outerRadii_;
  }
  public int getOuterRadiiCount() {
    return outerRadii_.size();
  }
  public float getOuterRadii(int index) {
    return outerRadii_.getFloat(index);
  }
  private void setOuterRadius(
      int index, float value) {
    ensureOuterRadiiMutable();
    outerRadii_.setFloat(index, value);
  }
  private void addOuterRadius(float value) {
    ensureOuterRadiiMutable();
    outerRadii_.addFloat(value);
  }
  private void addAllOuterRadii(
      Iterable<? extends Float> values) {
    ensureOuterRadiiMutable();
    AbstractMessageLite.addAll(
        values, outerRadii_);
  }
  private void clearOuterRadii() {
    outerRadii_ = emptyFloatList();
  }
  private void ensureOuterRadiiMutable() {
    Internal.FloatList tmp = outerRadii_;
    if (!tmp.isModifiable()) {
      outerRadii_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  public static final int INNERRECTLEFT_FIELD_NUMBER = 31;
  private int innerRectLeft_;
  public int getInnerRectLeft() {
    return innerRectLeft_;
  }
  private void setInnerRectLeft(int value) {
    innerRectLeft_ = value;
  }
  private void clearInnerRectLeft() {
    innerRectLeft_ = 0;
  }

  public static final int INNERRECTTOP_FIELD_NUMBER = 32;
  private int innerRectTop_;
  public int getInnerRectTop() {
    return innerRectTop_;
  }
  private void setInnerRectTop(int value) {
    innerRectTop_ = value;
  }
  private void clearInnerRectTop() {
    innerRectTop_ = 0;
  }

  public static final int INNERRECTRIGHT_FIELD_NUMBER = 33;
  private int innerRectRight_;
  public int getInnerRectRight() {
    return innerRectRight_;
  }
  private void setInnerRectRight(int value) {
    innerRectRight_ = value;
  }
  private void clearInnerRectRight() {
    innerRectRight_ = 0;
  }

  public static final int INNERRECTBOTTOM_FIELD_NUMBER = 34;
  private int innerRectBottom_;
  public int getInnerRectBottom() {
    return innerRectBottom_;
  }
  private void setInnerRectBottom(int value) {
    innerRectBottom_ = value;
  }
  private void clearInnerRectBottom() {
    innerRectBottom_ = 0;
  }

  public static final int INNERRX_FIELD_NUMBER = 35;
  private float innerRx_;
  public float getInnerRx() {
    return innerRx_;
  }
  private void setInnerRx(float value) {
    innerRx_ = value;
  }
  private void clearInnerRx() {
    innerRx_ = 0F;
  }

  public static final int INNERRY_FIELD_NUMBER = 36;
  private float innerRy_;
  public float getInnerRy() {
    return innerRy_;
  }
  private void setInnerRy(float value) {
    innerRy_ = value;
  }
  private void clearInnerRy() {
    innerRy_ = 0F;
  }

  public static final int INNERRADII_FIELD_NUMBER = 37;
  private int innerRadiiMemoizedSerializedSize = -1;
  private Internal.FloatList innerRadii_ =
      emptyFloatList();
  public List<Float>
      getInnerRadiiList() {
    return innerRadii_;
  }
  public int getInnerRadiiCount() {
    return innerRadii_.size();
  }
  public float getInnerRadii(int index) {
    return innerRadii_.getFloat(index);
  }
  private void setInnerRadius(
      int index, float value) {
    ensureInnerRadiiMutable();
    innerRadii_.setFloat(index, value);
  }
  private void addInnerRadius(float value) {
    ensureInnerRadiiMutable();
    innerRadii_.addFloat(value);
  }
  private void addAllInnerRadii(
      Iterable<? extends Float> values) {
    ensureInnerRadiiMutable();
    AbstractMessageLite.addAll(
        values, innerRadii_);
  }
  private void clearInnerRadii() {
    innerRadii_ = emptyFloatList();
  }
  private void ensureInnerRadiiMutable() {
    Internal.FloatList tmp = innerRadii_;
    if (!tmp.isModifiable()) {
      innerRadii_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  public static final int STROKEWIDTH_FIELD_NUMBER = 38;
  private int strokeWidth_;
  public int getStrokeWidth() {
    return strokeWidth_;
  }
  private void setStrokeWidth(int value) {
    strokeWidth_ = value;
  }
  private void clearStrokeWidth() {
    strokeWidth_ = 0;
  }

  public static final int PAINTSTYLE_FIELD_NUMBER = 39;
  private int paintStyle_;
  public int getPaintStyleValue() {
    return paintStyle_;
  }
  public PaintStyle getPaintStyle() {
    PaintStyle result = null;
    switch (paintStyle_) {
      case 0: result = PaintStyle.NONE_PAINT_STYLE; break;
      case 1: result = PaintStyle.STYLE_FILL; break;
      case 2: result = PaintStyle.STYLE_FILL_AND_STROKE; break;
      case 3: result = PaintStyle.STYLE_STROKE; break;
    }
    return result == null ? PaintStyle.UNRECOGNIZED : result;
  }
  private void setPaintStyle(int value) {
    paintStyle_ = value;
  }
  private void setPaintStyle(PaintStyle value) {
    paintStyle_ = value.getNumber();
  }
  private void clearPaintStyle() {
    paintStyle_ = 0;
  }

  public static final int TEXTALIGN_FIELD_NUMBER = 40;
  private int textAlign_;
  public int getTextAlignValue() {
    return textAlign_;
  }
  public TextAlign getTextAlign() {
    TextAlign result = TextAlign.forNumber(textAlign_);
    return result == null ? TextAlign.UNRECOGNIZED : result;
  }
  private void setTextAlign(int value) {
    textAlign_ = value;
  }
  private void setTextAlign(TextAlign value) {
    textAlign_ = value.getNumber();
  }
  private void clearTextAlign() {
    textAlign_ = 0;
  }

  public static final int TEXTSIZE_FIELD_NUMBER = 41;
  private float textSize_;
  public float getTextSize() {
    return textSize_;
  }
  private void setTextSize(float value) {
    textSize_ = value;
  }
  private void clearTextSize() {
    textSize_ = 0F;
  }

  public static final int TYPEFACESTYLE_FIELD_NUMBER = 42;
  private int typefaceStyle_;
  public int getTypefaceStyleValue() {
    return typefaceStyle_;
  }
  public TypefaceStyle getTypefaceStyle() {
    TypefaceStyle result = TypefaceStyle.forNumber(typefaceStyle_);
    return result == null ? TypefaceStyle.UNRECOGNIZED : result;
  }
  private void setTypefaceStyle(int value) {
    typefaceStyle_ = value;
  }
  private void setTypefaceStyle(TypefaceStyle value) {
    typefaceStyle_ = value.getNumber();
  }
  private void clearTypefaceStyle() {
    typefaceStyle_ = 0;
  }

  public static final int WEIGHT_FIELD_NUMBER = 43;
  private int weight_;
  public int getWeight() {
    return weight_;
  }
  private void setWeight(int value) {
    weight_ = value;
  }
  private void clearWeight() {
    weight_ = 0;
  }

  public static final int DEFAULTTYPEFACE_FIELD_NUMBER = 44;
  private int defaultTypeface_;
  public int getDefaultTypefaceValue() {
    return defaultTypeface_;
  }
  public DefaultTypeface getDefaultTypeface() {
    DefaultTypeface result = DefaultTypeface.forNumber(defaultTypeface_);
    return result == null ? DefaultTypeface.UNRECOGNIZED : result;
  }
  private void setDefaultTypeface(int value) {
    defaultTypeface_ = value;
  }
  private void setDefaultTypeface(DefaultTypeface value) {
    defaultTypeface_ = value.getNumber();
  }
  private void clearDefaultTypeface() {
    defaultTypeface_ = 0;
  }

  public static final int COLORFILTERCOLOR_FIELD_NUMBER = 45;
  private int colorFilterColor_;
  public int getColorFilterColor() {
    return colorFilterColor_;
  }
  private void setColorFilterColor(int value) {
    colorFilterColor_ = value;
  }
  private void clearColorFilterColor() {
    colorFilterColor_ = 0;
  }

  public static final int GRADIENTTYPE_FIELD_NUMBER = 46;
  private int gradientType_;
  public int getGradientTypeValue() {
    return gradientType_;
  }
  public GradientType getGradientType() {
    GradientType result = null;
    switch (gradientType_) {
      case 0: result = GradientType.NONE_GRADIENT_TYPE; break;
      case 1: result = GradientType.LINEAR_GRADIENT; break;
      case 2: result = GradientType.RADIAL_GRADIENT; break;
      case 3: result = GradientType.SWEEP_GRADIENT; break;
    }
    return result == null ? GradientType.UNRECOGNIZED : result;
  }
  private void setGradientType(int value) {
    gradientType_ = value;
  }
  private void setGradientType(GradientType value) {
    gradientType_ = value.getNumber();
  }
  private void clearGradientType() {
    gradientType_ = 0;
  }

  public static final int COLORS_FIELD_NUMBER = 47;
  private int colorsMemoizedSerializedSize = -1;
  private Internal.IntList colors_ =
      emptyIntList();
  public List<Integer>
      getColorsList() {
    return colors_;
  }
  public int getColorsCount() {
    return colors_.size();
  }
  public int getColors(int index) {
    return colors_.getInt(index);
  }
  private void setColorAt(
      int index, int value) {
    ensureColorsMutable();
    colors_.setInt(index, value);
  }
  private void addColor(int value) {
    ensureColorsMutable();
    colors_.addInt(value);
  }
  private void addAllColors(
      Iterable<? extends Integer> values) {
    ensureColorsMutable();
    AbstractMessageLite.addAll(
        values, colors_);
  }
  private void clearColors() {
    colors_ = emptyIntList();
  }
  private void ensureColorsMutable() {
    Internal.IntList tmp = colors_;
    if (!tmp.isModifiable()) {
      colors_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  public static final int GRADIENTX0_FIELD_NUMBER = 48;
  private int gradientX0_;
  public int getGradientX0() {
    return gradientX0_;
  }
  private void setGradientX0(int value) {
    gradientX0_ = value;
  }
  private void clearGradientX0() {
    gradientX0_ = 0;
  }

  public static final int GRADIENTY0_FIELD_NUMBER = 49;
  private int gradientY0_;
  public int getGradientY0() {
    return gradientY0_;
  }
  private void setGradientY0(int value) {
    gradientY0_ = value;
  }
  private void clearGradientY0() {
    gradientY0_ = 0;
  }

  public static final int TILEMODE_FIELD_NUMBER = 50;
  private int tileMode_;
  public int getTileModeValue() {
    return tileMode_;
  }
  public TileMode getTileMode() {
    TileMode result = null;
    switch (tileMode_) {
      case 0: result = TileMode.NONE_TILE_MODE; break;
      case 1: result = TileMode.TILE_MODE_CLAMP; break;
      case 2: result = TileMode.TILE_MODE_REPEAT; break;
      case 3: result = TileMode.TILE_MODE_MIRROR; break;
    }
    return result == null ? TileMode.UNRECOGNIZED : result;
  }
  private void setTileMode(int value) {
    tileMode_ = value;
  }
  private void setTileMode(TileMode value) {
    tileMode_ = value.getNumber();
  }
  private void clearTileMode() {
    tileMode_ = 0;
  }

  public static final int RADIALGRADIENTRADIUS_FIELD_NUMBER = 51;
  private float radialGradientRadius_;
  public float getRadialGradientRadius() {
    return radialGradientRadius_;
  }
  private void setRadialGradientRadius(float value) {
    radialGradientRadius_ = value;
  }
  private void clearRadialGradientRadius() {
    radialGradientRadius_ = 0F;
  }

  public static final int GRADIENTX1_FIELD_NUMBER = 52;
  private int gradientX1_;
  public int getGradientX1() {
    return gradientX1_;
  }
  private void setGradientX1(int value) {
    gradientX1_ = value;
  }
  private void clearGradientX1() {
    gradientX1_ = 0;
  }

  public static final int GRADIENTY1_FIELD_NUMBER = 53;
  private int gradientY1_;
  public int getGradientY1() {
    return gradientY1_;
  }
  private void setGradientY1(int value) {
    gradientY1_ = value;
  }
  private void clearGradientY1() {
    gradientY1_ = 0;
  }

  public static final int TEXTSCALEX_FIELD_NUMBER = 54;
  private float textScaleX_;
  public float getTextScaleX() {
    return textScaleX_;
  }
  private void setTextScaleX(float value) {
    textScaleX_ = value;
  }
  private void clearTextScaleX() {
    textScaleX_ = 0F;
  }

  public static final int TEXTSKEWX_FIELD_NUMBER = 55;
  private float textSkewX_;
  public float getTextSkewX() {
    return textSkewX_;
  }
  private void setTextSkewX(float value) {
    textSkewX_ = value;
  }
  private void clearTextSkewX() {
    textSkewX_ = 0F;
  }

  public static final int COMPOSITEWIDTH_FIELD_NUMBER = 56;
  private int compositeWidth_;
  public int getCompositeWidth() {
    return compositeWidth_;
  }
  private void setCompositeWidth(int value) {
    compositeWidth_ = value;
  }
  private void clearCompositeWidth() {
    compositeWidth_ = 0;
  }

  public static final int COMPOSITEHEIGHT_FIELD_NUMBER = 57;
  private int compositeHeight_;
  public int getCompositeHeight() {
    return compositeHeight_;
  }
  private void setCompositeHeight(int value) {
    compositeHeight_ = value;
  }
  private void clearCompositeHeight() {
    compositeHeight_ = 0;
  }

  // Static entry points to the private mutators above, for code outside this class.
  public static Canvas$FlatOperation defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void clearTypeOf(Canvas$FlatOperation operation) {
    operation.clearType();
  }
  public static void clearViewIdOf(Canvas$FlatOperation operation) {
    operation.clearViewId();
  }
  public static void clearBitmapIdOf(Canvas$FlatOperation operation) {
    operation.clearBitmapId();
  }
  public static void clearLeftOf(Canvas$FlatOperation operation) {
    operation.clearLeft();
  }
  public static void clearTopOf(Canvas$FlatOperation operation) {
    operation.clearTop();
  }
  public static void clearRightOf(Canvas$FlatOperation operation) {
    operation.clearRight();
  }
  public static void clearBottomOf(Canvas$FlatOperation operation) {
    operation.clearBottom();
  }
  public static void clearX0Of(Canvas$FlatOperation operation) {
    operation.clearX0();
  }
  public static void clearY0Of(Canvas$FlatOperation operation) {
    operation.clearY0();
  }
  public static void clearX1Of(Canvas$FlatOperation operation) {
    operation.clearX1();
  }
  public static void clearY1Of(Canvas$FlatOperation operation) {
    operation.clearY1();
  }
  public static void clearRadiusOf(Canvas$FlatOperation operation) {
    operation.clearRadius();
  }
  public static void clearStartAngleOf(Canvas$FlatOperation operation) {
    operation.clearStartAngle();
  }
  public static void clearSweepAngleOf(Canvas$FlatOperation operation) {
    operation.clearSweepAngle();
  }
  public static void clearUseCenterOf(Canvas$FlatOperation operation) {
    operation.clearUseCenter();
  }
  public static void clearPtsOf(Canvas$FlatOperation operation) {
    operation.clearPts();
  }
  public static void clearOffsetOf(Canvas$FlatOperation operation) {
    operation.clearOffset();
  }
  public static void clearCountOf(Canvas$FlatOperation operation) {
    operation.clearCount();
  }
  public static void clearDegreesOf(Canvas$FlatOperation operation) {
    operation.clearDegrees();
  }
  public static void clearTextOf(Canvas$FlatOperation operation) {
    operation.clearText();
  }
  public static void clearIsRtlOf(Canvas$FlatOperation operation) {
    operation.clearIsRtl();
  }
  public static void clearColorOf(Canvas$FlatOperation operation) {
    operation.clearColor();
  }
  public static void clearCompositeTypeOf(Canvas$FlatOperation operation) {
    operation.clearCompositeType();
  }
  public static void clearOuterRectLeftOf(Canvas$FlatOperation operation) {
    operation.clearOuterRectLeft();
  }
  public static void clearOuterRectTopOf(Canvas$FlatOperation operation) {
    operation.clearOuterRectTop();
  }
  public static void clearOuterRectRightOf(Canvas$FlatOperation operation) {
    operation.clearOuterRectRight();
  }
  public static void clearOuterRectBottomOf(Canvas$FlatOperation operation) {
    operation.clearOuterRectBottom();
  }
  public static void clearOuterRxOf(Canvas$FlatOperation operation) {
    operation.clearOuterRx();
  }
  public static void clearOuterRyOf(Canvas$FlatOperation operation) {
    operation.clearOuterRy();
  }
  public static void clearOuterRadiiOf(Canvas$FlatOperation operation) {
    operation.clearOuterRadii();
  }
  public static void clearInnerRectLeftOf(Canvas$FlatOperation operation) {
    operation.clearInnerRectLeft();
  }
  public static void clearInnerRectTopOf(Canvas$FlatOperation operation) {
    operation.clearInnerRectTop();
  }
  public static void clearInnerRectRightOf(Canvas$FlatOperation operation) {
    operation.clearInnerRectRight();
  }
  public static void clearInnerRectBottomOf(Canvas$FlatOperation operation) {
    operation.clearInnerRectBottom();
  }
  public static void clearInnerRxOf(Canvas$FlatOperation operation) {
    operation.clearInnerRx();
  }
  public static void clearInnerRyOf(Canvas$FlatOperation operation) {
    operation.clearInnerRy();
  }
  public static void clearInnerRadiiOf(Canvas$FlatOperation operation) {
    operation.clearInnerRadii();
  }
  public static void clearStrokeWidthOf(Canvas$FlatOperation operation) {
    operation.clearStrokeWidth();
  }
  public static void clearPaintStyleOf(Canvas$FlatOperation operation) {
    operation.clearPaintStyle();
  }
  public static void clearTextAlignOf(Canvas$FlatOperation operation) {
    operation.clearTextAlign();
  }
  public static void clearTextSizeOf(Canvas$FlatOperation operation) {
    operation.clearTextSize();
  }
  public static void clearTypefaceStyleOf(Canvas$FlatOperation operation) {
    operation.clearTypefaceStyle();
  }
  public static void clearWeightOf(Canvas$FlatOperation operation) {
    operation.clearWeight();
  }
  public static void clearDefaultTypefaceOf(Canvas$FlatOperation operation) {
    operation.clearDefaultTypeface();
  }
  public static void clearColorFilterColorOf(Canvas$FlatOperation operation) {
    operation.clearColorFilterColor();
  }
  public static void clearGradientTypeOf(Canvas$FlatOperation operation) {
    operation.clearGradientType();
  }
  public static void clearColorsOf(Canvas$FlatOperation operation) {
    operation.clearColors();
  }
  public static void clearGradientX0Of(Canvas$FlatOperation operation) {
    operation.clearGradientX0();
  }
  public static void clearGradientY0Of(Canvas$FlatOperation operation) {
    operation.clearGradientY0();
  }
  public static void clearTileModeOf(Canvas$FlatOperation operation) {
    operation.clearTileMode();
  }
  public static void clearRadialGradientRadiusOf(Canvas$FlatOperation operation) {
    operation.clearRadialGradientRadius();
  }
  public static void clearGradientX1Of(Canvas$FlatOperation operation) {
    operation.clearGradientX1();
  }
  public static void clearGradientY1Of(Canvas$FlatOperation operation) {
    operation.clearGradientY1();
  }
  public static void clearTextScaleXOf(Canvas$FlatOperation operation) {
    operation.clearTextScaleX();
  }
  public static void clearTextSkewXOf(Canvas$FlatOperation operation) {
    operation.clearTextSkewX();
  }
  public static void clearCompositeWidthOf(Canvas$FlatOperation operation) {
    operation.clearCompositeWidth();
  }
  public static void clearCompositeHeightOf(Canvas$FlatOperation operation) {
    operation.clearCompositeHeight();
  }

  public static void setTypeOf(Canvas$FlatOperation operation, int value) {
    operation.setType(value);
  }
  public static void setTypeOf(Canvas$FlatOperation operation, OperationType value) {
    operation.setType(value);
  }
  public static void setViewIdOf(Canvas$FlatOperation operation, int value) {
    operation.setViewId(value);
  }
  public static void setBitmapIdOf(Canvas$FlatOperation operation, int value) {
    operation.setBitmapId(value);
  }
  public static void setLeftOf(Canvas$FlatOperation operation, int value) {
    operation.setLeft(value);
  }
  public static void setTopOf(Canvas$FlatOperation operation, int value) {
    operation.setTop(value);
  }
  public static void setRightOf(Canvas$FlatOperation operation, int value) {
    operation.setRight(value);
  }
  public static void setBottomOf(Canvas$FlatOperation operation, int value) {
    operation.setBottom(value);
  }
  public static void setX0Of(Canvas$FlatOperation operation, int value) {
    operation.setX0(value);
  }
  public static void setY0Of(Canvas$FlatOperation operation, int value) {
    operation.setY0(value);
  }
  public static void setX1Of(Canvas$FlatOperation operation, int value) {
    operation.setX1(value);
  }
  public static void setY1Of(Canvas$FlatOperation operation, int value) {
    operation.setY1(value);
  }
  public static void setRadiusOf(Canvas$FlatOperation operation, float value) {
    operation.setRadius(value);
  }
  public static void setStartAngleOf(Canvas$FlatOperation operation, float value) {
    operation.setStartAngle(value);
  }
  public static void setSweepAngleOf(Canvas$FlatOperation operation, float value) {
    operation.setSweepAngle(value);
  }
  public static void setUseCenterOf(Canvas$FlatOperation operation, boolean value) {
    operation.setUseCenter(value);
  }
  public static void setPtOf(Canvas$FlatOperation operation, int index, float value) {
    operation.setPt(index, value);
  }
  public static void addPtTo(Canvas$FlatOperation operation, float value) {
    operation.addPt(value);
  }
  public static void addAllPtsTo(Canvas$FlatOperation operation, Iterable values) {
    operation.addAllPts(values);
  }
  public static void setOffsetOf(Canvas$FlatOperation operation, int value) {
    operation.setOffset(value);
  }
  public static void setCountOf(Canvas$FlatOperation operation, int value) {
    operation.setCount(value);
  }
  public static void setDegreesOf(Canvas$FlatOperation operation, float value) {
    operation.setDegrees(value);
  }
  public static void setTextOf(Canvas$FlatOperation operation, String value) {
    operation.setText(value);
  }
  public static void setTextBytesOf(Canvas$FlatOperation operation, ByteString value) {
    operation.setTextBytes(value);
  }
  public static void setIsRtlOf(Canvas$FlatOperation operation, boolean value) {
    operation.setIsRtl(value);
  }
  public static void setColorOf(Canvas$FlatOperation operation, int value) {
    operation.setColor(value);
  }
  public static void setCompositeTypeOf(Canvas$FlatOperation operation, int value) {
    operation.setCompositeType(value);
  }
  public static void setCompositeTypeOf(Canvas$FlatOperation operation, CompositeType value) {
    operation.setCompositeType(value);
  }
  public static void setOuterRectLeftOf(Canvas$FlatOperation operation, int value) {
    operation.setOuterRectLeft(value);
  }
  public static void setOuterRectTopOf(Canvas$FlatOperation operation, int value) {
    operation.setOuterRectTop(value);
  }
  public static void setOuterRectRightOf(Canvas$FlatOperation operation, int value) {
    operation.setOuterRectRight(value);
  }
  public static void setOuterRectBottomOf(Canvas$FlatOperation operation, int value) {
    operation.setOuterRectBottom(value);
  }
  public static void setOuterRxOf(Canvas$FlatOperation operation, float value) {
    operation.setOuterRx(value);
  }
  public static void setOuterRyOf(Canvas$FlatOperation operation, float value) {
    operation.setOuterRy(value);
  }
  public static void setOuterRadiusOf(Canvas$FlatOperation operation, int index, float value) {
    operation.setOuterRadius(index, value);
  }
  public static void addOuterRadiusTo(Canvas$FlatOperation operation, float value) {
    operation.addOuterRadius(value);
  }
  public static void addAllOuterRadiiTo(Canvas$FlatOperation operation, Iterable values) {
    operation.addAllOuterRadii(values);
  }
  public static void setInnerRectLeftOf(Canvas$FlatOperation operation, int value) {
    operation.setInnerRectLeft(value);
  }
  public static void setInnerRectTopOf(Canvas$FlatOperation operation, int value) {
    operation.setInnerRectTop(value);
  }
  public static void setInnerRectRightOf(Canvas$FlatOperation operation, int value) {
    operation.setInnerRectRight(value);
  }
  public static void setInnerRectBottomOf(Canvas$FlatOperation operation, int value) {
    operation.setInnerRectBottom(value);
  }
  public static void setInnerRxOf(Canvas$FlatOperation operation, float value) {
    operation.setInnerRx(value);
  }
  public static void setInnerRyOf(Canvas$FlatOperation operation, float value) {
    operation.setInnerRy(value);
  }
  public static void setInnerRadiusOf(Canvas$FlatOperation operation, int index, float value) {
    operation.setInnerRadius(index, value);
  }
  public static void addInnerRadiusTo(Canvas$FlatOperation operation, float value) {
    operation.addInnerRadius(value);
  }
  public static void addAllInnerRadiiTo(Canvas$FlatOperation operation, Iterable values) {
    operation.addAllInnerRadii(values);
  }
  public static void setStrokeWidthOf(Canvas$FlatOperation operation, int value) {
    operation.setStrokeWidth(value);
  }
  public static void setPaintStyleOf(Canvas$FlatOperation operation, int value) {
    operation.setPaintStyle(value);
  }
  public static void setPaintStyleOf(Canvas$FlatOperation operation, PaintStyle value) {
    operation.setPaintStyle(value);
  }
  public static void setTextAlignOf(Canvas$FlatOperation operation, int value) {
    operation.setTextAlign(value);
  }
  public static void setTextAlignOf(Canvas$FlatOperation operation, TextAlign value) {
    operation.setTextAlign(value);
  }
  public static void setTextSizeOf(Canvas$FlatOperation operation, float value) {
    operation.setTextSize(value);
  }
  public static void setTypefaceStyleOf(Canvas$FlatOperation operation, int value) {
    operation.setTypefaceStyle(value);
  }
  public static void setTypefaceStyleOf(Canvas$FlatOperation operation, TypefaceStyle value) {
    operation.setTypefaceStyle(value);
  }
  public static void setWeightOf(Canvas$FlatOperation operation, int value) {
    operation.setWeight(value);
  }
  public static void setDefaultTypefaceOf(Canvas$FlatOperation operation, int value) {
    operation.setDefaultTypeface(value);
  }
  public static void setDefaultTypefaceOf(Canvas$FlatOperation operation, DefaultTypeface value) {
    operation.setDefaultTypeface(value);
  }
  public static void setColorFilterColorOf(Canvas$FlatOperation operation, int value) {
    operation.setColorFilterColor(value);
  }
  public static void setGradientTypeOf(Canvas$FlatOperation operation, int value) {
    operation.setGradientType(value);
  }
  public static void setGradientTypeOf(Canvas$FlatOperation operation, GradientType value) {
    operation.setGradientType(value);
  }
  public static void setColorAtOf(Canvas$FlatOperation operation, int index, int value) {
    operation.setColorAt(index, value);
  }
  public static void addColorTo(Canvas$FlatOperation operation, int value) {
    operation.addColor(value);
  }
  public static void addAllColorsTo(Canvas$FlatOperation operation, Iterable values) {
    operation.addAllColors(values);
  }
  public static void setGradientX0Of(Canvas$FlatOperation operation, int value) {
    operation.setGradientX0(value);
  }
  public static void setGradientY0Of(Canvas$FlatOperation operation, int value) {
    operation.setGradientY0(value);
  }
  public static void setTileModeOf(Canvas$FlatOperation operation, int value) {
    operation.setTileMode(value);
  }
  public static void setTileModeOf(Canvas$FlatOperation operation, TileMode value) {
    operation.setTileMode(value);
  }
  public static void setRadialGradientRadiusOf(Canvas$FlatOperation operation, float value) {
    operation.setRadialGradientRadius(value);
  }
  public static void setGradientX1Of(Canvas$FlatOperation operation, int value) {
    operation.setGradientX1(value);
  }
  public static void setGradientY1Of(Canvas$FlatOperation operation, int value) {
    operation.setGradientY1(value);
  }
  public static void setTextScaleXOf(Canvas$FlatOperation operation, float value) {
    operation.setTextScaleX(value);
  }
  public static void setTextSkewXOf(Canvas$FlatOperation operation, float value) {
    operation.setTextSkewX(value);
  }
  public static void setCompositeWidthOf(Canvas$FlatOperation operation, int value) {
    operation.setCompositeWidth(value);
  }
  public static void setCompositeHeightOf(Canvas$FlatOperation operation, int value) {
    operation.setCompositeHeight(value);
  }

  public static  Canvas$FlatOperation parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  Canvas$FlatOperation parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  Canvas$FlatOperation parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  Canvas$FlatOperation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  Canvas$FlatOperation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  Canvas$FlatOperation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  Canvas$FlatOperation parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  Canvas$FlatOperation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  Canvas$FlatOperation parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static  Canvas$FlatOperation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  Canvas$FlatOperation parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  Canvas$FlatOperation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FlatOperationBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static FlatOperationBuilder newBuilder(Canvas$FlatOperation prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Canvas$FlatOperation();
      }
      case NEW_BUILDER: {
        return new FlatOperationBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "viewId_",
            "bitmapId_",
            "left_",
            "top_",
            "right_",
            "bottom_",
            "x0_",
            "y0_",
            "x1_",
            "y1_",
            "radius_",
            "startAngle_",
            "sweepAngle_",
            "useCenter_",
            "pts_",
            "offset_",
            "count_",
            "degrees_",
            "text_",
            "isRtl_",
            "color_",
            "compositeType_",
            "outerRectLeft_",
            "outerRectTop_",
            "outerRectRight_",
            "outerRectBottom_",
            "outerRx_",
            "outerRy_",
            "outerRadii_",
            "innerRectLeft_",
            "innerRectTop_",
            "innerRectRight_",
            "innerRectBottom_",
            "innerRx_",
            "innerRy_",
            "innerRadii_",
            "strokeWidth_",
            "paintStyle_",
            "textAlign_",
            "textSize_",
            "typefaceStyle_",
            "weight_",
            "defaultTypeface_",
            "colorFilterColor_",
            "gradientType_",
            "colors_",
            "gradientX0_",
            "gradientY0_",
            "tileMode_",
            "radialGradientRadius_",
            "gradientX1_",
            "gradientY1_",
            "textScaleX_",
            "textSkewX_",
            "compositeWidth_",
            "compositeHeight_",
          };
          String info =
              "\09\0\0\u000199\0\u0004\0\u0001\f\u0002\u000b\u0003\u000b\u0004\u000f\u0005\u000f\u0006\u000f\u0007\u000f\b\u000f\t\u000f\n\u000f\u000b\u000f\f\u0001\r\u0001\u000e\u0001\u000f\u0007\u0010$\u0011\u000b\u0012\u000b\u0013\u0001\u0014\u0208\u0015\u0007\u0016\u000f\u0017\f\u0018\u000f\u0019\u000f\u001a\u000f\u001b\u000f\u001c\u0001\u001d\u0001\u001e$\u001f\u000f \u000f!\u000f\"\u000f#\u0001$\u0001%$&\u000b'\f(\f)\u0001*\f+\u000b,\f-\u000f.\f//0\u000f1\u000f2\f3\u00014\u000f5\u000f6\u00017\u00018\u000b9\u000b";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Canvas$FlatOperation> parser = PARSER;
        if (parser == null) {
          synchronized (Canvas$FlatOperation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Canvas$FlatOperation>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Canvas$FlatOperation DEFAULT_INSTANCE;
  static {
    Canvas$FlatOperation defaultInstance = new Canvas$FlatOperation();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Canvas$FlatOperation.class, defaultInstance);
  }

  public static Canvas$FlatOperation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Canvas$FlatOperation> PARSER;

  public static Parser<Canvas$FlatOperation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
