/*
 * Declares a fluent request-capture builder whose build step hands off to a response builder.
 */
package app.network2;

import java.util.HashMap;

public interface RequestBuilder {
    ResponseBuilder build();

    RequestBuilder setBody(String body);

    RequestBuilder setHeaders(HashMap headers);

    RequestBuilder setMethod(String method);

    RequestBuilder setUrl(String url);
}
