/*
 * Handles the outcomes of a purchase request, chosen by kind. With kind 0 the argument must be a
 * PurchasesError. It clears loading, logs failed_to_restore_purchases to Firebase Analytics with
 * the error message, and shows an error dialog. Any other kind expects CustomerInfo. It clears
 * loading and fetches customer info again, passing the result through ResultMapper to a
 * DispatchFunction bound to the fragment and its activity.
 */
package app.paywall

import android.os.Bundle
import cn.pedant.SweetAlert.SweetAlertDialog
import com.appodeal.ads.regulator.shared.DispatchFunction
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import kotlin.jvm.internal.Lambda
import motion.ResultMapper

class PurchaseResultLambda(
    val fragment: PaywallFragment,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                (p1 as PurchasesError)
                    .let { error ->
                        with(fragment) {
                            viewModel.setLoading(false)
                            // Loading is cleared first. The logging and the dialog are skipped
                            // when the fragment is detached and activity is null.
                            val host = activity
                            if (host != null) {
                                val analytics = FirebaseAnalytics.getInstance(host)
                                val bundle = Bundle()
                                bundle.putString("content", error.message)
                                analytics.logEvent("failed_to_restore_purchases", bundle)
                                SweetAlertDialog(host, 1)
                                    .setTitleText("Error")
                                    .setContentText(error.message)
                                    .show()
                            }
                        }
                    }
            }
            else -> {
                p1 as CustomerInfo
                with(fragment) {
                    viewModel.setLoading(false)
                    val host = activity
                    // As in the error branch, nothing is fetched when the fragment has no
                    // activity.
                    if (host != null) {
                        val block = DispatchFunction(9, fragment, host)
                        // Fetches customer info again and hands its pro state to block.
                        Purchases.sharedInstance.getCustomerInfoWith { ResultMapper(block, 10).invoke(it) }
                    }
                }
            }
        }
    }
}
