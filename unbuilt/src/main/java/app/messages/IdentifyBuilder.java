/*
 * Builder for Shared$Identify messages, seeded from the default instance. Every method calls
 * copyOnWrite before any change, so the shared default and any message already built stay
 * untouched. Each then hands its value to a static Shared$Identify accessor that acts on the
 * builder's own instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import app.activity.Shared$Identify;

public final class IdentifyBuilder extends GeneratedMessageLite.Builder<Shared$Identify, IdentifyBuilder> implements MessageLiteOrBuilder {
    public IdentifyBuilder() {
        super(Shared$Identify.defaultInstance());
    }

    public final void putTraits(String str, String str2) {
        copyOnWrite();
        // Traits go into the map returned by mutableTraitsMap rather than through a setter; with a
        // standard Map, a repeated key replaces the earlier value.
        Shared$Identify.mutableTraitsMap((Shared$Identify) this.instance).put(str, str2);
    }

    public final void setUserId(String str) {
        copyOnWrite();
        Shared$Identify.setUserId((Shared$Identify) this.instance, str);
    }

    public final void setFlagA(boolean z) {
        copyOnWrite();
        Shared$Identify.setFlagA((Shared$Identify) this.instance, z);
    }

    public final void setFlagB(boolean z) {
        copyOnWrite();
        Shared$Identify.setFlagB((Shared$Identify) this.instance, z);
    }

    public final void setAnonymousId(String str) {
        copyOnWrite();
        Shared$Identify.setAnonymousId((Shared$Identify) this.instance, str);
    }

    public final void setGroupId(String str) {
        copyOnWrite();
        Shared$Identify.setGroupId((Shared$Identify) this.instance, str);
    }
}
