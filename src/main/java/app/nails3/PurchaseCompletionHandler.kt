/*
 * An EventBus subscriber: on each PurchaseCompletedEvent it fetches customer info again from
 * RevenueCat and passes it to a ResultMapper whose block writes the Boolean into loadingState.
 */
package app.nails3

import androidx.compose.runtime.MutableState
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import motion.ResultMapper
import app.billing.PurchaseCompletedEvent
import org.greenrobot.eventbus.Subscribe

internal class PurchaseCompletionHandler(val loadingState: MutableState<Boolean?>) {
    @Subscribe
    fun onPurchaseCompleted(event: PurchaseCompletedEvent) {
        val block = { pro: Any? -> loadingState.value = pro as Boolean }
        Purchases.sharedInstance.getCustomerInfoWith(onSuccess = { ResultMapper(block, 10).invoke(it) })
    }
}
