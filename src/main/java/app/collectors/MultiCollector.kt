package app.collectors

import cn.pedant.SweetAlert.SweetAlertDialog
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import app.paywall.PaywallFragment
import app.paywall.PaywallEvent
import app.paywall.PurchaseContentLambda
import app.paywall.PurchaseResultLambda
import app.paywall.PurchaseRequestedEvent
import app.paywall.ContinueEventHolder
import app.paywall.DismissEventHolder
import app.paywall.StatusEvent
import app.callbacks.PurchaseErrorCallback

/**
 * One collector serves several flows, chosen by type. target and source are cast differently per
 * type, so a type paired with the wrong objects throws ClassCastException on the first value.
 */
class MultiCollector(
    private val type: Int,
    private val target: Any,
    private val source: Any
) : kotlinx.coroutines.flow.FlowCollector<Any> {

    /**
     * The fragment becomes target and the scope becomes source, which is the order the type 0
     * branch casts them in.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, fragment: androidx.fragment.app.Fragment, type: Int) : this(
        type,
        fragment,
        scope
    )


    override suspend fun emit(value: Any) {
        // Error dialogs here share this title.
        val message = "Error!"
        
        when (type) {
            4 -> {
                // Type 4 expects target to be a PaywallFragment.
                val event = value as PaywallEvent
                if (event is DismissEventHolder) {
                    (target as PaywallFragment).dismissAndNotify()
                } else if (event is PurchaseRequestedEvent) {
                    val fragment = target as PaywallFragment
                    // Without an attached activity the request is dropped before loading is set.
                    val activity = fragment.activity ?: return
                    // Loading is set before the purchase call so the UI reflects it while
                    // RevenueCat works.
                    fragment.viewModel.setLoading(true)
                    Purchases.sharedInstance.purchasePackageWith(
                        activity,
                        event.pkg,
                        PurchaseErrorCallback(11, fragment, activity),
                        PurchaseContentLambda(fragment, 2)
                    )
                } else if (event is ContinueEventHolder) {
                    val fragment = target as PaywallFragment
                    fragment.viewModel.setLoading(true)
                    Purchases.sharedInstance.restorePurchasesWith(
                        PurchaseResultLambda(fragment, 0),
                        PurchaseResultLambda(fragment, 1)
                    )
                } else if (event is StatusEvent) {
                    val builder = SweetAlertDialog((target as PaywallFragment).activity, 1)
                    val title = if (event.isError) message else "Info"
                    builder.setTitleText(title).setContentText(event.message).show()
                }
            }
            // Types 0, 1, 5, 6, 7 and the START counter stay in unbuilt/ until their classes build.
            else -> Unit
        }
    }
}
