package lr.network;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import app.network.proto.PerfResourceEventBuilder;
import app.network.proto.ResourceType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Network$PerfResourceEvent extends GeneratedMessageLite<Network$PerfResourceEvent, PerfResourceEventBuilder> implements MessageLiteOrBuilder {
    private static final Network$PerfResourceEvent DEFAULT_INSTANCE = new Network$PerfResourceEvent();
    public static final int DURATION_FIELD_NUMBER = 3;
    public static final int FAILED_FIELD_NUMBER = 6;
    public static final int INITIATORTYPE_FIELD_NUMBER = 4;
    private static volatile Parser<Network$PerfResourceEvent> PARSER = null;
    public static final int STARTTIME_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 5;
    public static final int TRANSFERSIZE_FIELD_NUMBER = 7;
    public static final int URL_FIELD_NUMBER = 1;
    private double duration_;
    private boolean failed_;
    private int initiatorType_;
    private double startTime_;
    private int status_;
    private long transferSize_;
    private String url_ = "";

    private Network$PerfResourceEvent() {
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    public double getStartTime() {
        return this.startTime_;
    }

    private void setStartTime(double value) {
        this.startTime_ = value;
    }

    private void clearStartTime() {
        this.startTime_ = 0.0d;
    }

    public double getDuration() {
        return this.duration_;
    }

    private void setDuration(double value) {
        this.duration_ = value;
    }

    private void clearDuration() {
        this.duration_ = 0.0d;
    }

    public int getInitiatorTypeValue() {
        return this.initiatorType_;
    }

    public ResourceType getInitiatorType() {
        ResourceType result = ResourceType.forNumber(this.initiatorType_);
        return result == null ? ResourceType.UNRECOGNIZED : result;
    }

    private void setInitiatorTypeValue(int value) {
        this.initiatorType_ = value;
    }

    private void setInitiatorType(ResourceType value) {
        this.initiatorType_ = value.getNumber();
    }

    private void clearInitiatorType() {
        this.initiatorType_ = 0;
    }

    public int getStatus() {
        return this.status_;
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public boolean getFailed() {
        return this.failed_;
    }

    private void setFailed(boolean value) {
        this.failed_ = value;
    }

    private void clearFailed() {
        this.failed_ = false;
    }

    public long getTransferSize() {
        return this.transferSize_;
    }

    private void setTransferSize(long value) {
        this.transferSize_ = value;
    }

    private void clearTransferSize() {
        this.transferSize_ = 0;
    }

    public static Network$PerfResourceEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$PerfResourceEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$PerfResourceEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$PerfResourceEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$PerfResourceEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$PerfResourceEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$PerfResourceEvent parseFrom(InputStream input) throws IOException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$PerfResourceEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$PerfResourceEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$PerfResourceEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$PerfResourceEvent parseFrom(CodedInputStream input) throws IOException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$PerfResourceEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$PerfResourceEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PerfResourceEventBuilder newBuilder() {
        return (PerfResourceEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PerfResourceEventBuilder newBuilder(Network$PerfResourceEvent prototype) {
        return (PerfResourceEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Network$PerfResourceEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Network$PerfResourceEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Network$PerfResourceEvent();
            case NEW_BUILDER:
                return new PerfResourceEventBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"url_", "startTime_", "duration_", "initiatorType_", "status_", "failed_", "transferSize_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0000\u0003\u0000\u0004\f\u0005\u000b\u0006\u0007\u0007\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Network$PerfResourceEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (Network$PerfResourceEvent.class) {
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
        GeneratedMessageLite.registerDefaultInstance(Network$PerfResourceEvent.class, DEFAULT_INSTANCE);
    }

    public static Network$PerfResourceEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setUrl(Network$PerfResourceEvent instance, String value) {
        instance.setUrl(value);
    }

    public static void clearUrl(Network$PerfResourceEvent instance) {
        instance.clearUrl();
    }

    public static void setUrlBytes(Network$PerfResourceEvent instance, ByteString value) {
        instance.setUrlBytes(value);
    }

    public static void setStartTime(Network$PerfResourceEvent instance, double value) {
        instance.setStartTime(value);
    }

    public static void clearStartTime(Network$PerfResourceEvent instance) {
        instance.clearStartTime();
    }

    public static void setDuration(Network$PerfResourceEvent instance, double value) {
        instance.setDuration(value);
    }

    public static void clearDuration(Network$PerfResourceEvent instance) {
        instance.clearDuration();
    }

    public static void setInitiatorTypeValue(Network$PerfResourceEvent instance, int value) {
        instance.setInitiatorTypeValue(value);
    }

    public static void setInitiatorType(Network$PerfResourceEvent instance, ResourceType value) {
        instance.setInitiatorType(value);
    }

    public static void clearInitiatorType(Network$PerfResourceEvent instance) {
        instance.clearInitiatorType();
    }

    public static void setStatus(Network$PerfResourceEvent instance, int value) {
        instance.setStatus(value);
    }

    public static void clearStatus(Network$PerfResourceEvent instance) {
        instance.clearStatus();
    }

    public static void setFailed(Network$PerfResourceEvent instance, boolean value) {
        instance.setFailed(value);
    }

    public static void clearFailed(Network$PerfResourceEvent instance) {
        instance.clearFailed();
    }

    public static void setTransferSize(Network$PerfResourceEvent instance, long value) {
        instance.setTransferSize(value);
    }

    public static void clearTransferSize(Network$PerfResourceEvent instance) {
        instance.clearTransferSize();
    }
}
