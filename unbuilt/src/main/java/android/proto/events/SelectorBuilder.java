/*
 * Protobuf lite builder for Android$Selector, seeded with its default instance. Three string
 * setters fill the selector's name, value and type, and each copies on write first. It implements
 * SelectorOrBuilder, so it can stand wherever that interface is expected.
 */
package android.proto.events;

import com.google.protobuf.GeneratedMessageLite;

import events.android.Android$Selector;

public final class SelectorBuilder extends GeneratedMessageLite.Builder<Android$Selector, SelectorBuilder> implements SelectorOrBuilder {
    public SelectorBuilder() {
        super(Android$Selector.defaultInstance());
    }

    public final void setSelectorName(String str) {
        copyOnWrite();
        Android$Selector.setSelectorName((Android$Selector) this.instance, str);
    }

    public final void setSelectorValue(String str) {
        copyOnWrite();
        Android$Selector.setSelectorValue((Android$Selector) this.instance, str);
    }

    public final void setSelectorType(String str) {
        copyOnWrite();
        Android$Selector.setSelectorType((Android$Selector) this.instance, str);
    }
}
