/*
 * Holds the protobuf map-entry default for string keys and float values, defaulting to an empty
 * string and 0.0.
 */
package app.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringFloatMapEntry {
    public static final MapEntryLite DEFAULT_INSTANCE = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.FLOAT, Float.valueOf(0.0f));
}
