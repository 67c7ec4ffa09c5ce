/*
 * Protobuf-lite builder for Network$ResponseEvent that starts from the message's default instance.
 * Every read goes straight to the builder's instance field. Every write calls copyOnWrite and then
 * a static setter on Network$ResponseEvent, so any new setter must keep that copy-then-set order.
 * Values are stored as given, since no setter here checks them.
 */
package app.network.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.n8_2;

import java.util.Map;

import app.activity.network.Network$ResponseEvent;
import app.activity.utils.Utils$Value;

public final class ResponseEventBuilder extends
        GeneratedMessageLite.Builder
        implements n8_2 {
    // Create a new builder.
    public ResponseEventBuilder() {
        super(Network$ResponseEvent.defaultInstance());
    }


    /**
     * Reads need no copy because they leave the instance unchanged; before any setter runs, they
     * return the default instance's values.
     */
    public final String getReqId() {
        return ((Network$ResponseEvent)instance).getReqId();
    }

    public final void setReqId(
            String value) {
        // Without this copy, the static setter could change the shared default instance or a
        // message already returned from build().
        copyOnWrite();
        Network$ResponseEvent.setReqId((Network$ResponseEvent)instance, value);
    }

    public final String getUrl() {
        return ((Network$ResponseEvent)instance).getUrl();
    }

    public final void setUrl(
            String value) {
        copyOnWrite();
        Network$ResponseEvent.setUrl((Network$ResponseEvent)instance, value);
    }

    public final int getStatus() {
        return ((Network$ResponseEvent)instance).getStatus();
    }

    public final void setStatus(int value) {
        copyOnWrite();
        Network$ResponseEvent.setStatus((Network$ResponseEvent)instance, value);
    }

    public final Utils$Value getBody() {
        return ((Network$ResponseEvent)instance).getBody();
    }

    public final void setBody(Utils$Value value) {
        copyOnWrite();
        Network$ResponseEvent.setBody((Network$ResponseEvent)instance, value);
    }


    public final HttpMethod getMethod() {
        return ((Network$ResponseEvent)instance).getMethod();
    }

    public final void setMethod(HttpMethod value) {
        copyOnWrite();
        Network$ResponseEvent.setMethod((Network$ResponseEvent)instance, value);
    }

    public final void putAllHeaders(
            Map<String, String> values) {
        copyOnWrite();
        // Adds to the mutable headers map, so repeated calls merge, and a later value replaces an
        // earlier one for the same key.
        Network$ResponseEvent.getMutableHeadersMap((Network$ResponseEvent)instance).putAll(values);
    }

    public final double getDuration() {
        return ((Network$ResponseEvent)instance).getDuration();
    }
    public final void setDuration(double value) {
        copyOnWrite();
        Network$ResponseEvent.setDuration((Network$ResponseEvent)instance, value);
    }

    public final void setCount(int value) {
        copyOnWrite();
        Network$ResponseEvent.setCount((Network$ResponseEvent)instance, value);
    }

}
