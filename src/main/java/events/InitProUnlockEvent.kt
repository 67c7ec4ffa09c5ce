package events

/** Posted on EventBus by a screen that asks for the pro-access dialog; NavActivity shows it. */
object InitProUnlockEvent

typealias WrapContentBackEndViewRequest = InitProUnlockEvent
