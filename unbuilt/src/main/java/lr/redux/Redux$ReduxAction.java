package lr.redux;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import reduxbuilder.ReduxActionBuilder;

import utilsbuilder.ValueBuilder;

import lr.utils.Utils$Value;

public final class Redux$ReduxAction extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private Redux$ReduxAction() {
  }
  public static final int ACTION_FIELD_NUMBER = 1;
  private lr.utils.Utils$Value action_;
  public boolean hasAction() {
    return action_ != null;
  }
  public lr.utils.Utils$Value getAction() {
    return action_ == null ? lr.utils.Utils$Value.getDefaultInstance() : action_;
  }
  private void setAction(lr.utils.Utils$Value value) {
    value.getClass();
  action_ = value;
    
    }
  private void mergeAction(lr.utils.Utils$Value value) {
    value.getClass();
  if (action_ != null &&
        action_ != lr.utils.Utils$Value.getDefaultInstance()) {
      action_ =
        (lr.utils.Utils$Value) ((ValueBuilder) lr.utils.Utils$Value.newBuilder(action_).mergeFrom(value)).buildPartial();
    } else {
      action_ = value;
    }
    
  }
  private void clearAction() {  action_ = null;
    
  }

  public static final int DURATION_FIELD_NUMBER = 2;
  private float duration_;
  public float getDuration() {
    return duration_;
  }
  private void setDuration(float value) {
    
    duration_ = value;
  }
  private void clearDuration() {
    
    duration_ = 0F;
  }

  public static final int STOREID_FIELD_NUMBER = 3;
  private int storeId_;
  public int getStoreId() {
    return storeId_;
  }
  private void setStoreId(int value) {
    
    storeId_ = value;
  }
  private void clearStoreId() {
    
    storeId_ = 0;
  }

  public static final int STATEDELTA_FIELD_NUMBER = 4;
  private lr.utils.Utils$Value stateDelta_;
  public boolean hasStateDelta() {
    return stateDelta_ != null;
  }
  public lr.utils.Utils$Value getStateDelta() {
    return stateDelta_ == null ? lr.utils.Utils$Value.getDefaultInstance() : stateDelta_;
  }
  private void setStateDelta(lr.utils.Utils$Value value) {
    value.getClass();
  stateDelta_ = value;
    
    }
  private void mergeStateDelta(lr.utils.Utils$Value value) {
    value.getClass();
  if (stateDelta_ != null &&
        stateDelta_ != lr.utils.Utils$Value.getDefaultInstance()) {
      stateDelta_ =
        (lr.utils.Utils$Value) ((ValueBuilder) lr.utils.Utils$Value.newBuilder(stateDelta_).mergeFrom(value)).buildPartial();
    } else {
      stateDelta_ = value;
    }
    
  }
  private void clearStateDelta() {  stateDelta_ = null;
    
  }

  public static final int STATE_FIELD_NUMBER = 5;
  private lr.utils.Utils$Value state_;
  public boolean hasState() {
    return state_ != null;
  }
  public lr.utils.Utils$Value getState() {
    return state_ == null ? lr.utils.Utils$Value.getDefaultInstance() : state_;
  }
  private void setState(lr.utils.Utils$Value value) {
    value.getClass();
  state_ = value;
    
    }
  private void mergeState(lr.utils.Utils$Value value) {
    value.getClass();
  if (state_ != null &&
        state_ != lr.utils.Utils$Value.getDefaultInstance()) {
      state_ =
        (lr.utils.Utils$Value) ((ValueBuilder) lr.utils.Utils$Value.newBuilder(state_).mergeFrom(value)).buildPartial();
    } else {
      state_ = value;
    }
    
  }
  private void clearState() {  state_ = null;
    
  }

  public static final int COUNT_FIELD_NUMBER = 6;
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

  // Static entry points to the private mutators.
  public static Redux$ReduxAction defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void clearActionFor(Redux$ReduxAction message) {
    message.clearAction();
  }
  public static void clearDurationFor(Redux$ReduxAction message) {
    message.clearDuration();
  }
  public static void clearStoreIdFor(Redux$ReduxAction message) {
    message.clearStoreId();
  }
  public static void clearStateDeltaFor(Redux$ReduxAction message) {
    message.clearStateDelta();
  }
  public static void clearStateFor(Redux$ReduxAction message) {
    message.clearState();
  }
  public static void clearCountFor(Redux$ReduxAction message) {
    message.clearCount();
  }
  public static void setDurationFor(Redux$ReduxAction message, float value) {
    message.setDuration(value);
  }
  public static void mergeStateDeltaFor(Redux$ReduxAction message, Utils$Value value) {
    message.mergeStateDelta(value);
  }
  public static void setStateFor(Redux$ReduxAction message, Utils$Value value) {
    message.setState(value);
  }
  public static void mergeStateFor(Redux$ReduxAction message, Utils$Value value) {
    message.mergeState(value);
  }
  public static void setActionFor(Redux$ReduxAction message, Utils$Value value) {
    message.setAction(value);
  }
  public static void mergeActionFor(Redux$ReduxAction message, Utils$Value value) {
    message.mergeAction(value);
  }
  public static void setStoreIdFor(Redux$ReduxAction message, int value) {
    message.setStoreId(value);
  }
  public static void setCountFor(Redux$ReduxAction message, int value) {
    message.setCount(value);
  }
  public static void setStateDeltaFor(Redux$ReduxAction message, Utils$Value value) {
    message.setStateDelta(value);
  }

  public static lr.redux.Redux$ReduxAction parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static lr.redux.Redux$ReduxAction parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static lr.redux.Redux$ReduxAction parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static lr.redux.Redux$ReduxAction parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ReduxActionBuilder newBuilder() {
    return (ReduxActionBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ReduxActionBuilder newBuilder(lr.redux.Redux$ReduxAction prototype) {
    return (ReduxActionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new lr.redux.Redux$ReduxAction();
      }
      case NEW_BUILDER: {
        return new ReduxActionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "action_",
            "duration_",
            "storeId_",
            "stateDelta_",
            "state_",
            "count_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\u0001" +
              "\u0003\u000b\u0004\t\u0005\t\u0006\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<lr.redux.Redux$ReduxAction> parser = PARSER;
        if (parser == null) {
          synchronized (lr.redux.Redux$ReduxAction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final lr.redux.Redux$ReduxAction DEFAULT_INSTANCE;
  static {
    lr.redux.Redux$ReduxAction defaultInstance = new lr.redux.Redux$ReduxAction();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      lr.redux.Redux$ReduxAction.class, defaultInstance);
  }

  public static lr.redux.Redux$ReduxAction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Redux$ReduxAction> PARSER;

  public static com.google.protobuf.Parser<Redux$ReduxAction> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
