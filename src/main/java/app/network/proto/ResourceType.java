/*
 * Protobuf enum that maps each constant to its wire number, with UNRECOGNIZED as a marker for
 * numbers outside the known set.
 */
package app.network.proto;

import com.google.protobuf.Internal;

public enum ResourceType
        implements Internal.EnumLite {
    LINK(0),
    SCRIPT(1),
    CSS(2),
    IMG(3),
    IMAGE(4),
    OTHER(5),
    NAVIGATION(6),
    TRACK(7),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking for its number is an error rather than
        // a lookup.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ResourceType forNumber(int value) {
        switch (value) {
            case 0: return LINK;
            case 1: return SCRIPT;
            case 2: return CSS;
            case 3: return IMG;
            case 4: return IMAGE;
            case 5: return OTHER;
            case 6: return NAVIGATION;
            case 7: return TRACK;
            // Unknown numbers, including -1 and 8, give null, not UNRECOGNIZED.
            default: return null;
        }
    }

    public final int value;

    private ResourceType(int value) {
        this.value = value;
    }
}
