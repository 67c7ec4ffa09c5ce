package app.activity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Shared$CustomEvent extends GeneratedMessageLite<Shared$CustomEvent, CustomEventBuilder> implements MessageLiteOrBuilder {
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    public static final int EVENTPROPERTIES_FIELD_NUMBER = 2;
    private static volatile Parser<Shared$CustomEvent> PARSER;
    private static final Shared$CustomEvent DEFAULT_INSTANCE = new Shared$CustomEvent();
    private MapFieldLite<String, EventPropertyVariant> eventProperties_ = MapFieldLite.emptyMapField();
    private String eventName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Shared$CustomEvent.class, DEFAULT_INSTANCE);
    }

    private Shared$CustomEvent() {}

    public static Shared$CustomEvent getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static Map<String, EventPropertyVariant> accessMutableEventPropertiesMap(Shared$CustomEvent event) {
        return event.getMutableEventPropertiesMap();
    }

    private Map<String, EventPropertyVariant> getMutableEventPropertiesMap() {
        return internalGetMutableEventProperties();
    }

    private MapFieldLite<String, EventPropertyVariant> internalGetEventProperties() {
        return eventProperties_;
    }

    // Copies the shared map on first write so the default instance stays untouched.
    private MapFieldLite<String, EventPropertyVariant> internalGetMutableEventProperties() {
        if (!eventProperties_.isMutable()) {
            eventProperties_ = eventProperties_.mutableCopy();
        }
        return eventProperties_;
    }

    public static Shared$CustomEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CustomEventBuilder newBuilder() {
        return (CustomEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Shared$CustomEvent parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Shared$CustomEvent parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser<Shared$CustomEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean containsEventProperties(String key) {
        key.getClass();
        return internalGetEventProperties().containsKey(key);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Shared$CustomEvent();
            case NEW_BUILDER:
                return new CustomEventBuilder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"eventName_", "eventProperties_", EventPropertiesDefaultEntryHolder.defaultEntry};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u0001\u0208\u00022", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<Shared$CustomEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (Shared$CustomEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Shared$CustomEvent>(DEFAULT_INSTANCE);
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

    public String getEventName() {
        return eventName_;
    }

    public ByteString getEventNameBytes() {
        return ByteString.copyFromUtf8(eventName_);
    }

    @Deprecated
    public Map<String, EventPropertyVariant> getEventProperties() {
        return getEventPropertiesMap();
    }

    public int getEventPropertiesCount() {
        return internalGetEventProperties().size();
    }

    public Map<String, EventPropertyVariant> getEventPropertiesMap() {
        return Collections.unmodifiableMap(internalGetEventProperties());
    }

    public EventPropertyVariant getEventPropertiesOrDefault(String key, EventPropertyVariant defaultValue) {
        key.getClass();
        MapFieldLite<String, EventPropertyVariant> map = internalGetEventProperties();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public EventPropertyVariant getEventPropertiesOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, EventPropertyVariant> map = internalGetEventProperties();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static void accessSetEventName(Shared$CustomEvent event, String value) {
        event.setEventName(value);
    }

    private void clearEventName() {
        eventName_ = getDefaultInstance().getEventName();
    }

    public static CustomEventBuilder newBuilder(Shared$CustomEvent prototype) {
        return (CustomEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Shared$CustomEvent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Shared$CustomEvent parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static void accessClearEventName(Shared$CustomEvent event) {
        event.clearEventName();
    }

    public static Shared$CustomEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void accessSetEventNameBytes(Shared$CustomEvent event, ByteString value) {
        event.setEventNameBytes(value);
    }

    public static Shared$CustomEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setEventName(String eventName_) {
        eventName_.getClass();
        this.eventName_ = eventName_;
    }

    public static Shared$CustomEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Shared$CustomEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setEventNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        eventName_ = value.toStringUtf8();
    }

    public static Shared$CustomEvent parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Shared$CustomEvent parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Shared$CustomEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Shared$CustomEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class EventPropertyVariant extends GeneratedMessageLite<EventPropertyVariant, EventPropertyVariantBuilder> implements MessageLiteOrBuilder {
        public static final int BOOLVAL_FIELD_NUMBER = 3;
        public static final int DOUBLEVAL_FIELD_NUMBER = 2;
        private static volatile Parser<EventPropertyVariant> PARSER;
        public static final int STRINGVAL_FIELD_NUMBER = 1;
        private static final EventPropertyVariant DEFAULT_INSTANCE = new EventPropertyVariant();
        private int doubleValMemoizedSerializedSize = -1;
        private int boolValMemoizedSerializedSize = -1;
        private Internal.ProtobufList<String> stringVal_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.DoubleList doubleVal_ = GeneratedMessageLite.emptyDoubleList();
        private Internal.BooleanList boolVal_ = GeneratedMessageLite.emptyBooleanList();

        static {
            GeneratedMessageLite.registerDefaultInstance(EventPropertyVariant.class, DEFAULT_INSTANCE);
        }

        private EventPropertyVariant() {}

        public static EventPropertyVariant getDefaultInstanceInternal() {
            return DEFAULT_INSTANCE;
        }

        public static void accessAddAllDoubleVal(EventPropertyVariant variant, Iterable iterable) {
            variant.addAllDoubleVal(iterable);
        }

        public static void accessAddAllBoolVal(EventPropertyVariant variant, Iterable iterable) {
            variant.addAllBoolVal(iterable);
        }

        private void clearStringVal() {
            stringVal_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureBoolValIsMutable() {
            Internal.BooleanList boolVal = this.boolVal_;
            if (!boolVal.isModifiable()) {
                this.boolVal_ = GeneratedMessageLite.mutableCopy(boolVal);
            }
        }

        private void ensureDoubleValIsMutable() {
            Internal.DoubleList doubleVal = this.doubleVal_;
            if (!doubleVal.isModifiable()) {
                this.doubleVal_ = GeneratedMessageLite.mutableCopy(doubleVal);
            }
        }

        private void ensureStringValIsMutable() {
            Internal.ProtobufList<String> stringVal_ = this.stringVal_;
            if (!stringVal_.isModifiable()) {
                this.stringVal_ = GeneratedMessageLite.mutableCopy(stringVal_);
            }
        }

        public static EventPropertyVariant getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static EventPropertyVariantBuilder newBuilder() {
            return (EventPropertyVariantBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static EventPropertyVariant parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static EventPropertyVariant parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<EventPropertyVariant> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new EventPropertyVariant();
                case NEW_BUILDER:
                    return new EventPropertyVariantBuilder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"stringVal_", "doubleVal_", "boolVal_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0003\0\0\u0001\u0003\u0003\0\u0003\0\u0001\u021a\u0002#\u0003*", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<EventPropertyVariant> parser = PARSER;
                        if (parser == null) {
                            synchronized (EventPropertyVariant.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EventPropertyVariant>(DEFAULT_INSTANCE);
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

        public boolean getBoolVal(int index) {
            return boolVal_.getBoolean(index);
        }

        public int getBoolValCount() {
            return boolVal_.size();
        }

        public List<Boolean> getBoolValList() {
            return boolVal_;
        }

        public double getDoubleVal(int index) {
            return doubleVal_.getDouble(index);
        }

        public int getDoubleValCount() {
            return doubleVal_.size();
        }

        public List<Double> getDoubleValList() {
            return doubleVal_;
        }

        public String getStringVal(int index) {
            return stringVal_.get(index);
        }

        public ByteString getStringValBytes(int index) {
            return ByteString.copyFromUtf8(stringVal_.get(index));
        }

        public int getStringValCount() {
            return stringVal_.size();
        }

        public List<String> getStringValList() {
            return stringVal_;
        }

        public static void accessSetStringVal(EventPropertyVariant variant, int index, String value) {
            variant.setStringVal(index, value);
        }

        public static void accessClearDoubleVal(EventPropertyVariant variant) {
            variant.clearDoubleVal();
        }

        public static void accessClearBoolVal(EventPropertyVariant variant) {
            variant.clearBoolVal();
        }

        public static EventPropertyVariantBuilder newBuilder(EventPropertyVariant prototype) {
            return (EventPropertyVariantBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static EventPropertyVariant parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static EventPropertyVariant parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static void accessAddStringVal(EventPropertyVariant variant, String value) {
            variant.addStringVal(value);
        }

        private void addAllDoubleVal(Iterable<? extends Double> values) {
            ensureDoubleValIsMutable();
            AbstractMessageLite.addAll(values, doubleVal_);
        }

        private void addAllStringVal(Iterable<String> values) {
            ensureStringValIsMutable();
            AbstractMessageLite.addAll(values, stringVal_);
        }

        public static EventPropertyVariant parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void accessAddAllStringVal(EventPropertyVariant variant, Iterable iterable) {
            variant.addAllStringVal(iterable);
        }

        public static EventPropertyVariant parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void accessClearStringVal(EventPropertyVariant variant) {
            variant.clearStringVal();
        }

        private void clearBoolVal() {
            boolVal_ = GeneratedMessageLite.emptyBooleanList();
        }

        private void clearDoubleVal() {
            doubleVal_ = GeneratedMessageLite.emptyDoubleList();
        }

        public static EventPropertyVariant parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void accessAddStringValBytes(EventPropertyVariant variant, ByteString value) {
            variant.addStringValBytes(value);
        }

        public static EventPropertyVariant parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void accessSetDoubleVal(EventPropertyVariant variant, int index, double value) {
            variant.setDoubleVal(index, value);
        }

        public static EventPropertyVariant parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static void accessAddDoubleVal(EventPropertyVariant variant, double value) {
            variant.addDoubleVal(value);
        }

        public static EventPropertyVariant parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static void accessSetBoolVal(EventPropertyVariant variant, int index, boolean value) {
            variant.setBoolVal(index, value);
        }

        public static EventPropertyVariant parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static void accessAddBoolVal(EventPropertyVariant variant, boolean value) {
            variant.addBoolVal(value);
        }

        public static EventPropertyVariant parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void setStringVal(int index, String value) {
            value.getClass();
            ensureStringValIsMutable();
            stringVal_.set(index, value);
        }

        private void addStringVal(String value) {
            value.getClass();
            ensureStringValIsMutable();
            stringVal_.add(value);
        }

        private void addStringValBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureStringValIsMutable();
            stringVal_.add(value.toStringUtf8());
        }

        private void setDoubleVal(int index, double value) {
            ensureDoubleValIsMutable();
            doubleVal_.setDouble(index, value);
        }

        private void addDoubleVal(double value) {
            ensureDoubleValIsMutable();
            doubleVal_.addDouble(value);
        }

        private void setBoolVal(int index, boolean value) {
            ensureBoolValIsMutable();
            boolVal_.setBoolean(index, value);
        }

        private void addBoolVal(boolean value) {
            ensureBoolValIsMutable();
            boolVal_.addBoolean(value);
        }

        private void addAllBoolVal(Iterable<? extends Boolean> values) {
            ensureBoolValIsMutable();
            AbstractMessageLite.addAll(values, boolVal_);
        }
    }
}
