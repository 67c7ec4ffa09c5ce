package app.activity.feedback;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import feedbackproto.RatingResponseBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Feedback$RatingResponse extends GeneratedMessageLite<Feedback$RatingResponse, RatingResponseBuilder> implements MessageLiteOrBuilder {
   public static final int GUIDEID_FIELD_NUMBER = 1;
   private static final Feedback$RatingResponse DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int RATING_FIELD_NUMBER = 3;
   public static final int STEPID_FIELD_NUMBER = 2;
   public static final int SUBMISSIONID_FIELD_NUMBER = 4;
   private String guideID_ = "";
   private int rating_;
   private String stepID_ = "";
   private String submissionID_ = "";

   static {
      Feedback$RatingResponse defaultInstance = new Feedback$RatingResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Feedback$RatingResponse.class, defaultInstance);
   }

   private Feedback$RatingResponse() {
   }

   // Default instance handed to the builder.
   public static Feedback$RatingResponse accessDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Mutators called by the builder.
   public static void accessSetSubmissionID(Feedback$RatingResponse message, String value) {
      message.setSubmissionID(value);
   }

   public static void accessClearSubmissionID(Feedback$RatingResponse message) {
      message.clearSubmissionID();
   }

   public static void accessSetSubmissionIDBytes(Feedback$RatingResponse message, ByteString value) {
      message.setSubmissionIDBytes(value);
   }

   public static void accessSetGuideID(Feedback$RatingResponse message, String value) {
      message.setGuideID(value);
   }

   public static void accessClearGuideID(Feedback$RatingResponse message) {
      message.clearGuideID();
   }

   public static void accessSetGuideIDBytes(Feedback$RatingResponse message, ByteString value) {
      message.setGuideIDBytes(value);
   }

   public static void accessSetStepID(Feedback$RatingResponse message, String value) {
      message.setStepID(value);
   }

   public static void accessClearStepID(Feedback$RatingResponse message) {
      message.clearStepID();
   }

   public static void accessSetStepIDBytes(Feedback$RatingResponse message, ByteString value) {
      message.setStepIDBytes(value);
   }

   public static void accessSetRating(Feedback$RatingResponse message, int value) {
      message.setRating(value);
   }

   public static void accessClearRating(Feedback$RatingResponse message) {
      message.clearRating();
   }

   private void clearGuideID() {
      this.guideID_ = getDefaultInstance().getGuideID();
   }

   private void clearRating() {
      this.rating_ = 0;
   }

   private void clearStepID() {
      this.stepID_ = getDefaultInstance().getStepID();
   }

   private void clearSubmissionID() {
      this.submissionID_ = getDefaultInstance().getSubmissionID();
   }

   public static Feedback$RatingResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RatingResponseBuilder newBuilder() {
      return (RatingResponseBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static RatingResponseBuilder newBuilder(Feedback$RatingResponse prototype) {
      return (RatingResponseBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Feedback$RatingResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Feedback$RatingResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Feedback$RatingResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Feedback$RatingResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Feedback$RatingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Feedback$RatingResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Feedback$RatingResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Feedback$RatingResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Feedback$RatingResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Feedback$RatingResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Feedback$RatingResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Feedback$RatingResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setGuideID(String value) {
      value.getClass();
      this.guideID_ = value;
   }

   private void setGuideIDBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.guideID_ = value.toStringUtf8();
   }

   private void setRating(int value) {
      this.rating_ = value;
   }

   private void setStepID(String value) {
      value.getClass();
      this.stepID_ = value;
   }

   private void setStepIDBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.stepID_ = value.toStringUtf8();
   }

   private void setSubmissionID(String value) {
      value.getClass();
      this.submissionID_ = value;
   }

   private void setSubmissionIDBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.submissionID_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Feedback$RatingResponse();
      case NEW_BUILDER:
         return new RatingResponseBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] fields = new Object[]{"guideID_", "stepID_", "rating_", "submissionID_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u000b\u0004Ȉ", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Create the parser lazily, once.
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Feedback$RatingResponse.class) {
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

   public String getGuideID() {
      return this.guideID_;
   }

   public ByteString getGuideIDBytes() {
      return ByteString.copyFromUtf8(this.guideID_);
   }

   public int getRating() {
      return this.rating_;
   }

   public String getStepID() {
      return this.stepID_;
   }

   public ByteString getStepIDBytes() {
      return ByteString.copyFromUtf8(this.stepID_);
   }

   public String getSubmissionID() {
      return this.submissionID_;
   }

   public ByteString getSubmissionIDBytes() {
      return ByteString.copyFromUtf8(this.submissionID_);
   }
}
