/*
 * EventBus subscriber that fetches RevenueCat customer info again after each
 * PurchaseCompletedEvent and sends the result through ResultMapper into the shared Boolean state.
 * It only gets events while it is registered on an EventBus.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.MutableState
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import events.PurchaseCompletedEvent
import org.greenrobot.eventbus.Subscribe
import motion.ResultMapper

class PurchaseCompletedHandler(private val state: MutableState<Boolean?>) {
    // Reloads the customer info so the state reflects the finished purchase
    @Subscribe
    fun onPurchaseCompleted(event: PurchaseCompletedEvent) {
        // The cast throws if the value handed to block is not a Boolean.
        val block: (Any?) -> Any? = { state.value = it as Boolean }
        Purchases.sharedInstance.getCustomerInfoWith(
            onSuccess = { ResultMapper(block, 10)(it) }
        )
    }
}
