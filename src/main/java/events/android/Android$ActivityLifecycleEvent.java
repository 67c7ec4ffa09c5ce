package events.android;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import android.proto.events.ActivityLifecycleEventBuilder;
import android.proto.events.ActivityLifecycleType;

public final class Android$ActivityLifecycleEvent extends GeneratedMessageLite<Android$ActivityLifecycleEvent, ActivityLifecycleEventBuilder> implements MessageLiteOrBuilder {
    public static final int CLASSNAME_FIELD_NUMBER = 2;
    public static final int PACKAGENAME_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 3;
    private static final Android$ActivityLifecycleEvent DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private String className_;
    private String packageName_;
    private int type_;

    static {
        Android$ActivityLifecycleEvent instance = new Android$ActivityLifecycleEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Android$ActivityLifecycleEvent.class, instance);
    }

    private Android$ActivityLifecycleEvent() {
        this.packageName_ = "";
        this.className_ = "";
    }

    public static Android$ActivityLifecycleEvent accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessSetPackageName(Android$ActivityLifecycleEvent event, String value) {
        event.setPackageName(value);
    }

    public static void accessClearPackageName(Android$ActivityLifecycleEvent event) {
        event.clearPackageName();
    }

    public static void accessSetPackageNameBytes(Android$ActivityLifecycleEvent event, ByteString byteString) {
        event.setPackageNameBytes(byteString);
    }

    public static void accessSetClassName(Android$ActivityLifecycleEvent event, String value) {
        event.setClassName(value);
    }

    public static void accessClearClassName(Android$ActivityLifecycleEvent event) {
        event.clearClassName();
    }

    public static void accessSetClassNameBytes(Android$ActivityLifecycleEvent event, ByteString byteString) {
        event.setClassNameBytes(byteString);
    }

    public static void accessSetTypeValue(Android$ActivityLifecycleEvent event, int value) {
        event.setTypeValue(value);
    }

    public static void accessSetType(Android$ActivityLifecycleEvent event, ActivityLifecycleType activityLifecycleType) {
        event.setType(activityLifecycleType);
    }

    public static void accessClearType(Android$ActivityLifecycleEvent event) {
        event.clearType();
    }

    private void clearClassName() {
        this.className_ = Android$ActivityLifecycleEvent.getDefaultInstance().getClassName();
    }

    private void clearPackageName() {
        this.packageName_ = Android$ActivityLifecycleEvent.getDefaultInstance().getPackageName();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static Android$ActivityLifecycleEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActivityLifecycleEventBuilder newBuilder() {
        return (ActivityLifecycleEventBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ActivityLifecycleEventBuilder newBuilder(Android$ActivityLifecycleEvent event) {
        return (ActivityLifecycleEventBuilder)DEFAULT_INSTANCE.createBuilder(event);
    }

    public static Android$ActivityLifecycleEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Android$ActivityLifecycleEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Android$ActivityLifecycleEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Android$ActivityLifecycleEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Android$ActivityLifecycleEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Android$ActivityLifecycleEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Android$ActivityLifecycleEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Android$ActivityLifecycleEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Android$ActivityLifecycleEvent parseFrom(InputStream inputStream) throws IOException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Android$ActivityLifecycleEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Android$ActivityLifecycleEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Android$ActivityLifecycleEvent parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Android$ActivityLifecycleEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClassName(String value) {
        value.getClass();
        this.className_ = value;
    }

    private void setClassNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.className_ = byteString.toStringUtf8();
    }

    private void setPackageName(String value) {
        value.getClass();
        this.packageName_ = value;
    }

    private void setPackageNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.packageName_ = byteString.toStringUtf8();
    }

    private void setType(ActivityLifecycleType activityLifecycleType) {
        this.type_ = activityLifecycleType.getNumber();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Android$ActivityLifecycleEvent();
            case NEW_BUILDER:
                return new ActivityLifecycleEventBuilder();
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved reflectively against the encoded schema
                Object[] objects = new Object[]{"packageName_", "className_", "type_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\f", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser result = parser;
                if (result == null) {
                    synchronized (Android$ActivityLifecycleEvent.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getClassName() {
        return this.className_;
    }

    public ByteString getClassNameBytes() {
        return ByteString.copyFromUtf8(this.className_);
    }

    public String getPackageName() {
        return this.packageName_;
    }

    public ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(this.packageName_);
    }

    public ActivityLifecycleType getType() {
        ActivityLifecycleType type = ActivityLifecycleType.forNumber(this.type_);
        if (type == null) {
            type = ActivityLifecycleType.UNRECOGNIZED;
        }
        return type;
    }

    public int getTypeValue() {
        return this.type_;
    }
}
