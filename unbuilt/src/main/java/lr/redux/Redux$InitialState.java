package lr.redux;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import reduxbuilder.InitialStateBuilder;

import utilsbuilder.ValueBuilder;

import lr.utils.Utils$Value;

public final class Redux$InitialState extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private Redux$InitialState() {
  }
  public static final int STOREID_FIELD_NUMBER = 1;
  private int storeId_;
  public int getStoreId() {
    return storeId_;
  }
  private void setStoreId(int value) {
    
    storeId_ = value;
  }
  private void clearStoreId() {
    
    storeId_ = 0;
  }

  public static final int STATE_FIELD_NUMBER = 2;
  private lr.utils.Utils$Value state_;
  public boolean hasState() {
    return state_ != null;
  }
  public lr.utils.Utils$Value getState() {
    return state_ == null ? lr.utils.Utils$Value.getDefaultInstance() : state_;
  }
  private void setState(lr.utils.Utils$Value value) {
    value.getClass();
  state_ = value;
    
    }
  private void mergeState(lr.utils.Utils$Value value) {
    value.getClass();
  if (state_ != null &&
        state_ != lr.utils.Utils$Value.getDefaultInstance()) {
      state_ =
        (lr.utils.Utils$Value) ((ValueBuilder) lr.utils.Utils$Value.newBuilder(state_).mergeFrom(value)).buildPartial();
    } else {
      state_ = value;
    }
    
  }
  private void clearState() {  state_ = null;
    
  }

  // Static entry points to the private mutators.
  public static Redux$InitialState defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void setStoreIdFor(Redux$InitialState message, int value) {
    message.setStoreId(value);
  }
  public static void clearStoreIdFor(Redux$InitialState message) {
    message.clearStoreId();
  }
  public static void setStateFor(Redux$InitialState message, Utils$Value value) {
    message.setState(value);
  }
  public static void mergeStateFor(Redux$InitialState message, Utils$Value value) {
    message.mergeState(value);
  }
  public static void clearStateFor(Redux$InitialState message) {
    message.clearState();
  }

  public static lr.redux.Redux$InitialState parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static lr.redux.Redux$InitialState parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static lr.redux.Redux$InitialState parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static lr.redux.Redux$InitialState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static lr.redux.Redux$InitialState parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static lr.redux.Redux$InitialState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static lr.redux.Redux$InitialState parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static lr.redux.Redux$InitialState parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static lr.redux.Redux$InitialState parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static lr.redux.Redux$InitialState parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static lr.redux.Redux$InitialState parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static lr.redux.Redux$InitialState parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static InitialStateBuilder newBuilder() {
    return (InitialStateBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static InitialStateBuilder newBuilder(lr.redux.Redux$InitialState prototype) {
    return (InitialStateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new lr.redux.Redux$InitialState();
      }
      case NEW_BUILDER: {
        return new InitialStateBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "storeId_",
            "state_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002" +
              "\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<lr.redux.Redux$InitialState> parser = PARSER;
        if (parser == null) {
          synchronized (lr.redux.Redux$InitialState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final lr.redux.Redux$InitialState DEFAULT_INSTANCE;
  static {
    lr.redux.Redux$InitialState defaultInstance = new lr.redux.Redux$InitialState();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      lr.redux.Redux$InitialState.class, defaultInstance);
  }

  public static lr.redux.Redux$InitialState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Redux$InitialState> PARSER;

  public static com.google.protobuf.Parser<Redux$InitialState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
