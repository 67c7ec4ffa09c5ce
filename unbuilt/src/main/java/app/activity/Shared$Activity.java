package app.activity;

import app.messages.ActivateOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 
 *  Protocol Buffer
 */
public final class Shared$Activity extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private Shared$Activity() {}
  public static final class Transaction extends
      GeneratedMessageLite implements
      ActivateOrBuilder {
    private Transaction() {}
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    /**
     * @return The id.
     */
    public String getId() {
      return id_;
    }
    /**
     * @return The bytes for id.
     */
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    /**
     * @param value The id to set.
     */
    private void setId(
        String value) {
      value.getClass();
  
      id_ = value;
    }
    public static void setId(Transaction transaction, String value) {
      transaction.setId(value);
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    public static void clearId(Transaction transaction) {
      transaction.clearId();
    }
    /**
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }
    public static void setIdBytes(Transaction transaction, ByteString value) {
      transaction.setIdBytes(value);
    }

    public static final int UUID_FIELD_NUMBER = 2;
    private int uuid_;
    /**
     * @return The uuid.
     */
    public int getUuid() {
      return uuid_;
    }
    /**
     * @param value The uuid to set.
     */
    private void setUuid(int value) {
      
      uuid_ = value;
    }
    public static void setUuid(Transaction transaction, int value) {
      transaction.setUuid(value);
    }
    private void resetUuid() {

      uuid_ = 0;
    }
    public static void resetUuid(Transaction transaction) {
      transaction.resetUuid();
    }

    public static final int ACTIVETIME_FIELD_NUMBER = 3;
    private float activeTime_;
    /**
     * @return The activeTime.
     */
    public float getActiveTime() {
      return activeTime_;
    }
    /**
     * @param value The activeTime to set.
     */
    private void setActiveTime(float value) {
      
      activeTime_ = value;
    }
    public static void setActiveTime(Transaction transaction, float value) {
      transaction.setActiveTime(value);
    }
    private void resetActiveTime() {

      activeTime_ = 0F;
    }
    public static void resetActiveTime(Transaction transaction) {
      transaction.resetActiveTime();
    }

    public static final int RAWTIME_FIELD_NUMBER = 4;
    private float rawTime_;
    /**
     * @return The rawTime.
     */
    public float getRawTime() {
      return rawTime_;
    }
    /**
     * @param value The rawTime to set.
     */
    private void setRawTime(float value) {
      
      rawTime_ = value;
    }
    public static void setRawTime(Transaction transaction, float value) {
      transaction.setRawTime(value);
    }
    private void resetRawTime() {

      rawTime_ = 0F;
    }
    public static void resetRawTime(Transaction transaction) {
      transaction.resetRawTime();
    }

    public static final int DIDSUCCEED_FIELD_NUMBER = 5;
    private boolean didSucceed_;
    /**
     * @return The didSucceed.
     */
    public boolean getDidSucceed() {
      return didSucceed_;
    }
    /**
     * @param value The didSucceed to set.
     */
    private void setDidSucceed(boolean value) {
      
      didSucceed_ = value;
    }
    public static void setDidSucceed(Transaction transaction, boolean value) {
      transaction.setDidSucceed(value);
    }
    private void resetDidSucceed() {

      didSucceed_ = false;
    }
    public static void resetDidSucceed(Transaction transaction) {
      transaction.resetDidSucceed();
    }

    public static Transaction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static TransactionBuilder newBuilder() {
      return (TransactionBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static TransactionBuilder newBuilder(Transaction prototype) {
      return (TransactionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Transaction parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Transaction parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Transaction parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Transaction parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Transaction parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Transaction parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Transaction parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Transaction parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Transaction parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Transaction parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Transaction parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Transaction parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Transaction();
        }
        case NEW_BUILDER: {
          return new TransactionBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "id_",
              "uuid_",
              "activeTime_",
              "rawTime_",
              "didSucceed_",
            };
            String info =
                "\u0000\u0005\u0000"
                + "\u0000\u0001\u0005\u0005\u0000\u0000"
                + "\u0000\u0001\u0208\u0002\u000b\u0003\u0001\u0004"
                + "\u0001\u0005\u0007";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Transaction> parser = PARSER;
          if (parser == null) {
            synchronized (Transaction.class) {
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


    private static final Transaction DEFAULT_INSTANCE;
    static {
      Transaction defaultInstance = new Transaction();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Transaction.class, defaultInstance);
    }

    public static Transaction getInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Transaction> PARSER;

    public static Parser<Transaction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final int TRANSACTIONS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Transaction> transactions_ =
    emptyProtobufList();
  public List<Transaction> getTransactionsList() {
    return transactions_;
  }
  public List<? extends ActivateOrBuilder>
      getTransactionsOrBuilderList() {
    return transactions_;
  }
  public int getTransactionsCount() {
    return transactions_.size();
  }
  public Transaction getTransactions(int index) {
    return transactions_.get(index);
  }
  public ActivateOrBuilder getTransactionsOrBuilder(
      int index) {
    return transactions_.get(index);
  }
  private void ensureTransactionsMutable() {
    Internal.ProtobufList<Transaction> tmp = transactions_;
    if (!tmp.isModifiable()) {
      transactions_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setTransaction(
      int index, Transaction value) {
    value.getClass();
  ensureTransactionsMutable();
    transactions_.set(index, value);
  }
  public static void setTransaction(Shared$Activity activity, int index, Transaction value) {
    activity.setTransaction(index, value);
  }
  private void addTransaction(Transaction value) {
    value.getClass();
  ensureTransactionsMutable();
    transactions_.add(value);
  }
  public static void addTransaction(Shared$Activity activity, Transaction value) {
    activity.addTransaction(value);
  }
  private void addTransactionAt(
      int index, Transaction value) {
    value.getClass();
  ensureTransactionsMutable();
    transactions_.add(index, value);
  }
  public static void addTransactionAt(Shared$Activity activity, int index, Transaction value) {
    activity.addTransactionAt(index, value);
  }
  private void addAllTransactions(
      Iterable<? extends Transaction> values) {
    ensureTransactionsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, transactions_);
  }
  public static void addAllTransactions(Shared$Activity activity, Iterable values) {
    activity.addAllTransactions(values);
  }
  private void clearTransactions() {
    transactions_ = emptyProtobufList();
  }
  public static void clearTransactions(Shared$Activity activity) {
    activity.clearTransactions();
  }
  private void removeTransactionAt(int index) {
    ensureTransactionsMutable();
    transactions_.remove(index);
  }
  public static void removeTransactionAt(Shared$Activity activity, int index) {
    activity.removeTransactionAt(index);
  }

  public static final int PAGEURL_FIELD_NUMBER = 2;
  private String pageURL_ = "";
  /**
   * @return The pageURL.
   */
  public String getPageURL() {
    return pageURL_;
  }
  /**
   * @return The bytes for pageURL.
   */
  public ByteString
      getPageURLBytes() {
    return ByteString.copyFromUtf8(pageURL_);
  }
  /**
   * @param value The pageURL to set.
   */
  private void setPageUrl(
      String value) {
    value.getClass();

    pageURL_ = value;
  }
  public static void setPageUrl(Shared$Activity activity, String value) {
    activity.setPageUrl(value);
  }
  private void clearPageUrl() {

    pageURL_ = getDefaultInstance().getPageURL();
  }
  public static void clearPageUrl(Shared$Activity activity) {
    activity.clearPageUrl();
  }
  /**
   * @param value The bytes for pageURL to set.
   */
  private void setPageUrlBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    pageURL_ = value.toStringUtf8();
  }
  public static void setPageUrlBytes(Shared$Activity activity, ByteString value) {
    activity.setPageUrlBytes(value);
  }

  public static final int COUNT_FIELD_NUMBER = 3;
  private int count_;
  /**
   * @return The count.
   */
  public int getCount() {
    return count_;
  }
  /**
   * @param value The count to set.
   */
  private void setCount(int value) {
    
    count_ = value;
  }
  public static void setCount(Shared$Activity activity, int value) {
    activity.setCount(value);
  }
  private void resetCount() {

    count_ = 0;
  }
  public static void resetCount(Shared$Activity activity) {
    activity.resetCount();
  }

  public static Shared$Activity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ListPicker newBuilder() {
    return (ListPicker) DEFAULT_INSTANCE.createBuilder();
  }
  public static ListPicker newBuilder(Shared$Activity prototype) {
    return (ListPicker) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Shared$Activity parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Shared$Activity parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Shared$Activity parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Shared$Activity parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Shared$Activity parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Shared$Activity parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Shared$Activity parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Shared$Activity parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Shared$Activity parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Shared$Activity parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Shared$Activity parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Shared$Activity parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Shared$Activity();
      }
      case NEW_BUILDER: {
        return new ListPicker();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "transactions_",
            Transaction.class,
            "pageURL_",
            "count_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000" +
              "\u0001\u0000\u0001\u001b\u0002\u0208\u0003\u000b";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Shared$Activity> parser = PARSER;
        if (parser == null) {
          synchronized (Shared$Activity.class) {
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


  private static final Shared$Activity DEFAULT_INSTANCE;
  static {
    Shared$Activity defaultInstance = new Shared$Activity();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Shared$Activity.class, defaultInstance);
  }

  public static Shared$Activity getInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Shared$Activity> PARSER;

  public static Parser<Shared$Activity> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
