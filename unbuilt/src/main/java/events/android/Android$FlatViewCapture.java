package events.android;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import android.proto.events.FlatViewCaptureBuilder;
import canvasmessages.FlatOperationOrBuilder;
import lr.android.canvas.Canvas$FlatOperation;

public final class Android$FlatViewCapture extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 3;
    public static final int ISPARTIALCAPTURE_FIELD_NUMBER = 5;
    public static final int OPERATIONS_FIELD_NUMBER = 1;
    public static final int TOTALCAPTURETIME_FIELD_NUMBER = 4;
    public static final int WIDTH_FIELD_NUMBER = 2;
    private static final Android$FlatViewCapture DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int height_;
    private Internal.ProtobufList operations_;
    private boolean isPartialCapture_;
    private int width_;
    private double totalCaptureTime_;

    static {
        Android$FlatViewCapture instance = new Android$FlatViewCapture();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Android$FlatViewCapture.class, instance);
    }

    private Android$FlatViewCapture() {
        this.operations_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static Android$FlatViewCapture accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessSetOperations(Android$FlatViewCapture capture, int index, Canvas$FlatOperation operation) {
        capture.setOperations(index, operation);
    }

    public static void accessRemoveOperations(Android$FlatViewCapture capture, int index) {
        capture.removeOperations(index);
    }

    public static void accessAddOperations(Android$FlatViewCapture capture, Canvas$FlatOperation operation) {
        capture.addOperations(operation);
    }

    public static void accessInsertOperations(Android$FlatViewCapture capture, int index, Canvas$FlatOperation operation) {
        capture.insertOperations(index, operation);
    }

    public static void accessAddAllOperations(Android$FlatViewCapture capture, Iterable iterable) {
        capture.addAllOperations(iterable);
    }

    public static void accessClearOperations(Android$FlatViewCapture capture) {
        capture.clearOperations();
    }

    public static void accessSetWidth(Android$FlatViewCapture capture, int value) {
        capture.setWidth(value);
    }

    public static void accessClearWidth(Android$FlatViewCapture capture) {
        capture.clearWidth();
    }

    public static void accessSetHeight(Android$FlatViewCapture capture, int value) {
        capture.setHeight(value);
    }

    public static void accessClearHeight(Android$FlatViewCapture capture) {
        capture.clearHeight();
    }

    public static void accessSetTotalCaptureTime(Android$FlatViewCapture capture, double value) {
        capture.setTotalCaptureTime(value);
    }

    public static void accessClearTotalCaptureTime(Android$FlatViewCapture capture) {
        capture.clearTotalCaptureTime();
    }

    public static void accessSetIsPartialCapture(Android$FlatViewCapture capture, boolean value) {
        capture.setIsPartialCapture(value);
    }

    public static void accessClearIsPartialCapture(Android$FlatViewCapture capture) {
        capture.clearIsPartialCapture();
    }

    private void addAllOperations(Iterable<? extends Canvas$FlatOperation> iterable) {
        this.ensureOperationsIsMutable();
        AbstractMessageLite.addAll(iterable, this.operations_);
    }

    private void addOperations(Canvas$FlatOperation operation) {
        operation.getClass();
        this.ensureOperationsIsMutable();
        this.operations_.add(operation);
    }

    private void insertOperations(int index, Canvas$FlatOperation operation) {
        operation.getClass();
        this.ensureOperationsIsMutable();
        this.operations_.add(index, operation);
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    private void clearIsPartialCapture() {
        this.isPartialCapture_ = false;
    }

    private void clearOperations() {
        this.operations_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearTotalCaptureTime() {
        this.totalCaptureTime_ = 0.0;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    private void ensureOperationsIsMutable() {
        Internal.ProtobufList operations = this.operations_;
        if (!operations.isModifiable()) {
            this.operations_ = GeneratedMessageLite.mutableCopy(operations);
        }
    }

    public static Android$FlatViewCapture getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FlatViewCaptureBuilder newBuilder() {
        return (FlatViewCaptureBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static FlatViewCaptureBuilder newBuilder(Android$FlatViewCapture capture) {
        return (FlatViewCaptureBuilder)DEFAULT_INSTANCE.createBuilder(capture);
    }

    public static Android$FlatViewCapture parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Android$FlatViewCapture parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Android$FlatViewCapture parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Android$FlatViewCapture parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Android$FlatViewCapture parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Android$FlatViewCapture parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Android$FlatViewCapture parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Android$FlatViewCapture parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Android$FlatViewCapture parseFrom(InputStream inputStream) throws IOException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Android$FlatViewCapture parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Android$FlatViewCapture parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Android$FlatViewCapture parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Android$FlatViewCapture)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeOperations(int index) {
        this.ensureOperationsIsMutable();
        this.operations_.remove(index);
    }

    private void setHeight(int value) {
        this.height_ = value;
    }

    private void setIsPartialCapture(boolean value) {
        this.isPartialCapture_ = value;
    }

    private void setOperations(int index, Canvas$FlatOperation operation) {
        operation.getClass();
        this.ensureOperationsIsMutable();
        this.operations_.set(index, operation);
    }

    private void setTotalCaptureTime(double value) {
        this.totalCaptureTime_ = value;
    }

    private void setWidth(int value) {
        this.width_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Android$FlatViewCapture();
            case NEW_BUILDER:
                return new FlatViewCaptureBuilder();
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved reflectively against the encoded schema
                Object[] objects = new Object[]{"operations_", Canvas$FlatOperation.class, "width_", "height_", "totalCaptureTime_",
                        "isPartialCapture_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0\u0001\u001b\u0002\u000b\u0003\u000b\u0004\0\u0005\u0007",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser result = parser;
                if (result == null) {
                    synchronized (Android$FlatViewCapture.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getHeight() {
        return this.height_;
    }

    public boolean getIsPartialCapture() {
        return this.isPartialCapture_;
    }

    public Canvas$FlatOperation getOperations(int index) {
        return (Canvas$FlatOperation)this.operations_.get(index);
    }

    public int getOperationsCount() {
        return this.operations_.size();
    }

    public List<Canvas$FlatOperation> getOperationsList() {
        return this.operations_;
    }

    public FlatOperationOrBuilder getOperationsOrBuilder(int index) {
        return (FlatOperationOrBuilder)this.operations_.get(index);
    }

    public List<? extends FlatOperationOrBuilder> getOperationsOrBuilderList() {
        return this.operations_;
    }

    public double getTotalCaptureTime() {
        return this.totalCaptureTime_;
    }

    public int getWidth() {
        return this.width_;
    }
}
