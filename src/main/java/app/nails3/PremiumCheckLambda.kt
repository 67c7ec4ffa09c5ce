/*
 * Asks RevenueCat for the customer info, suspending until one of the two callbacks resumes the
 * continuation, and stores the Boolean result in the given state.
 */
package app.nails3

import androidx.compose.runtime.MutableState
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlin.coroutines.suspendCoroutine
import app.util.PurchaseErrorCallback
import app.util.ProAccessCallback

internal class PremiumCheckLambda(private val loadingState: MutableState<Boolean?>) {
    suspend fun check() {
        val state = loadingState
        val result = runCatching {
            // Whatever the callbacks resume with, value or exception, runCatching turns into a
            // Result.
            suspendCoroutine<Boolean> { continuation ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    PurchaseErrorCallback(continuation),
                    ProAccessCallback(continuation)
                )
            }
        }
        // Any failure counts as not premium.
        state.value = result.getOrElse { false }
    }
}
