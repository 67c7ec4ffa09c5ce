/*
 * Protobuf lite builder for Android$FlatViewCapture, seeded with the message's default instance.
 * It declares no setters, so any field change goes through inherited builder methods.
 */
package android.proto.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import events.android.Android$FlatViewCapture;

public final class FlatViewCaptureBuilder extends GeneratedMessageLite.Builder<Android$FlatViewCapture, FlatViewCaptureBuilder> implements MessageLiteOrBuilder {
    public FlatViewCaptureBuilder() {
        super(Android$FlatViewCapture.defaultInstance());
    }
}
