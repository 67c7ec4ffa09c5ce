package app.activity;

import app.messages.DebugLogBuilder;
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

public final class Shared$DebugLog extends GeneratedMessageLite<Shared$DebugLog, DebugLogBuilder> implements MessageLiteOrBuilder {
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private static volatile Parser<Shared$DebugLog> PARSER;
    private static final Shared$DebugLog DEFAULT_INSTANCE = new Shared$DebugLog();
    private String message_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Shared$DebugLog.class, DEFAULT_INSTANCE);
    }

    private Shared$DebugLog() {}

    public static Shared$DebugLog getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
    }

    public static Shared$DebugLog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DebugLogBuilder newBuilder() {
        return (DebugLogBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Shared$DebugLog parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Shared$DebugLog parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser<Shared$DebugLog> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Shared$DebugLog();
            case NEW_BUILDER:
                return new DebugLogBuilder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"message_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<Shared$DebugLog> parser = PARSER;
                    if (parser == null) {
                        synchronized (Shared$DebugLog.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Shared$DebugLog>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getMessage() {
        return message_;
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    public static void accessSetMessage(Shared$DebugLog log, String value) {
        log.setMessage(value);
    }

    public static DebugLogBuilder newBuilder(Shared$DebugLog prototype) {
        return (DebugLogBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Shared$DebugLog parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Shared$DebugLog parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static void accessClearMessage(Shared$DebugLog log) {
        log.clearMessage();
    }

    public static Shared$DebugLog parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void accessSetMessageBytes(Shared$DebugLog log, ByteString value) {
        log.setMessageBytes(value);
    }

    public static Shared$DebugLog parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setMessage(String message_) {
        message_.getClass();
        this.message_ = message_;
    }

    public static Shared$DebugLog parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Shared$DebugLog parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
    }

    public static Shared$DebugLog parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Shared$DebugLog parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Shared$DebugLog parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Shared$DebugLog parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
