package proto.messages;

import com.google.protobuf.e8_2;
import com.google.protobuf.rc_2;

public abstract class PairDefaultsHolder {
  /**
   * Same key and value types as PairDefaults.defaultInstance.
   */
  public static final e8_2<String, String> defaultInstance =
      e8_2.newDefaultInstance(
          rc_2.STRING,
          "",
          rc_2.STRING,
          "");
}
