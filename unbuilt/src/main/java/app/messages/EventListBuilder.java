/*
 * Builder for Shared$EventList messages, seeded from the default instance. addEvents calls
 * copyOnWrite first, so the event is added through Shared$EventList.addEvent to the builder's own
 * copy only.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import app.activity.Shared$Event;
import app.activity.Shared$EventList;

public final class EventListBuilder extends GeneratedMessageLite.Builder<Shared$EventList, EventListBuilder> implements MessageLiteOrBuilder {
    public EventListBuilder() {
        super(Shared$EventList.defaultInstance());
    }

    public final void addEvents(Shared$Event event) {
        copyOnWrite();
        Shared$EventList.addEvent((Shared$EventList) this.instance, event);
    }
}
