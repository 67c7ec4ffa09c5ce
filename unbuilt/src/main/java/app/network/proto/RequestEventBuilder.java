/*
 * Protobuf-lite builder for Network$RequestEvent that starts from that message's default instance
 * and edits the builder's own instance field. Getters read that instance directly. Each setter
 * first calls copyOnWrite and then hands the instance to a static setter on Network$RequestEvent,
 * so field writes reach the message only through those static setters.
 */
package app.network.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.n8_2;

import java.util.Map;

import app.activity.network.Network$RequestEvent;
import app.activity.utils.Utils$Value;

public final class RequestEventBuilder extends
        GeneratedMessageLite.Builder
        implements n8_2 {
    // Create a new builder.
    public RequestEventBuilder() {
        super(Network$RequestEvent.defaultInstance());
    }


    public final String getReqId() {
        return ((Network$RequestEvent)instance).getReqId();
    }

    public final void setReqId(
            String value) {
        // This ensures the builder holds its own mutable copy, so the write never alters the
        // shared default instance or a message already returned from build().
        copyOnWrite();
        Network$RequestEvent.setReqId((Network$RequestEvent)instance, value);
    }

    public final void setUrl(
            String value) {
        copyOnWrite();
        Network$RequestEvent.setUrl((Network$RequestEvent)instance, value);
    }

    public final void setMethod(HttpMethod value) {
        copyOnWrite();
        Network$RequestEvent.setMethod((Network$RequestEvent)instance, value);
    }

    public final void putAllHeaders(
            Map<String, String> values) {
        copyOnWrite();
        // Merges into the existing headers: keys already present are overwritten and all others
        // are kept.
        Network$RequestEvent.getMutableHeadersMap((Network$RequestEvent)instance).putAll(values);
    }

    public final Utils$Value getBody() {
        return ((Network$RequestEvent)instance).getBody();
    }

    public final void setBody(Utils$Value value) {
        copyOnWrite();
        Network$RequestEvent.setBody((Network$RequestEvent)instance, value);
    }

}
