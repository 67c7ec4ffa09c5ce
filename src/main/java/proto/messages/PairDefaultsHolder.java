/*
 * Provides one static default protobuf map entry with string keys and string values, built once
 * when the class loads.
 */
package proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class PairDefaultsHolder {
  public static final MapEntryLite<String, String> defaultInstance =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.STRING,
          "");
}
