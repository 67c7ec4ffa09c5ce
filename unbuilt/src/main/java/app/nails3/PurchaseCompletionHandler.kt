package app.nails3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.l0_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import app.billing.CustomerInfoCallback
import app.billing.PurchaseCompletedEvent

internal class PurchaseCompletionHandler(val loadingState: MutableState<Boolean?>) {
    @gn.k_2
    fun onPurchaseCompleted(event: PurchaseCompletedEvent) {
        val block = l0_2(loadingState, 1)
        // Refreshes customer info after a purchase; only a success callback is passed here.
        Purchases.sharedInstance.getCustomerInfoWith(onSuccess = CustomerInfoCallback(block, 10))
    }
}
