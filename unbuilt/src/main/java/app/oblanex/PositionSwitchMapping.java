package app.oblanex;

import layout.Position;

public abstract class PositionSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps Position ordinals to branch indices.
    static {
        // Sized to the enum so lookups by ordinal stay in bounds; slots never written stay 0.
        int[] mapping = new int[Position.values().length];
        try {
            Position position = Position.Left;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Position position = Position.Left;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
