/*
 * Holds one shared default protobuf map entry whose key and value fields are both string-typed.
 */
package proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class PairDefaults {
  public static final MapEntryLite<String, String> defaultInstance =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.STRING,
          "");
}
