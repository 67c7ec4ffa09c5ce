/*
 * Protobuf lite enum for activity lifecycle stages, mapping each wire number to a constant and
 * back.
 */
package android.proto.events;

import com.google.protobuf.Internal;

public enum ActivityLifecycleType implements Internal.EnumLite {
    ACTIVITY_CREATED(0),
    ACTIVITY_STARTED(1),
    ACTIVITY_RESUMED(2),
    ACTIVITY_PAUSED(3),
    ACTIVITY_STOPPED(4),
    ACTIVITY_SAVE_INSTANCE_STATE(5),
    ACTIVITY_DESTROYED(6),
    /**
     * Covers numbers outside 0 to 6; forNumber never returns it, and getNumber refuses it.
     */
    UNRECOGNIZED(-1);

    public final int number;

    private ActivityLifecycleType(int i) {
        this.number = i;
    }

    /**
     * Maps 0 to 6 to their constants, so 4 gives ACTIVITY_STOPPED. Any other number, including -1,
     * gives null rather than UNRECOGNIZED.
     */
    public static ActivityLifecycleType forNumber(int i) {
        switch (i) {
            case 0:
                return ACTIVITY_CREATED;
            case 1:
                return ACTIVITY_STARTED;
            case 2:
                return ACTIVITY_RESUMED;
            case 3:
                return ACTIVITY_PAUSED;
            case 4:
                return ACTIVITY_STOPPED;
            case 5:
                return ACTIVITY_SAVE_INSTANCE_STATE;
            case 6:
                return ACTIVITY_DESTROYED;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // Throwing here means -1 is never handed out as a wire number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }
}
