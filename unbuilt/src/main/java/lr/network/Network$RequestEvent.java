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
import app.network.proto.RequestEventBuilder;
import app.network.proto.RequestFieldDefaults;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import lr.utils.Utils$Value;

import utilsproto.ValueBuilder;

public final class Network$RequestEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BODY_FIELD_NUMBER = 4;
    public static final int CREDENTIALS_FIELD_NUMBER = 8;
    private static final Network$RequestEvent DEFAULT_INSTANCE = new Network$RequestEvent();
    public static final int HEADERS_FIELD_NUMBER = 3;
    public static final int METHOD_FIELD_NUMBER = 5;
    public static final int MODE_FIELD_NUMBER = 7;
    private static volatile Parser<Network$RequestEvent> PARSER = null;
    public static final int REFERRER_FIELD_NUMBER = 6;
    public static final int REQID_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    private Utils$Value body_;
    private String credentials_ = "";
    private MapFieldLite<String, String> headers_ = MapFieldLite.emptyMapField();
    private int method_;
    private String mode_ = "";
    private String referrer_ = "";
    private String reqId_ = "";
    private String url_ = "";

    private Network$RequestEvent() {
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

    public String getReferrer() {
        return this.referrer_;
    }

    public ByteString getReferrerBytes() {
        return ByteString.copyFromUtf8(this.referrer_);
    }

    private void setReferrer(String value) {
        value.getClass();
        this.referrer_ = value;
    }

    private void clearReferrer() {
        this.referrer_ = getDefaultInstance().getReferrer();
    }

    private void setReferrerBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.referrer_ = value.toStringUtf8();
    }

    public String getMode() {
        return this.mode_;
    }

    public ByteString getModeBytes() {
        return ByteString.copyFromUtf8(this.mode_);
    }

    private void setMode(String value) {
        value.getClass();
        this.mode_ = value;
    }

    private void clearMode() {
        this.mode_ = getDefaultInstance().getMode();
    }

    private void setModeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.mode_ = value.toStringUtf8();
    }

    public String getCredentials() {
        return this.credentials_;
    }

    public ByteString getCredentialsBytes() {
        return ByteString.copyFromUtf8(this.credentials_);
    }

    private void setCredentials(String value) {
        value.getClass();
        this.credentials_ = value;
    }

    private void clearCredentials() {
        this.credentials_ = getDefaultInstance().getCredentials();
    }

    private void setCredentialsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.credentials_ = value.toStringUtf8();
    }

    public static Network$RequestEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$RequestEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$RequestEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$RequestEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$RequestEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Network$RequestEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Network$RequestEvent parseFrom(InputStream input) throws IOException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$RequestEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$RequestEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (Network$RequestEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$RequestEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$RequestEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Network$RequestEvent parseFrom(CodedInputStream input) throws IOException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Network$RequestEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Network$RequestEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RequestEventBuilder newBuilder() {
        return (RequestEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RequestEventBuilder newBuilder(Network$RequestEvent prototype) {
        return (RequestEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Network$RequestEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Network$RequestEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Network$RequestEvent();
            case NEW_BUILDER:
                return new RequestEventBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"reqId_", "url_", "headers_", RequestFieldDefaults.defaultInstance, "body_", "method_", "referrer_", "mode_", "credentials_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u00032\u0004\t\u0005\f\u0006\u0208\u0007\u0208\b\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Network$RequestEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (Network$RequestEvent.class) {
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
        GeneratedMessageLite.registerDefaultInstance(Network$RequestEvent.class, DEFAULT_INSTANCE);
    }

    public static Network$RequestEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Map<String, String> getMutableHeadersMap(Network$RequestEvent instance) {
        return instance.getMutableHeaders();
    }

    public static void setReqId(Network$RequestEvent instance, String value) {
        instance.setReqId(value);
    }

    public static void clearReqId(Network$RequestEvent instance) {
        instance.clearReqId();
    }

    public static void setReqIdBytes(Network$RequestEvent instance, ByteString value) {
        instance.setReqIdBytes(value);
    }

    public static void setUrl(Network$RequestEvent instance, String value) {
        instance.setUrl(value);
    }

    public static void clearUrl(Network$RequestEvent instance) {
        instance.clearUrl();
    }

    public static void setUrlBytes(Network$RequestEvent instance, ByteString value) {
        instance.setUrlBytes(value);
    }

    public static void setBody(Network$RequestEvent instance, Utils$Value value) {
        instance.setBody(value);
    }

    public static void mergeBody(Network$RequestEvent instance, Utils$Value value) {
        instance.mergeBody(value);
    }

    public static void clearBody(Network$RequestEvent instance) {
        instance.clearBody();
    }

    public static void setMethodValue(Network$RequestEvent instance, int value) {
        instance.setMethodValue(value);
    }

    public static void setMethod(Network$RequestEvent instance, RequestMethod value) {
        instance.setMethod(value);
    }

    public static void clearMethod(Network$RequestEvent instance) {
        instance.clearMethod();
    }

    public static void setReferrer(Network$RequestEvent instance, String value) {
        instance.setReferrer(value);
    }

    public static void clearReferrer(Network$RequestEvent instance) {
        instance.clearReferrer();
    }

    public static void setReferrerBytes(Network$RequestEvent instance, ByteString value) {
        instance.setReferrerBytes(value);
    }

    public static void setMode(Network$RequestEvent instance, String value) {
        instance.setMode(value);
    }

    public static void clearMode(Network$RequestEvent instance) {
        instance.clearMode();
    }

    public static void setModeBytes(Network$RequestEvent instance, ByteString value) {
        instance.setModeBytes(value);
    }

    public static void setCredentials(Network$RequestEvent instance, String value) {
        instance.setCredentials(value);
    }

    public static void clearCredentials(Network$RequestEvent instance) {
        instance.clearCredentials();
    }

    public static void setCredentialsBytes(Network$RequestEvent instance, ByteString value) {
        instance.setCredentialsBytes(value);
    }
}
