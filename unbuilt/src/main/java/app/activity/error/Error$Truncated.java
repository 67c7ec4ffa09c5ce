package app.activity.error;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import errorproto.TruncatedBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Error$Truncated extends GeneratedMessageLite<Error$Truncated, TruncatedBuilder> implements MessageLiteOrBuilder {
   public static final int REASON_FIELD_NUMBER = 1;
   private static final Error$Truncated DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private String reason_ = "";

   static {
      Error$Truncated defaultInstance = new Error$Truncated();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Error$Truncated.class, defaultInstance);
   }

   private Error$Truncated() {
   }

   // Default instance handed to the builder.
   public static Error$Truncated accessDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Mutators called by the builder.
   public static void accessClearReason(Error$Truncated message) {
      message.clearReason();
   }

   public static void accessSetReason(Error$Truncated message, String value) {
      message.setReason(value);
   }

   public static void accessSetReasonBytes(Error$Truncated message, ByteString value) {
      message.setReasonBytes(value);
   }

   private void clearReason() {
      this.reason_ = getDefaultInstance().getReason();
   }

   public static Error$Truncated getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static TruncatedBuilder newBuilder() {
      return (TruncatedBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static TruncatedBuilder newBuilder(Error$Truncated prototype) {
      return (TruncatedBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Error$Truncated parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Error$Truncated parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Error$Truncated parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Error$Truncated parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Error$Truncated parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Error$Truncated parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Error$Truncated parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Error$Truncated parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Error$Truncated parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Error$Truncated parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Error$Truncated parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Error$Truncated parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setReason(String value) {
      value.getClass();
      this.reason_ = value;
   }

   private void setReasonBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.reason_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Error$Truncated();
      case NEW_BUILDER:
         return new TruncatedBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] fields = new Object[]{"reason_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Create the parser lazily, once.
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Error$Truncated.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getReason() {
      return this.reason_;
   }

   public ByteString getReasonBytes() {
      return ByteString.copyFromUtf8(this.reason_);
   }
}
