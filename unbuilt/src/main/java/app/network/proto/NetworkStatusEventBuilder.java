/*
 * Protobuf-lite builder seeded with the default instance of Network$NetworkStatusEvent, adding no
 * accessors beyond those the base Builder provides.
 */
package app.network.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.n8_2;

import app.activity.network.Network$NetworkStatusEvent;

public final class NetworkStatusEventBuilder extends GeneratedMessageLite.Builder
        implements n8_2 {
    // Create a new builder.
    public NetworkStatusEventBuilder() {
        super(Network$NetworkStatusEvent.defaultInstance());
    }
}
