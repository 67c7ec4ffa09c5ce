/*
 * Builds, once at class load, a lookup array sized to Direction's constants and writes 1 and 2
 * into its first two slots; unwritten slots, and any skipped by a NoSuchFieldError, stay 0.
 */
package app.oblanex;

import com.yuyakaido.android.cardstackview.Direction;

public abstract class PositionSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps Direction ordinals to branch indices.
    static {
        int[] mapping = new int[Direction.values().length];
        try {
            Direction position = Direction.Left;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Direction position = Direction.Left;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
