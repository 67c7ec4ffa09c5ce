/*
 * Holds the protobuf map-entry default for string keys and string values, with the empty string as
 * both defaults, built once at class load.
 */
package app.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class TraitsMapEntry {
    public static final MapEntryLite DEFAULT_INSTANCE;

    static {
        WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
        DEFAULT_INSTANCE = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
