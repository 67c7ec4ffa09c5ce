/*
 * Protobuf-lite builder seeded with the default instance of Network$PerfResourceEvent; it adds no
 * accessors of its own, so edits go through the inherited Builder methods.
 */
package app.network.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import lr.network.Network$PerfResourceEvent;

public final class PerfResourceEventBuilder extends GeneratedMessageLite.Builder<Network$PerfResourceEvent, PerfResourceEventBuilder>
        implements MessageLiteOrBuilder {
    // Create a new builder.
    public PerfResourceEventBuilder() {
        super(Network$PerfResourceEvent.defaultInstance());
    }
}
