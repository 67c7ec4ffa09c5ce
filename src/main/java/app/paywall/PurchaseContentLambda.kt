/*
 * Serves as both composable content and a purchase-success callback, chosen by kind. Content with
 * kind 0 shows PaywallScaffoldContent in a Scaffold, and other kinds wrap that in MaterialTheme.
 * invoke clears loading and dismisses the fragment.
 */
package app.paywall

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.ui.compose.PaywallScaffoldContent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

class PurchaseContentLambda(
    val fragment: PaywallFragment,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    @Composable
    fun Content() {
        when(kind) {
            0 -> Scaffold { PaywallScaffoldContent(fragment) }
            else -> MaterialTheme { PurchaseContentLambda(fragment, 0).Content() }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // The casts only check the argument types and throw on a mismatch.
        p1 as StoreTransaction
        p2 as CustomerInfo

        with(fragment) {
            viewModel.setLoading(false)
            dismissAndNotify()
        }
    }
}
