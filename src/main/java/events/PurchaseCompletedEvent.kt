package events

/** Posted on EventBus when RevenueCat reports new customer info (a purchase or a restore). */
object PurchaseCompletedEvent
