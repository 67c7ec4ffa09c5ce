package app.callbacks

import android.app.Activity
import android.os.Bundle
import app.paywall.PaywallFragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.PurchasesError

/**
 * A failed purchase of the pro dialog: clears the progress, logs the error and shows it unless the
 * user cancelled.
 */
class PurchaseErrorCallback(
    val kind: Int,
    val fragment: PaywallFragment,
    val activity: Activity
) : (PurchasesError, Boolean) -> Unit {

    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        fragment.viewModel.setLoading(false)
        FirebaseAnalytics.getInstance(activity).logEvent(
            "failed_to_purchase_package",
            Bundle().apply { putString("content", error.message) }
        )
        if (!userCancelled && !activity.isFinishing) {
            SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error!")
                .setContentText(error.message)
                .show()
        }
    }
}
