package app.network.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.n8_2;

import app.activity.network.Network$PerfResourceEvent;

public final class PerfResourceEventBuilder extends GeneratedMessageLite.Builder
        implements n8_2 {
    // Create a new builder.
    public PerfResourceEventBuilder() {
        // Starts from the shared default instance; setters copy it before writing.
        super(Network$PerfResourceEvent.defaultInstance());
    }
}
