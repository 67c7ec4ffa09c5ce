package lr.network;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import app.network.proto.NetworkStatusEventBuilder;
import netproto.ClickHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Network$NetworkStatusEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Network$NetworkStatusEvent DEFAULT_INSTANCE = new Network$NetworkStatusEvent();
    public static final int EFFECTIVETYPE_FIELD_NUMBER = 2;
    private static volatile Parser<Network$NetworkStatusEvent> PARSER = null;
    public static final int ONLINE_FIELD_NUMBER = 1;
    private int effectiveType_;
    private boolean online_;

    private Network$NetworkStatusEvent() {
    }

    public boolean getOnline() {
        return this.online_;
    }

    private void setOnline(boolean value) {
        this.online_ = value;
    }

    private void clearOnline() {
        this.online_ = false;
    }

    public int getEffectiveTypeValue() {
        return this.effectiveType_;
    }

    public ClickHandler getEffectiveType() {
        ClickHandler result = ClickHandler.fromNumber(this.effectiveType_);
        return result == null ? ClickHandler.UNRECOGNIZED : result;
    }

    private void setEffectiveTypeValue(int value) {
        this.effectiveType_ = value;
    }

    private void setEffectiveType(ClickHandler value) {
        this.effectiveType_ = value.getNumber();
    }

    private void clearEffectiveType() {
        this.effectiveType_ = 0;
    }

    public static Network$NetworkStatusEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$NetworkStatusEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$NetworkStatusEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$NetworkStatusEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$NetworkStatusEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$NetworkStatusEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$NetworkStatusEvent parseFrom(InputStream input) throws IOException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$NetworkStatusEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$NetworkStatusEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$NetworkStatusEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$NetworkStatusEvent parseFrom(CodedInputStream input) throws IOException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$NetworkStatusEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$NetworkStatusEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkStatusEventBuilder newBuilder() {
        return (NetworkStatusEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NetworkStatusEventBuilder newBuilder(Network$NetworkStatusEvent prototype) {
        return (NetworkStatusEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Network$NetworkStatusEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Network$NetworkStatusEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Network$NetworkStatusEvent();
            case NEW_BUILDER:
                return new NetworkStatusEventBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"online_", "effectiveType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Network$NetworkStatusEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (Network$NetworkStatusEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Network$NetworkStatusEvent.class, DEFAULT_INSTANCE);
    }

    public static Network$NetworkStatusEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setOnline(Network$NetworkStatusEvent instance, boolean value) {
        instance.setOnline(value);
    }

    public static void clearOnline(Network$NetworkStatusEvent instance) {
        instance.clearOnline();
    }

    public static void setEffectiveTypeValue(Network$NetworkStatusEvent instance, int value) {
        instance.setEffectiveTypeValue(value);
    }

    public static void setEffectiveType(Network$NetworkStatusEvent instance, ClickHandler value) {
        instance.setEffectiveType(value);
    }

    public static void clearEffectiveType(Network$NetworkStatusEvent instance) {
        instance.clearEffectiveType();
    }
}
