package app.paywall

import com.revenuecat.purchases.Package

/**
 * Everything the pro dialog's flow carries: the screen's clicks (nested objects) and the UI events
 * that the fragment's collector (MultiCollector type 4) and the context collector act on.
 */
sealed class PaywallEvent {
    object Close : PaywallEvent()
    object Purchase : PaywallEvent()
    object OpenPrivacyPolicy : PaywallEvent()
    object OpenTermsOfUse : PaywallEvent()
}

object DismissEventHolder : PaywallEvent()

object RestoreEventHolder : PaywallEvent()

object ContinueEventHolder : PaywallEvent()

class PurchaseRequestedEvent(val pkg: Package) : PaywallEvent()

open class StatusEvent(val isError: Boolean, val message: String) : PaywallEvent()

class PaywallError(message: String) : StatusEvent(true, message)

/** The user's intents, mapped to UI events by ProAccessEventAdapter. */
sealed class ProAccessEvent

object DismissEvent : ProAccessEvent()

object RestoreEvent : ProAccessEvent()

object ContinueEvent : ProAccessEvent()

object PurchaseClickedEvent : ProAccessEvent()
