/*
 * Decides whether an incoming event satisfies this trigger's selector rules. matches takes the
 * TriggerFields listed for the event type in EventFields, looks up each one's rule in the
 * selectors map, and proceeds only when the event kind equals this trigger's event. Every
 * collected rule must then pass. For DEFAULT the compared string comes from the protobuf message,
 * for ELEMENT_VISIBLE_VIEW from the View, and for ELEMENT_VISIBLE_TEXT the object is the text
 * itself. For CLICKED either the click text or the clicked view's selector path is checked. key
 * and persistent are fields of Trigger.
 */
package app.trigger;

import android.view.View;

import com.bumptech.glide.f_2;
import com.google.android.play.core.assetpacks.q_2;
import com.google.protobuf.l8_2;
import com.logrocket.core.EventType;

import ac.SelectorMatcher;

import proto.messages.LogEventBuilder;
import app.network.proto.RequestEventBuilder;
import app.network.proto.ResponseEventBuilder;
import hm.ReduxEventBuilder;
import app.activity.NamedEventBuilder;
import android.proto.events.ActivityLifecycleEventBuilder;

import events.android.Android$Selector;
import events.android.ClickEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectorTrigger
extends Trigger {
    /**
     * Maps a TriggerField to its TriggerRule; only the fields listed for the current event type
     * are ever looked up.
     */
    public final Map selectors;
    public final TriggerEvent event;

    public SelectorTrigger(String key, boolean persistent, HashMap selectors, TriggerEvent event) {
        this.key = key;
        this.persistent = persistent;
        this.selectors = selectors;
        this.event = event;
    }

    @Override
    public final boolean matches(TriggerEvent triggerEvent, EventType eventType, Object object, HashMap hashMap) {
        HashSet set;
        ArrayList arrayList = new ArrayList();
        Object defaultFields = EventFields.type1;
        // SwitchMaps.eventTypeIndex turns the EventType ordinal into 1 to 8; any other event type
        // gets no field set, so no rules are collected and the result is false.
        switch (SwitchMaps.eventTypeIndex[eventType.ordinal()]) {
            case 1: {
                set = EventFields.type1;
                break;
            }
            case 2: {
                set = EventFields.type2;
                break;
            }
            case 3: {
                set = EventFields.type3;
                break;
            }
            case 4: {
                set = EventFields.type4;
                break;
            }
            case 5: {
                set = EventFields.type5;
                break;
            }
            case 6: {
                set = EventFields.type6;
                break;
            }
            case 7: {
                set = EventFields.type7;
                break;
            }
            case 8: {
                set = EventFields.type8;
                break;
            }
            default: {
                set = null;
            }
        }
        if (set != null) {
            // A field that has no rule in the selectors map is skipped, so only the configured
            // fields take part.
            for (TriggerField field : (HashSet<TriggerField>) set) {
                TriggerRule rule = (TriggerRule) this.selectors.get(field);
                if (rule == null) continue;
                arrayList.add(rule);
            }
        }
        // These checks run after the rules are collected: a different event kind, no applicable
        // rules or a null payload all give false.
        if (triggerEvent != this.event) return false;
        if (arrayList.isEmpty()) return false;
        if (object == null) {
            return false;
        }
        // every rule that applies to this event type has to match
        for (TriggerRule rule : (ArrayList<TriggerRule>) arrayList) {
            if (this.event == TriggerEvent.DEFAULT) {
                // For DEFAULT the payload is a protobuf message, cast below to the builder that
                // matches the event type.
                l8_2 message = (l8_2) object;
                List values = rule.values();
                int mode = rule.mode;
                // A rule with mode 1 skips the value check and, since the event is not CLICKED,
                // counts as passed.
                if (mode != 1) {
                    String string;
                    TriggerField field = rule.field;
                    switch (SwitchMaps.eventTypeIndex[eventType.ordinal()]) {
                        case 1: {
                            RequestEventBuilder requestEvent = (RequestEventBuilder) message;
                            // Requests support only REQUEST_BODY: the body text is read as a JSON
                            // array and its first element is compared, e.g. the body ["abc"] gives
                            // "abc".
                            if (field == TriggerField.REQUEST_BODY) {
                                String body = requestEvent.getBody2().getArson();
                                try {
                                    JSONArray array = new JSONArray(body);
                                    string = array.getString(0);
                                    // This break leaves the switch with the parsed value; when
                                    // parsing fails, control falls through to the empty string
                                    // below.
                                    break;
                                }
                                catch (JSONException jsonException) {
                                    // an unreadable body is compared as empty text
                                }
                            }
                            string = "";
                            break;
                        }
                        case 2: {
                            ResponseEventBuilder responseEvent = (ResponseEventBuilder) message;
                            // SwitchMaps.fieldIndex turns the field ordinal into a case number;
                            // for responses, cases 7 to 11 read duration, method name, body,
                            // status and URL.
                            switch (SwitchMaps.fieldIndex[field.ordinal()]) {
                                case 7: {
                                    string = String.valueOf(responseEvent.getDuration2());
                                    break;
                                }
                                case 8: {
                                    string = responseEvent.getMethod2().name();
                                    break;
                                }
                                case 9: {
                                    String body = responseEvent.getBody3().getArson();
                                    try {
                                        // As with requests, the first element of the body's JSON
                                        // array is compared, and a body that is not such an array
                                        // gives "".
                                        string = new JSONArray(body).getString(0);
                                    }
                                    catch (JSONException jsonException) {
                                        string = "";
                                    }
                                    break;
                                }
                                case 10: {
                                    string = String.valueOf(responseEvent.getStatus2());
                                    break;
                                }
                                case 11: {
                                    string = responseEvent.getUrl();
                                    break;
                                }
                                default: {
                                    string = "";
                                }
                            }
                            break;
                        }
                        case 3: {
                            LogEventBuilder logEvent = (LogEventBuilder) message;
                            switch (SwitchMaps.fieldIndex[field.ordinal()]) {
                                // Logs compare either the level's text or the first element of the
                                // first argument read as a JSON array; other fields give "".
                                case 5: {
                                    string = logEvent.getLogLevel2().toString();
                                    break;
                                }
                                case 6: {
                                    String args = logEvent.getArgs2(0).getArson();
                                    try {
                                        string = new JSONArray(args).getString(0);
                                    }
                                    catch (JSONException jsonException) {
                                        string = "";
                                    }
                                    break;
                                }
                                default: {
                                    string = "";
                                }
                            }
                            break;
                        }
                        case 6: {
                            NamedEventBuilder namedEvent = (NamedEventBuilder) message;
                            if (field == TriggerField.EVENT_NAME) {
                                string = namedEvent.getEventName();
                                break;
                            } else {
                                string = "";
                            }
                            break;
                        }
                        case 7: {
                            ReduxEventBuilder reduxEvent = (ReduxEventBuilder) message;
                            if (field == TriggerField.REDUX_ACTION) {
                                String body = reduxEvent.getBody().getArson();
                                try {
                                    JSONArray array = new JSONArray(body);
                                    JSONObject action = new JSONObject(array.getString(0));
                                    // The first array element is read as a JSON object whose
                                    // integer "type" picks the element to compare; e.g. the array
                                    // ["{\"type\":1}", "ADD"] gives "ADD", while a bad index or
                                    // unparsable text ends in the empty string.
                                    string = array.getString(action.getInt("type"));
                                    break;
                                }
                                catch (JSONException jsonException) {
                                    // an unreadable action is compared as empty text
                                }
                            }
                            string = "";
                            break;
                        }
                        case 8: {
                            ActivityLifecycleEventBuilder activityEvent = (ActivityLifecycleEventBuilder) message;
                            if (field == TriggerField.HREF) {
                                string = "https://" + activityEvent.getPackageName() + "/" + activityEvent.getClassName2();
                                break;
                            } else {
                                string = "";
                            }
                            break;
                        }
                        // Event types 4 and 5 have field sets but no case here, so their rules
                        // compare the empty string.
                        default: {
                            string = "";
                        }
                    }
                    // The do-while returns false unless some value passes: with values [a, b], a
                    // is tested, then b, and when both fail hasNext is false and the method
                    // returns; an empty list fails at once.
                    Iterator iterator = values.iterator();
                    do {
                        if (iterator.hasNext()) continue;
                        return false;
                    } while (!q_2.s0(mode, string, (String) iterator.next()));
                }
            }
            if (this.event == TriggerEvent.ELEMENT_VISIBLE_VIEW) {
                View view = (View) object;
                List values = rule.values();
                int mode = rule.mode;
                if (mode != 1) {
                    String string;
                    // A tag that is not a String yields null, and that null is what gets compared;
                    // fields other than cases 1 to 4 compare "".
                    switch (SwitchMaps.fieldIndex[rule.field.ordinal()]) {
                        case 1: {
                            string = f_2.w0(view);
                            break;
                        }
                        case 2: {
                            string = view.getClass().getSimpleName();
                            break;
                        }
                        case 3: {
                            string = view.getTag() instanceof String ? (String) view.getTag() : null;
                            break;
                        }
                        case 4: {
                            string = f_2.a1(view);
                            break;
                        }
                        default: {
                            string = "";
                        }
                    }
                    Iterator iterator = values.iterator();
                    do {
                        if (iterator.hasNext()) continue;
                        return false;
                    } while (!q_2.s0(mode, string, (String) iterator.next()));
                }
            }
            if (this.event == TriggerEvent.ELEMENT_VISIBLE_TEXT) {
                // For visible text the payload is the text itself.
                String text = (String) object;
                List values = rule.values();
                int mode = rule.mode;
                if (mode != 1) {
                    Iterator iterator = values.iterator();
                    do {
                        if (iterator.hasNext()) continue;
                        return false;
                    } while (!q_2.s0(mode, text, (String) iterator.next()));
                }
            }
            // Non-click rules that got past their check go on to the next rule here.
            if (this.event != TriggerEvent.CLICKED) continue;
            ClickEvent clickEvent = (ClickEvent) object;
            boolean ruleMatched = false;
            // Any click rule whose field is not CLICK_TEXT is cast to TriggerRuleWithBranches;
            // only kind 0 supplies branches, and any other kind gets an empty list, so the rule
            // cannot pass.
            if (rule.field != TriggerField.CLICK_TEXT) {
                TriggerRuleWithBranches branchRule = (TriggerRuleWithBranches) rule;
                List branches;
                switch (branchRule.kind) {
                    case 0: {
                        branches = branchRule.branches;
                        break;
                    }
                    default: {
                        branches = new ArrayList();
                    }
                }
                // a branch matches when its parts are found along the clicked view's selector path, from the innermost one outwards
                for (List branch : (List<List>) branches) {
                    List selectorPath = clickEvent.getSelectors();
                    // Each branch starts again at the end of the selector path.
                    int index = selectorPath.size() - 1;
                    boolean branchMatched = true;
                    for (ActionResult part : (List<ActionResult>) branch) {
                        // A part without descendant scans outwards to the first selector it
                        // matches and takes it; a descendant part must match the selector at the
                        // current index. E.g. with path [a, b, c], a first non-descendant part
                        // matching only b skips c, takes b and leaves index 0 for the next part.
                        if (!part.descendant) {
                            while (index >= 0 && !SelectorMatcher.matches((Android$Selector) selectorPath.get(index), part)) {
                                index--;
                            }
                            if (index >= 0) {
                                index--;
                                continue;
                            }
                        } else if (index >= 0) {
                            int next = index - 1;
                            if (SelectorMatcher.matches((Android$Selector) selectorPath.get(index), part)) {
                                index = next;
                                continue;
                            }
                        }
                        // Reached when the scan passed the start of the path, or a descendant part
                        // did not match at the current index; the rest of the branch is skipped.
                        branchMatched = false;
                        break;
                    }
                    // Parts within a branch must all match, but one matching branch is enough for
                    // the rule.
                    if (branchMatched) {
                        ruleMatched = true;
                        break;
                    }
                }
            } else {
                String text = clickEvent.getText();
                // Empty click text never passes; mode 1 is not skipped here, so every click-text
                // rule goes through q_2.s0.
                if (!text.isEmpty()) {
                    Iterator iterator = rule.values().iterator();
                    while (iterator.hasNext()) {
                        String value = (String) iterator.next();
                        if (q_2.s0(rule.mode, text, value)) {
                            ruleMatched = true;
                            break;
                        }
                    }
                }
            }
            // One rule that fails rejects the event; the method returns true only when every
            // collected rule passed.
            if (!ruleMatched) return false;
        }
        return true;
    }
}
