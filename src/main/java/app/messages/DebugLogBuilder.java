/*
 * Builder for Shared$DebugLog messages, seeded from the default instance. setMessage calls
 * copyOnWrite first, so only the builder's own copy gets the new text and neither the shared
 * default nor a message already built changes.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import app.activity.Shared$DebugLog;

public final class DebugLogBuilder extends GeneratedMessageLite.Builder<Shared$DebugLog, DebugLogBuilder> implements MessageLiteOrBuilder {
    public DebugLogBuilder() {
        super(Shared$DebugLog.getDefaultInstance());
    }

    public final void setMessage(String str) {
        copyOnWrite();
        Shared$DebugLog.accessSetMessage((Shared$DebugLog) this.instance, str);
    }
}
