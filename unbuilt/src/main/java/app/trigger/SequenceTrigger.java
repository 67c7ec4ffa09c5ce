/*
 * Matches two selector triggers in sequence. It records in the caller's hashMap, under this
 * trigger's key, when the first one last matched, and reports a match only once the second matches
 * while that entry exists.
 */
package app.trigger;

import com.logrocket.core.EventType;

import java.util.HashMap;

public final class SequenceTrigger
extends Trigger {
    public final SelectorTrigger first;
    public final SelectorTrigger second;

    public SequenceTrigger(String key, boolean persistent, SelectorTrigger first, SelectorTrigger second) {
        this.key = key;
        this.persistent = persistent;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean matches(TriggerEvent triggerEvent, EventType eventType, Object object, HashMap hashMap) {
        // the first trigger arms the sequence, the second one completes it
        boolean matched = this.first.matches(triggerEvent, eventType, object, hashMap);
        if (matched) {
            // The time is overwritten on each first-step match and is only tested for presence
            // here; one event can both arm and complete the sequence.
            hashMap.put(this.key, System.currentTimeMillis());
        }
        if (!hashMap.containsKey(this.key)) return false;
        matched = this.second.matches(triggerEvent, eventType, object, hashMap);
        if (!matched) return matched;
        // After a request event completes the sequence, the entry is kept so later events can
        // match again; any other event type clears it, so the first step has to match again.
        if (eventType == EventType.RequestEvent)
            return matched;
        hashMap.remove(this.key);
        return matched;
    }
}
