/*
 * Resumes a waiting coroutine with false for any purchases error, whatever the error holds.
 */
package app.util

import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PurchaseErrorCallback(private val continuation: Continuation<Boolean>): (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        continuation.resume(false)
    }
}
