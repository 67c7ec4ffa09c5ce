/*
 * Shared MapEntryLite prototype for map fields whose keys and values are both encoded as protobuf
 * strings.
 */
package app.network.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class RequestFieldDefaults {
    public static final MapEntryLite defaultInstance = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            "");
}
