package app.paywall

import app.ui.compose.PaywallScaffoldContent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.jvm.internal.Lambda

/**
 * Kind 1 is the outer content and nests kind 0; other kinds handle a finished purchase.
 */
class PurchaseContentLambda(
    val fragment: PaywallFragment,
    val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    fun content(composer: i0.j_2, changed: Int) {
        when(kind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if (changed and 11 == 2) {
                    val impl = composer as i0.z_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                e0.u1_2.a(
                    null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    j9.d_2.u(composer, 759360931, PaywallScaffoldContent(fragment, 4)),
                    composer, 0, 12582912, 131071
                )
            }
            else -> {
                // Same skip check as kind 0.
                if (changed and 11 == 2) {
                    val impl = composer as i0.z_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                z6.k_2.d(
                    null, null, null,
                    j9.d_2.u(composer, -1105901151, PurchaseContentLambda(fragment, 0)),
                    composer, 3072, 7
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when(kind) {
            0 -> content(p1 as i0.j_2, (p2 as Number).toInt())
            1 -> content(p1 as i0.j_2, (p2 as Number).toInt())
            else -> {
                // The casts throw ClassCastException if the callback passes other types.
                p1 as StoreTransaction
                p2 as CustomerInfo

                with(fragment) {
                    // Loading is cleared before the dialog is dismissed and the activity finished.
                    viewModel.setLoading(false)
                    dismissAndNotify()
                }
            }
        }
    }
}
