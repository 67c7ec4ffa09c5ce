/*
 * Mutable builder for Shared$Activate protobuf messages, seeded from
 * Shared$Activate.getInstance(), with no setters of its own.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import app.activity.Shared$Activate;

public final class ActivateBuilder extends GeneratedMessageLite.Builder<Shared$Activate, ActivateBuilder> implements MessageLiteOrBuilder {
    public ActivateBuilder() {
        super(Shared$Activate.getInstance());
    }
}
