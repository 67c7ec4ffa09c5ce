package app.activity.guide;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import fm.GuideStepStartBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Guide$GuideStepStart extends GeneratedMessageLite<Guide$GuideStepStart, GuideStepStartBuilder>
        implements MessageLiteOrBuilder {
    public static final int GUIDEID_FIELD_NUMBER = 1;
    public static final int STEPID_FIELD_NUMBER = 2;
    private static final Guide$GuideStepStart DEFAULT_INSTANCE;
    private static volatile Parser<Guide$GuideStepStart> PARSER;
    private String guideID_ = "";
    private String stepID_ = "";

    static {
        Guide$GuideStepStart guideStepStart = new Guide$GuideStepStart();
        DEFAULT_INSTANCE = guideStepStart;
        GeneratedMessageLite.registerDefaultInstance(Guide$GuideStepStart.class, guideStepStart);
    }

    private Guide$GuideStepStart() {
    }

    // Accessors used by the builder to modify the message.
    public static void clearGuideIDOf(Guide$GuideStepStart guideStepStart) {
        guideStepStart.clearGuideID();
    }

    public static void setGuideIDOf(Guide$GuideStepStart guideStepStart, String str) {
        guideStepStart.setGuideID(str);
    }

    public static void clearStepIDOf(Guide$GuideStepStart guideStepStart) {
        guideStepStart.clearStepID();
    }

    public static void setStepIDOf(Guide$GuideStepStart guideStepStart, String str) {
        guideStepStart.setStepID(str);
    }

    public static void setStepIDBytesOf(Guide$GuideStepStart guideStepStart, ByteString bytes) {
        guideStepStart.setStepIDBytes(bytes);
    }

    public static void setGuideIDBytesOf(Guide$GuideStepStart guideStepStart, ByteString bytes) {
        guideStepStart.setGuideIDBytes(bytes);
    }

    public static Guide$GuideStepStart defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearGuideID() {
        this.guideID_ = getDefaultInstance().getGuideID();
    }

    private void clearStepID() {
        this.stepID_ = getDefaultInstance().getStepID();
    }

    public static Guide$GuideStepStart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GuideStepStartBuilder newBuilder() {
        return (GuideStepStartBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GuideStepStartBuilder newBuilder(Guide$GuideStepStart prototype) {
        return (GuideStepStartBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Guide$GuideStepStart parseDelimitedFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Guide$GuideStepStart parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Guide$GuideStepStart parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Guide$GuideStepStart parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Guide$GuideStepStart parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Guide$GuideStepStart parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Guide$GuideStepStart parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Guide$GuideStepStart parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Guide$GuideStepStart parseFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Guide$GuideStepStart parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Guide$GuideStepStart parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Guide$GuideStepStart parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Guide$GuideStepStart> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setGuideID(String str) {
        str.getClass();
        this.guideID_ = str;
    }

    private void setGuideIDBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.guideID_ = value.toStringUtf8();
    }

    private void setStepID(String str) {
        str.getClass();
        this.stepID_ = str;
    }

    private void setStepIDBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.stepID_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Guide$GuideStepStart();
            case NEW_BUILDER:
                return new GuideStepStartBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"guideID_", "stepID_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Guide$GuideStepStart> parser = PARSER;
                if (parser == null) {
                    synchronized (Guide$GuideStepStart.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Guide$GuideStepStart>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getGuideID() {
        return this.guideID_;
    }

    public ByteString getGuideIDBytes() {
        return ByteString.copyFromUtf8(this.guideID_);
    }

    public String getStepID() {
        return this.stepID_;
    }

    public ByteString getStepIDBytes() {
        return ByteString.copyFromUtf8(this.stepID_);
    }

}
