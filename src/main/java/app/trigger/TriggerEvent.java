/*
 * Kinds of event a trigger can be matched against.
 */
package app.trigger;

public enum TriggerEvent {
    ELEMENT_VISIBLE_VIEW,
    ELEMENT_VISIBLE_TEXT,
    CLICKED,
    DEFAULT;

}
