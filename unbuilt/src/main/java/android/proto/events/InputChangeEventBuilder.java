/*
 * Protobuf lite builder for Android$InputChangeEvent, seeded from the message's instance(). It
 * fills the message's node path and text fields, and each setter copies on write first.
 */
package android.proto.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import events.android.Android$InputChangeEvent;

public final class InputChangeEventBuilder extends GeneratedMessageLite.Builder<Android$InputChangeEvent, InputChangeEventBuilder> implements MessageLiteOrBuilder {
    public InputChangeEventBuilder() {
        super(Android$InputChangeEvent.instance());
    }

    /**
     * The list goes to addAllNodePath, so it feeds the node path field. copyOnWrite runs first, so
     * a message already built from this builder stays unchanged.
     */
    public final void setValues(List<String> list) {
        copyOnWrite();
        Android$InputChangeEvent.addAllNodePath((Android$InputChangeEvent) this.instance, list);
    }

    public final void setText(String str) {
        copyOnWrite();
        Android$InputChangeEvent.setText((Android$InputChangeEvent) this.instance, str);
    }
}
