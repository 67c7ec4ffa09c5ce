/*
 * Protobuf lite builder for Android$NetworkStatusEvent with one boolean setter for connectivity.
 */
package android.proto.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import events.android.Android$NetworkStatusEvent;

public final class NetworkStatusEventBuilder extends GeneratedMessageLite.Builder<Android$NetworkStatusEvent, NetworkStatusEventBuilder> implements MessageLiteOrBuilder {
    public NetworkStatusEventBuilder() {
        super(Android$NetworkStatusEvent.instance());
    }

    /**
     * The flag is stored through setIsAvailable, after copyOnWrite separates this builder's
     * instance from any message it already built.
     */
    public final void setConnected(boolean z) {
        copyOnWrite();
        Android$NetworkStatusEvent.setIsAvailable((Android$NetworkStatusEvent) this.instance, z);
    }
}
