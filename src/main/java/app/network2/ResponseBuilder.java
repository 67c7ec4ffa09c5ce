/*
 * Declares a fluent response builder whose setters chain and whose send call records the response.
 */
package app.network2;

import java.util.HashMap;

public interface ResponseBuilder {
    void send();

    ResponseBuilder setBody(String body);

    ResponseBuilder setHeaders(HashMap headers);

    ResponseBuilder setStatusCode(int statusCode);

    ResponseBuilder setDurationMillis(double durationMillis);
}
