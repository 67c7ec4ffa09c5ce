package lr.network;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import netproto.RequestMethod;
import app.network.proto.ResponseEventBuilder;
import app.network.proto.ResponseFieldDefaults;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import lr.utils.Utils$Value;

import utilsproto.ValueBuilder;

public final class Network$ResponseEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BODY_FIELD_NUMBER = 4;
    public static final int BROWSERHREF_FIELD_NUMBER = 16;
    public static final int BROWSERUSERAGENT_FIELD_NUMBER = 8;
    public static final int COUNT_FIELD_NUMBER = 6;
    private static final Network$ResponseEvent DEFAULT_INSTANCE = new Network$ResponseEvent();
    public static final int DURATION_FIELD_NUMBER = 13;
    public static final int HEADERS_FIELD_NUMBER = 3;
    public static final int IP_FIELD_NUMBER = 11;
    public static final int METHOD_FIELD_NUMBER = 12;
    public static final int OPERATIONNAME_FIELD_NUMBER = 14;
    public static final int OPERATIONTYPE_FIELD_NUMBER = 15;
    private static volatile Parser<Network$ResponseEvent> PARSER = null;
    public static final int RELEASE_FIELD_NUMBER = 7;
    public static final int REQID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 5;
    public static final int USEREMAIL_FIELD_NUMBER = 10;
    public static final int USERNAME_FIELD_NUMBER = 9;
    private Utils$Value body_;
    private int count_;
    private double duration_;
    private MapFieldLite<String, String> headers_ = MapFieldLite.emptyMapField();
    private int method_;
    private int status_;
    private String reqId_ = "";
    private String url_ = "";
    private String release_ = "";
    private String browserUseragent_ = "";
    private String userName_ = "";
    private String userEmail_ = "";
    private String ip_ = "";
    private String operationName_ = "";
    private String operationType_ = "";
    private String browserHref_ = "";

    private Network$ResponseEvent() {
    }

    public String getReqId() {
        return this.reqId_;
    }

    public ByteString getReqIdBytes() {
        return ByteString.copyFromUtf8(this.reqId_);
    }

    private void setReqId(String value) {
        value.getClass();
        this.reqId_ = value;
    }

    private void clearReqId() {
        this.reqId_ = getDefaultInstance().getReqId();
    }

    private void setReqIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.reqId_ = value.toStringUtf8();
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

    private MapFieldLite<String, String> internalGetHeaders() {
        return this.headers_;
    }

    private MapFieldLite<String, String> internalGetMutableHeaders() {
        if (!this.headers_.isMutable()) {
            this.headers_ = this.headers_.mutableCopy();
        }
        return this.headers_;
    }

    public int getHeadersCount() {
        return internalGetHeaders().size();
    }

    public boolean containsHeaders(String key) {
        key.getClass();
        return internalGetHeaders().containsKey(key);
    }

    @Deprecated
    public Map<String, String> getHeaders() {
        return getHeadersMap();
    }

    public Map<String, String> getHeadersMap() {
        return Collections.unmodifiableMap(internalGetHeaders());
    }

    public String getHeadersOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetHeaders();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getHeadersOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetHeaders();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    private Map<String, String> getMutableHeaders() {
        return internalGetMutableHeaders();
    }

    public boolean hasBody() {
        return this.body_ != null;
    }

    public Utils$Value getBody() {
        Utils$Value value = this.body_;
        return value == null ? Utils$Value.getDefaultInstance() : value;
    }

    private void setBody(Utils$Value value) {
        value.getClass();
        this.body_ = value;
    }

    private void mergeBody(Utils$Value value) {
        value.getClass();
        Utils$Value value2 = this.body_;
        if (value2 == null || value2 == Utils$Value.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = (Utils$Value) ((ValueBuilder) Utils$Value.newBuilder(this.body_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearBody() {
        this.body_ = null;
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

    public int getCount() {
        return this.count_;
    }

    private void setCount(int value) {
        this.count_ = value;
    }

    private void clearCount() {
        this.count_ = 0;
    }

    public String getRelease() {
        return this.release_;
    }

    public ByteString getReleaseBytes() {
        return ByteString.copyFromUtf8(this.release_);
    }

    private void setRelease(String value) {
        value.getClass();
        this.release_ = value;
    }

    private void clearRelease() {
        this.release_ = getDefaultInstance().getRelease();
    }

    private void setReleaseBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.release_ = value.toStringUtf8();
    }

    public String getBrowserUseragent() {
        return this.browserUseragent_;
    }

    public ByteString getBrowserUseragentBytes() {
        return ByteString.copyFromUtf8(this.browserUseragent_);
    }

    private void setBrowserUseragent(String value) {
        value.getClass();
        this.browserUseragent_ = value;
    }

    private void clearBrowserUseragent() {
        this.browserUseragent_ = getDefaultInstance().getBrowserUseragent();
    }

    private void setBrowserUseragentBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.browserUseragent_ = value.toStringUtf8();
    }

    public String getUserName() {
        return this.userName_;
    }

    public ByteString getUserNameBytes() {
        return ByteString.copyFromUtf8(this.userName_);
    }

    private void setUserName(String value) {
        value.getClass();
        this.userName_ = value;
    }

    private void clearUserName() {
        this.userName_ = getDefaultInstance().getUserName();
    }

    private void setUserNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userName_ = value.toStringUtf8();
    }

    public String getUserEmail() {
        return this.userEmail_;
    }

    public ByteString getUserEmailBytes() {
        return ByteString.copyFromUtf8(this.userEmail_);
    }

    private void setUserEmail(String value) {
        value.getClass();
        this.userEmail_ = value;
    }

    private void clearUserEmail() {
        this.userEmail_ = getDefaultInstance().getUserEmail();
    }

    private void setUserEmailBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userEmail_ = value.toStringUtf8();
    }

    public String getIp() {
        return this.ip_;
    }

    public ByteString getIpBytes() {
        return ByteString.copyFromUtf8(this.ip_);
    }

    private void setIp(String value) {
        value.getClass();
        this.ip_ = value;
    }

    private void clearIp() {
        this.ip_ = getDefaultInstance().getIp();
    }

    private void setIpBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ip_ = value.toStringUtf8();
    }

    public int getMethodValue() {
        return this.method_;
    }

    public RequestMethod getMethod() {
        RequestMethod result = RequestMethod.fromNumber(this.method_);
        return result == null ? RequestMethod.UNRECOGNIZED : result;
    }

    private void setMethodValue(int value) {
        this.method_ = value;
    }

    private void setMethod(RequestMethod value) {
        this.method_ = value.getNumber();
    }

    private void clearMethod() {
        this.method_ = 0;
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

    public String getOperationName() {
        return this.operationName_;
    }

    public ByteString getOperationNameBytes() {
        return ByteString.copyFromUtf8(this.operationName_);
    }

    private void setOperationName(String value) {
        value.getClass();
        this.operationName_ = value;
    }

    private void clearOperationName() {
        this.operationName_ = getDefaultInstance().getOperationName();
    }

    private void setOperationNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.operationName_ = value.toStringUtf8();
    }

    public String getOperationType() {
        return this.operationType_;
    }

    public ByteString getOperationTypeBytes() {
        return ByteString.copyFromUtf8(this.operationType_);
    }

    private void setOperationType(String value) {
        value.getClass();
        this.operationType_ = value;
    }

    private void clearOperationType() {
        this.operationType_ = getDefaultInstance().getOperationType();
    }

    private void setOperationTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.operationType_ = value.toStringUtf8();
    }

    public String getBrowserHref() {
        return this.browserHref_;
    }

    public ByteString getBrowserHrefBytes() {
        return ByteString.copyFromUtf8(this.browserHref_);
    }

    private void setBrowserHref(String value) {
        value.getClass();
        this.browserHref_ = value;
    }

    private void clearBrowserHref() {
        this.browserHref_ = getDefaultInstance().getBrowserHref();
    }

    private void setBrowserHrefBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.browserHref_ = value.toStringUtf8();
    }

    public static Network$ResponseEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$ResponseEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$ResponseEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$ResponseEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$ResponseEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$ResponseEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$ResponseEvent parseFrom(InputStream input) throws IOException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$ResponseEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$ResponseEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$ResponseEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$ResponseEvent parseFrom(CodedInputStream input) throws IOException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$ResponseEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$ResponseEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResponseEventBuilder newBuilder() {
        return (ResponseEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ResponseEventBuilder newBuilder(Network$ResponseEvent prototype) {
        return (ResponseEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Network$ResponseEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Network$ResponseEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Network$ResponseEvent();
            case NEW_BUILDER:
                return new ResponseEventBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"reqId_", "status_", "headers_", ResponseFieldDefaults.defaultInstance, "body_", "url_", "count_", "release_", "browserUseragent_", "userName_", "userEmail_", "ip_", "method_", "duration_", "operationName_", "operationType_", "browserHref_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0001\u0000\u0000\u0001\u0208\u0002\u000b\u00032\u0004\t\u0005\u0208\u0006\u000b\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208\f\f\r\u0000\u000e\u0208\u000f\u0208\u0010\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Network$ResponseEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (Network$ResponseEvent.class) {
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
        GeneratedMessageLite.registerDefaultInstance(Network$ResponseEvent.class, DEFAULT_INSTANCE);
    }

    public static Network$ResponseEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Map<String, String> getMutableHeadersMap(Network$ResponseEvent instance) {
        return instance.getMutableHeaders();
    }

    public static void setReqId(Network$ResponseEvent instance, String value) {
        instance.setReqId(value);
    }

    public static void clearReqId(Network$ResponseEvent instance) {
        instance.clearReqId();
    }

    public static void setReqIdBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setReqIdBytes(value);
    }

    public static void setStatus(Network$ResponseEvent instance, int value) {
        instance.setStatus(value);
    }

    public static void clearStatus(Network$ResponseEvent instance) {
        instance.clearStatus();
    }

    public static void setBody(Network$ResponseEvent instance, Utils$Value value) {
        instance.setBody(value);
    }

    public static void mergeBody(Network$ResponseEvent instance, Utils$Value value) {
        instance.mergeBody(value);
    }

    public static void clearBody(Network$ResponseEvent instance) {
        instance.clearBody();
    }

    public static void setUrl(Network$ResponseEvent instance, String value) {
        instance.setUrl(value);
    }

    public static void clearUrl(Network$ResponseEvent instance) {
        instance.clearUrl();
    }

    public static void setUrlBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setUrlBytes(value);
    }

    public static void setCount(Network$ResponseEvent instance, int value) {
        instance.setCount(value);
    }

    public static void clearCount(Network$ResponseEvent instance) {
        instance.clearCount();
    }

    public static void setRelease(Network$ResponseEvent instance, String value) {
        instance.setRelease(value);
    }

    public static void clearRelease(Network$ResponseEvent instance) {
        instance.clearRelease();
    }

    public static void setReleaseBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setReleaseBytes(value);
    }

    public static void setBrowserUseragent(Network$ResponseEvent instance, String value) {
        instance.setBrowserUseragent(value);
    }

    public static void clearBrowserUseragent(Network$ResponseEvent instance) {
        instance.clearBrowserUseragent();
    }

    public static void setBrowserUseragentBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setBrowserUseragentBytes(value);
    }

    public static void setUserName(Network$ResponseEvent instance, String value) {
        instance.setUserName(value);
    }

    public static void clearUserName(Network$ResponseEvent instance) {
        instance.clearUserName();
    }

    public static void setUserNameBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setUserNameBytes(value);
    }

    public static void setUserEmail(Network$ResponseEvent instance, String value) {
        instance.setUserEmail(value);
    }

    public static void clearUserEmail(Network$ResponseEvent instance) {
        instance.clearUserEmail();
    }

    public static void setUserEmailBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setUserEmailBytes(value);
    }

    public static void setIp(Network$ResponseEvent instance, String value) {
        instance.setIp(value);
    }

    public static void clearIp(Network$ResponseEvent instance) {
        instance.clearIp();
    }

    public static void setIpBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setIpBytes(value);
    }

    public static void setMethodValue(Network$ResponseEvent instance, int value) {
        instance.setMethodValue(value);
    }

    public static void setMethod(Network$ResponseEvent instance, RequestMethod value) {
        instance.setMethod(value);
    }

    public static void clearMethod(Network$ResponseEvent instance) {
        instance.clearMethod();
    }

    public static void setDuration(Network$ResponseEvent instance, double value) {
        instance.setDuration(value);
    }

    public static void clearDuration(Network$ResponseEvent instance) {
        instance.clearDuration();
    }

    public static void setOperationName(Network$ResponseEvent instance, String value) {
        instance.setOperationName(value);
    }

    public static void clearOperationName(Network$ResponseEvent instance) {
        instance.clearOperationName();
    }

    public static void setOperationNameBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setOperationNameBytes(value);
    }

    public static void setOperationType(Network$ResponseEvent instance, String value) {
        instance.setOperationType(value);
    }

    public static void clearOperationType(Network$ResponseEvent instance) {
        instance.clearOperationType();
    }

    public static void setOperationTypeBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setOperationTypeBytes(value);
    }

    public static void setBrowserHref(Network$ResponseEvent instance, String value) {
        instance.setBrowserHref(value);
    }

    public static void clearBrowserHref(Network$ResponseEvent instance) {
        instance.clearBrowserHref();
    }

    public static void setBrowserHrefBytes(Network$ResponseEvent instance, ByteString value) {
        instance.setBrowserHrefBytes(value);
    }
}
