package app.activity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import app.messages.ExcludedUserBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Shared$ExcludedUser extends GeneratedMessageLite<Shared$ExcludedUser, ExcludedUserBuilder> implements MessageLiteOrBuilder {
    private static final Shared$ExcludedUser DEFAULT_INSTANCE = new Shared$ExcludedUser();

    private String alternateID_ = "";

    public static final int ALTERNATEID_FIELD_NUMBER = 1;
        
    private void clearAlternateID() {
        this.alternateID_ = getDefaultInstance().getAlternateID();
    }

    public static Shared$ExcludedUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExcludedUserBuilder newBuilder() {
        return (ExcludedUserBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Shared$ExcludedUser parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Shared$ExcludedUser.class, DEFAULT_INSTANCE);
    }

    private Shared$ExcludedUser() {
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Static accessors that forward to the private mutators.
    public static Shared$ExcludedUser accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessSetAlternateID(Shared$ExcludedUser user, String s) {
        user.setAlternateID(s);
    }

    public static void accessClearAlternateID(Shared$ExcludedUser user) {
        user.clearAlternateID();
    }

    public static void accessSetAlternateIDBytes(Shared$ExcludedUser user, ByteString byteString) {
        user.setAlternateIDBytes(byteString);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Shared$ExcludedUser();
            case NEW_BUILDER:
                return new ExcludedUserBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"alternateID_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Shared$ExcludedUser.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public String getAlternateID() {
        return this.alternateID_;
    }

    public ByteString getAlternateIDBytes() {
        return ByteString.copyFromUtf8(this.alternateID_);
    }

    private void setAlternateID(String str) {
        str.getClass();
        this.alternateID_ = str;
    }

    public static ExcludedUserBuilder newBuilder(Shared$ExcludedUser shared$ExcludedUser) {
        return (ExcludedUserBuilder) DEFAULT_INSTANCE.createBuilder(shared$ExcludedUser);
    }

    public static Shared$ExcludedUser parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Shared$ExcludedUser parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Shared$ExcludedUser parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Shared$ExcludedUser parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Shared$ExcludedUser parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Shared$ExcludedUser parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Shared$ExcludedUser parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Shared$ExcludedUser parseFrom(InputStream inputStream) throws IOException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Shared$ExcludedUser parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Shared$ExcludedUser parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Shared$ExcludedUser parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Shared$ExcludedUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    private static volatile Parser PARSER;

    private void setAlternateIDBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.alternateID_ = byteString.toStringUtf8();
    }
}
