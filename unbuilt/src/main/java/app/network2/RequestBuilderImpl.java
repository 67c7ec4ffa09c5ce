/*
 * Collects a network request's URL, method, headers and body through chained setters, then on
 * build turns them into one RequestEvent handed to the recorder under the given request id. build
 * records at most once per instance. It returns a ResponseBuilderImpl carrying the same id,
 * method, URL and recorder, so the response is recorded against this request. setUrl must be
 * called before build, because url starts null and build throws NullPointerException without it.
 */
package app.network2;

import androidx.work.u_2;

import app.network.proto.HttpMethod;
import app.network.proto.RequestEventBuilder;

import com.logrocket.core.LogRocketCore;
import com.logrocket.core.h_2;
import com.logrocket.core.j_2;

import encoding.BodyEncoder;

import logs.ScopedLogger;

import lr.network.Network$RequestEvent;

import motion.UtilKt;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class RequestBuilderImpl implements RequestBuilder {
    public final ScopedLogger log = new ScopedLogger("request-builder");
    public final String requestId;
    public final h_2 recorder;
    public String url;
    /**
     * Starts empty rather than null, so an unset body is still encoded and sent with the event.
     */
    public String body = "";
    public HttpMethod method = HttpMethod.GET;
    public Map headers = new HashMap();
    /**
     * Set on the first build attempt, even one that later fails, so repeat builds never record a
     * second event.
     */
    public boolean captured = false;

    public RequestBuilderImpl(String requestId, LogRocketCore core) {
        this.requestId = requestId;
        this.recorder = core;
    }

    @Override
    public ResponseBuilder build() {
        h_2 recorder = this.recorder;
        String requestId = this.requestId;
        String url = this.url;
        Objects.requireNonNull(url);
        if (url.equals("")) {
            throw new IllegalArgumentException("URL must not be empty.");
        } else if (this.captured) {
            this.log.warn("Request has already been captured, ignoring.");
            // A repeat call returns a u_2 object in place of a ResponseBuilderImpl, so no second
            // RequestEvent is recorded.
            return new u_2(26);
        } else {
            this.captured = true;
            try {
                RequestEventBuilder builder = Network$RequestEvent.newBuilder();
                builder.setReqId(requestId);
                builder.setUrl(url);
                builder.setMethod(this.method);
                builder.putAllHeaders(this.headers);
                String body = this.body;
                if (body != null) {
                    builder.setBody(BodyEncoder.encode(body));
                }
                recorder.b(j_2.RequestEvent, builder);
                return new ResponseBuilderImpl(requestId, this.method, url, recorder);
            } catch (Throwable th) {
                this.log.error("Failed to capture network request", th);
                return new u_2(26);
            }
        }
    }

    @Override
    public RequestBuilder setBody(String str) {
        // Bodies up to 4,096,000 characters are kept whole; a 5,000,000-character body becomes its
        // first 1000 characters plus the 93-character notice. A null body throws from length().
        if (str.length() > 4096000) {
            str = str.substring(0, 1000) + "... LogRocket truncating to first 1000 characters. Keep data under 4MB to prevent truncation.";
        }
        this.body = str;
        return this;
    }

    @Override
    public RequestBuilder setHeaders(HashMap hashMap) {
        // Stores the caller's map itself, so entries added to it after this call but before build
        // still end up in the event.
        this.headers = hashMap;
        return this;
    }

    @Override
    public RequestBuilder setUrl(String str) {
        // Null and empty URLs are rejected here, and build repeats the empty check.
        Objects.requireNonNull(str);
        if (str.equals("")) {
            throw new IllegalArgumentException("URL must not be empty.");
        }
        this.url = str;
        return this;
    }

    @Override
    public RequestBuilder setMethod(String str) {
        HttpMethod httpVerb;
        Objects.requireNonNull(str);
        // Upper-casing makes the match case-insensitive, so "post" and "Post" both map to POST.
        String upperCase = str.toUpperCase();
        // 65535 is a no-match marker that no case below handles, so it falls to the default
        // branch.
        char c = 65535;
        // Each hash case is confirmed with equals, so a different string sharing a hash leaves c
        // at the marker.
        switch (upperCase.hashCode()) {
            case 70454:
                if (upperCase.equals("GET")) {
                    c = 0;
                    break;
                }
                break;
            case 79599:
                if (upperCase.equals("PUT")) {
                    c = 1;
                    break;
                }
                break;
            case 2213344:
                if (upperCase.equals("HEAD")) {
                    c = 2;
                    break;
                }
                break;
            case 2461856:
                if (upperCase.equals("POST")) {
                    c = 3;
                    break;
                }
                break;
            case -531492226:
                if (upperCase.equals("OPTIONS")) {
                    c = 4;
                    break;
                }
                break;
            case 75900968:
                if (upperCase.equals("PATCH")) {
                    c = 5;
                    break;
                }
                break;
            case 80083237:
                if (upperCase.equals("TRACE")) {
                    c = 6;
                    break;
                }
                break;
            case 1669334218:
                if (upperCase.equals("CONNECT")) {
                    c = 7;
                    break;
                }
                break;
            case 2012838315:
                if (upperCase.equals("DELETE")) {
                    c = 8;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                httpVerb = HttpMethod.GET;
                break;
            case 1:
                httpVerb = HttpMethod.PUT;
                break;
            case 2:
                httpVerb = HttpMethod.HEAD;
                break;
            case 3:
                httpVerb = HttpMethod.POST;
                break;
            case 4:
                httpVerb = HttpMethod.OPTIONS;
                break;
            case 5:
                httpVerb = HttpMethod.PATCH;
                break;
            case 6:
                httpVerb = HttpMethod.TRACE;
                break;
            case 7:
                httpVerb = HttpMethod.CONNECT;
                break;
            case 8:
                httpVerb = HttpMethod.DELETE;
                break;
            default:
                // Unrecognised methods throw instead of falling back to GET, and the stored method
                // stays unchanged.
                throw new IllegalArgumentException(UtilKt.concat3("Unknown request method ", str, "."));
        }
        this.method = httpVerb;
        return this;
    }
}
