package app.multi

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.PurchasesError

/**
 * A single one-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 * The kinds whose classes don't build stay in unbuilt/ (same path).
 */
class LambdaRouter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            15 -> Unit.also {
                val error = p1 as PurchasesError
                FirebaseAnalytics.getInstance(target as Context).logEvent(
                    "failed_to_get_offerings",
                    Bundle().apply {
                        putString("content", error.message)
                    }
                )
            }

            else -> Unit
        }
    }
}
