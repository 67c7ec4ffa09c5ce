/*
 * Mutable builder for the Android$ActivityLifecycleEvent protobuf lite message, seeded with that
 * message's default instance. Setters call copyOnWrite before writing the class name, package name
 * or lifecycle type through the message's access methods. Getters read straight from the builder's
 * current instance.
 */
package android.proto.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import events.android.Android$ActivityLifecycleEvent;

public final class ActivityLifecycleEventBuilder extends GeneratedMessageLite.Builder<Android$ActivityLifecycleEvent, ActivityLifecycleEventBuilder> implements MessageLiteOrBuilder {
    public ActivityLifecycleEventBuilder() {
        super(Android$ActivityLifecycleEvent.getDefaultInstance());
    }

    /**
     * Reads without copying, so the value reflects every setter call made so far on this builder.
     */
    public final String getClassName2() {
        return ((Android$ActivityLifecycleEvent) this.instance).getClassName();
    }

    public final ActivityLifecycleType getType2() {
        return ((Android$ActivityLifecycleEvent) this.instance).getType();
    }

    public final void setClassName(String str) {
        // copyOnWrite gives this builder its own mutable instance first, so a message already
        // built from it is not changed by later setters.
        copyOnWrite();
        Android$ActivityLifecycleEvent.accessSetClassName((Android$ActivityLifecycleEvent) this.instance, str);
    }

    public final void setPackageName(String str) {
        copyOnWrite();
        Android$ActivityLifecycleEvent.accessSetPackageName((Android$ActivityLifecycleEvent) this.instance, str);
    }

    public final void setType(ActivityLifecycleType activityLifecycleType) {
        copyOnWrite();
        Android$ActivityLifecycleEvent.accessSetType((Android$ActivityLifecycleEvent) this.instance, activityLifecycleType);
    }

    public final String getPackageName() {
        return ((Android$ActivityLifecycleEvent) this.instance).getPackageName();
    }
}
