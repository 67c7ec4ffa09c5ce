package app.activity.feedback;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import feedbackproto.FeedbackResponseBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Feedback$FeedbackResponse extends GeneratedMessageLite<Feedback$FeedbackResponse, FeedbackResponseBuilder> implements MessageLiteOrBuilder {
   public static final int GUIDEID_FIELD_NUMBER = 1;
   private static final Feedback$FeedbackResponse DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int STEPID_FIELD_NUMBER = 2;
   public static final int SUBMISSIONID_FIELD_NUMBER = 4;
   public static final int USERFEEDBACK_FIELD_NUMBER = 3;
   private String guideID_ = "";
   private String stepID_ = "";
   private String submissionID_ = "";
   private String userFeedback_ = "";

   static {
      Feedback$FeedbackResponse defaultInstance = new Feedback$FeedbackResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Feedback$FeedbackResponse.class, defaultInstance);
   }

   private Feedback$FeedbackResponse() {
   }

   // Default instance handed to the builder.
   public static Feedback$FeedbackResponse accessDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Mutators called by the builder.
   public static void accessSetSubmissionID(Feedback$FeedbackResponse message, String value) {
      message.setSubmissionID(value);
   }

   public static void accessClearSubmissionID(Feedback$FeedbackResponse message) {
      message.clearSubmissionID();
   }

   public static void accessSetSubmissionIDBytes(Feedback$FeedbackResponse message, ByteString value) {
      message.setSubmissionIDBytes(value);
   }

   public static void accessSetGuideID(Feedback$FeedbackResponse message, String value) {
      message.setGuideID(value);
   }

   public static void accessClearGuideID(Feedback$FeedbackResponse message) {
      message.clearGuideID();
   }

   public static void accessSetGuideIDBytes(Feedback$FeedbackResponse message, ByteString value) {
      message.setGuideIDBytes(value);
   }

   public static void accessSetStepID(Feedback$FeedbackResponse message, String value) {
      message.setStepID(value);
   }

   public static void accessClearStepID(Feedback$FeedbackResponse message) {
      message.clearStepID();
   }

   public static void accessSetStepIDBytes(Feedback$FeedbackResponse message, ByteString value) {
      message.setStepIDBytes(value);
   }

   public static void accessSetUserFeedback(Feedback$FeedbackResponse message, String value) {
      message.setUserFeedback(value);
   }

   public static void accessClearUserFeedback(Feedback$FeedbackResponse message) {
      message.clearUserFeedback();
   }

   public static void accessSetUserFeedbackBytes(Feedback$FeedbackResponse message, ByteString value) {
      message.setUserFeedbackBytes(value);
   }

   private void clearGuideID() {
      this.guideID_ = getDefaultInstance().getGuideID();
   }

   private void clearStepID() {
      this.stepID_ = getDefaultInstance().getStepID();
   }

   private void clearSubmissionID() {
      this.submissionID_ = getDefaultInstance().getSubmissionID();
   }

   private void clearUserFeedback() {
      this.userFeedback_ = getDefaultInstance().getUserFeedback();
   }

   public static Feedback$FeedbackResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static FeedbackResponseBuilder newBuilder() {
      return (FeedbackResponseBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static FeedbackResponseBuilder newBuilder(Feedback$FeedbackResponse prototype) {
      return (FeedbackResponseBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Feedback$FeedbackResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Feedback$FeedbackResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Feedback$FeedbackResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Feedback$FeedbackResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Feedback$FeedbackResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Feedback$FeedbackResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Feedback$FeedbackResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Feedback$FeedbackResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Feedback$FeedbackResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Feedback$FeedbackResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Feedback$FeedbackResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Feedback$FeedbackResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.guideID_ = value.toStringUtf8();
   }

   private void setStepID(String value) {
      value.getClass();
      this.stepID_ = value;
   }

   private void setStepIDBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.stepID_ = value.toStringUtf8();
   }

   private void setSubmissionID(String value) {
      value.getClass();
      this.submissionID_ = value;
   }

   private void setSubmissionIDBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.submissionID_ = value.toStringUtf8();
   }

   private void setUserFeedback(String value) {
      value.getClass();
      this.userFeedback_ = value;
   }

   private void setUserFeedbackBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.userFeedback_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Feedback$FeedbackResponse();
      case NEW_BUILDER:
         return new FeedbackResponseBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] fields = new Object[]{"guideID_", "stepID_", "userFeedback_", "submissionID_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Create the parser lazily, once.
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Feedback$FeedbackResponse.class) {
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

   public String getUserFeedback() {
      return this.userFeedback_;
   }

   public ByteString getUserFeedbackBytes() {
      return ByteString.copyFromUtf8(this.userFeedback_);
   }
}
