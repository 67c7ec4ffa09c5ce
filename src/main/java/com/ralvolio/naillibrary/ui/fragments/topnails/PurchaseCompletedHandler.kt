package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.l0_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import events.PurchaseCompletedEvent
import app.dispatch.k_2
import motion.ResultMapper

/**
 * The event's contents are not read; every completed purchase triggers a fresh fetch.
 */
class PurchaseCompletedHandler(private val state: MutableState<Boolean?>) {
    // Reloads the customer info so the state reflects the finished purchase
    @k_2
    fun onPurchaseCompleted(event: PurchaseCompletedEvent) {
        val block = l0_2(state, 3)
        // Only onSuccess is given, so a failed fetch goes to the library's default error handler.
        Purchases.sharedInstance.getCustomerInfoWith(
            onSuccess = ResultMapper(block, 10)
        )
    }
}
