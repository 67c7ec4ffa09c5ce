/*
 * Gives the events package's purchase-completed event a name under app.billing.
 */
package app.billing

typealias PurchaseCompletedEvent = events.PurchaseCompletedEvent
