/*
 * Builder for Shared$InitialPageLoadMetrics messages, seeded from defaultInstance(), with no
 * setters, so only the inherited builder methods apply.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import app.activity.Shared$InitialPageLoadMetrics;

public final class InitialPageLoadMetricsBuilder extends GeneratedMessageLite.Builder<Shared$InitialPageLoadMetrics, InitialPageLoadMetricsBuilder> implements MessageLiteOrBuilder {
    public InitialPageLoadMetricsBuilder() {
        super(Shared$InitialPageLoadMetrics.defaultInstance());
    }
}
