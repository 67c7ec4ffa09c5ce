/*
 * Builder for an SDKOptions protobuf-lite message, seeded with the message's default instance and
 * adding no setters.
 */
package app.activity;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SdkOptionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SdkOptionsBuilder() {
        super(Shared$Metadata.SDKOptions.getDefaultInstance());
    }
}
