/*
 * Records the response that pairs with a request. The setters collect status, duration, headers
 * and body, and send emits one ResponseEvent under the same request id, method and URL. send works
 * at most once per instance. Responses with status 0 or status 400 and above also carry a per-URL
 * count. That count is kept in the recorder's shared map, so repeated failures of one URL are
 * numbered across builders.
 */
package app.network2;

import app.network.proto.HttpMethod;
import app.network.proto.ResponseEventBuilder;

import com.logrocket.core.h_2;
import com.logrocket.core.j_2;

import encoding.BodyEncoder;

import logs.ScopedLogger;

import lr.network.Network$ResponseEvent;

import java.util.HashMap;
import java.util.Map;

public final class ResponseBuilderImpl implements ResponseBuilder {
    public final ScopedLogger log = new ScopedLogger("response-builder");
    public final HttpMethod method;
    public final String requestId;
    public final h_2 recorder;
    public final String url;
    /**
     * Stays null until setBody is called, and a null body is left out of the event.
     */
    public String body;
    public boolean captured = false;
    /**
     * Status and duration default to 0 when unset; a status of 0 is counted like a failure.
     */
    public double durationMillis = 0.0d;
    public Map headers = new HashMap();
    public int statusCode = 0;

    public ResponseBuilderImpl(String requestId, HttpMethod method, String url, h_2 recorder) {
        this.requestId = requestId;
        this.method = method;
        this.url = url;
        this.recorder = recorder;
    }

    @Override
    public void send() {
        if (this.captured) {
            this.log.warn("Response has already been captured, ignoring.");
            return;
        }
        // Flagged before the try, so a send that fails is not retried by a later call.
        this.captured = true;
        try {
            ResponseEventBuilder builder = Network$ResponseEvent.newBuilder();
            builder.setReqId(this.requestId);
            builder.setMethod(this.method);
            builder.setUrl(this.url);
            builder.setStatus(this.statusCode);
            builder.setDuration(this.durationMillis);
            builder.putAllHeaders(this.headers);
            String body = this.body;
            if (body != null) {
                builder.setBody(BodyEncoder.encode(body));
            }
            int nextSequenceNumber = nextSequenceNumber();
            // A count is set only for failed or unset responses; successful ones leave it absent.
            if (nextSequenceNumber > 0) {
                builder.setCount(nextSequenceNumber);
            }
            this.recorder.b(j_2.ResponseEvent, builder);
        } catch (Throwable th) {
            this.log.error("Failed to capture network response", th);
        }
    }

    @Override
    public ResponseBuilder setBody(String str) {
        if (str.length() > 4096000) {
            str = str.substring(0, 1000) + "... LogRocket truncating to first 1000 characters. Keep data under 4MB to prevent truncation.";
        }
        this.body = str;
        return this;
    }

    // Counts unfinished or failed responses per URL hash; 0 for successful ones.
    public final int nextSequenceNumber() {
        int status = this.statusCode;
        // Example: statuses 200 or 304 return 0 without touching the map, while 0, 404 or 500 are
        // counted; a negative status also returns 0.
        if (status != 0 && status < 400) {
            return 0;
        }
        h_2 recorder = this.recorder;
        // Keyed by the URL's hash, so two URLs with equal hashes share one counter; counts are
        // never reset here.
        int hashCode = this.url.hashCode();
        // Locking the recorder's map keeps the read and the increment atomic across builders on
        // other threads. Example: three 500 responses for one URL get counts 1, 2 and 3.
        synchronized (recorder.a) {
            Integer count = (Integer) recorder.a.get(hashCode);
            Integer next;
            if (count == null) {
                next = 1;
            } else {
                next = count.intValue() + 1;
            }
            recorder.a.put(hashCode, next);
            return next;
        }
    }

    @Override
    public ResponseBuilder setHeaders(HashMap hashMap) {
        this.headers = hashMap;
        return this;
    }

    @Override
    public ResponseBuilder setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    @Override
    public ResponseBuilder setDurationMillis(double d) {
        if (d < 0.0d) {
            throw new IllegalArgumentException("Duration cannot be negative.");
        }
        this.durationMillis = d;
        return this;
    }
}
