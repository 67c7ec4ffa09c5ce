/*
 * Holds the protobuf map-entry default for string keys and uint32 values, defaulting to an empty
 * string and 0.
 */
package app.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringUint32MapEntry {
    public static final MapEntryLite DEFAULT_INSTANCE = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, 0);
}
