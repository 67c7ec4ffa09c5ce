package app.activity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import app.messages.EventListBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Shared$EventList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Shared$EventList DEFAULT_INSTANCE = new Shared$EventList();
   
    private Internal.ProtobufList events_;

    public static final int EVENTS_FIELD_NUMBER = 1;
    public static final int APPID_FIELD_NUMBER = 2;
    public static final int RECORDINGID_FIELD_NUMBER = 3;
    public static final int VISITEDURLS_FIELD_NUMBER = 4;

    private String appID_ = "";

    private String recordingID_ = "";

    private Internal.ProtobufList visitedURLs_;

    private void clearVisitedURLs() {
        this.visitedURLs_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureEventsMutable() {
        Internal.ProtobufList events = this.events_;
        if (!events.isModifiable()) {
            this.events_ = GeneratedMessageLite.mutableCopy(events);
        }
    }

    private void ensureVisitedURLsMutable() {
        Internal.ProtobufList visitedURLs = this.visitedURLs_;
        if (!visitedURLs.isModifiable()) {
            this.visitedURLs_ = GeneratedMessageLite.mutableCopy(visitedURLs);
        }
    }

    public static Shared$EventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventListBuilder newBuilder() {
        return (EventListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Shared$EventList parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Shared$EventList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Shared$EventList.class, DEFAULT_INSTANCE);
    }

    private Shared$EventList() {

        this.events_ = GeneratedMessageLite.emptyProtobufList();

        this.visitedURLs_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Static accessors that forward to the private mutators.
    public static Shared$EventList accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessAddVisitedURL(Shared$EventList list, String s) {
        list.addVisitedURL(s);
    }

    public static void accessClearEvents(Shared$EventList list) {
        list.clearEvents();
    }

    public static void accessClearAppID(Shared$EventList list) {
        list.clearAppID();
    }

    public static void accessSetEvent(Shared$EventList list, int i, Shared$Event event) {
        list.setEvent(i, event);
    }

    public static void accessClearVisitedURLs(Shared$EventList list) {
        list.clearVisitedURLs();
    }

    public static void accessSetAppID(Shared$EventList list, String s) {
        list.setAppID(s);
    }

    public static void accessSetRecordingID(Shared$EventList list, String s) {
        list.setRecordingID(s);
    }

    public static void accessAddVisitedURLBytes(Shared$EventList list, ByteString byteString) {
        list.addVisitedURLBytes(byteString);
    }

    public static void accessSetAppIDBytes(Shared$EventList list, ByteString byteString) {
        list.setAppIDBytes(byteString);
    }

    public static void accessClearRecordingID(Shared$EventList list) {
        list.clearRecordingID();
    }

    public static void accessInsertEvent(Shared$EventList list, int i, Shared$Event event) {
        list.insertEvent(i, event);
    }

    public static void accessSetRecordingIDBytes(Shared$EventList list, ByteString byteString) {
        list.setRecordingIDBytes(byteString);
    }

    public static void accessAddAllEvents(Shared$EventList list, Iterable iterable) {
        list.addAllEvents(iterable);
    }

    public static void accessSetVisitedURL(Shared$EventList list, int i, String s) {
        list.setVisitedURL(i, s);
    }

    public static void accessAddAllVisitedURLs(Shared$EventList list, Iterable iterable) {
        list.addAllVisitedURLs(iterable);
    }

    public static void accessAddEvent(Shared$EventList list, Shared$Event event) {
        list.addEvent(event);
    }

    public static void accessRemoveEvent(Shared$EventList list, int i) {
        list.removeEvent(i);
    }

    public int getEventsCount() {
        return this.events_.size();
    }

    public Shared$Event getEvents(int i) {
        return (Shared$Event) this.events_.get(i);
    }

    private void setEvent(int i, Shared$Event shared$Event) {
        shared$Event.getClass();
        ensureEventsMutable();
        this.events_.set(i, shared$Event);
    }

    private void addEvent(Shared$Event shared$Event) {
        shared$Event.getClass();
        ensureEventsMutable();
        this.events_.add(shared$Event);
    }

    private void addAllEvents(Iterable<? extends Shared$Event> iterable) {
        ensureEventsMutable();
        AbstractMessageLite.addAll(iterable, this.events_);
    }

    private void clearEvents() {
        this.events_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeEvent(int i) {
        ensureEventsMutable();
        this.events_.remove(i);
    }

    public String getAppID() {
        return this.appID_;
    }

    public ByteString getAppIDBytes() {
        return ByteString.copyFromUtf8(this.appID_);
    }

    private void setAppID(String str) {
        str.getClass();
        this.appID_ = str;
    }

    private void setAppIDBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.appID_ = byteString.toStringUtf8();
    }

    private void clearAppID() {
        this.appID_ = getDefaultInstance().getAppID();
    }


    public String getRecordingID() {
        return this.recordingID_;
    }

    public ByteString getRecordingIDBytes() {
        return ByteString.copyFromUtf8(this.recordingID_);
    }

    private void setRecordingID(String str) {
        str.getClass();
        this.recordingID_ = str;
    }

    private void setRecordingIDBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.recordingID_ = byteString.toStringUtf8();
    }

    private void clearRecordingID() {
        this.recordingID_ = getDefaultInstance().getRecordingID();
    }

    private void insertEvent(int i, Shared$Event shared$Event) {
        shared$Event.getClass();
        ensureEventsMutable();
        this.events_.add(i, shared$Event);
    }

    public List<Shared$Event> getEventsList() {
        return this.events_;
    }

    public List<? extends Shared$EventOrBuilder> getEventsOrBuilderList() {
        return this.events_;
    }

    public Shared$EventOrBuilder getEventsOrBuilder(int i) {
        return (Shared$EventOrBuilder) this.events_.get(i);
    }

    public String getVisitedURLs(int i) {
        return (String) this.visitedURLs_.get(i);
    }

    public ByteString getVisitedURLsBytes(int i) {
        return ByteString.copyFromUtf8((String) this.visitedURLs_.get(i));
    }

    private void setVisitedURL(int i, String str) {
        str.getClass();
        ensureVisitedURLsMutable();
        this.visitedURLs_.set(i, str);
    }

    private void addVisitedURL(String str) {
        str.getClass();
        ensureVisitedURLsMutable();
        this.visitedURLs_.add(str);
    }

    private void addVisitedURLBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureVisitedURLsMutable();
        this.visitedURLs_.add(byteString.toStringUtf8());
    }

    private void addAllVisitedURLs(Iterable<String> iterable) {
        ensureVisitedURLsMutable();
        AbstractMessageLite.addAll(iterable, this.visitedURLs_);
    }

    public int getVisitedURLsCount() {
        return this.visitedURLs_.size();
    }

    public List<String> getVisitedURLsList() {
        return this.visitedURLs_;
    }

    public static EventListBuilder newBuilder(Shared$EventList shared$EventList) {
        return (EventListBuilder) DEFAULT_INSTANCE.createBuilder(shared$EventList);
    }

    public static Shared$EventList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Shared$EventList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Shared$EventList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Shared$EventList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Shared$EventList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Shared$EventList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Shared$EventList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Shared$EventList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Shared$EventList parseFrom(InputStream inputStream) throws IOException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Shared$EventList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Shared$EventList parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Shared$EventList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Shared$EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }


    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Shared$EventList();
            case NEW_BUILDER:
                return new EventListBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"events_", Shared$Event.class, "appID_", "recordingID_", "visitedURLs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0002\0\u0001\u001b\u0002\u0208\u0003\u0208\u0004\u021a", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Shared$EventList.class) {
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

    private static volatile Parser PARSER;
}
