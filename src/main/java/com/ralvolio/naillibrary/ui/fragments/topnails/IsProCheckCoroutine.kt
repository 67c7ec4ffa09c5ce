/*
 * Suspends until the RevenueCat customer-info request resolves, then stores the pro-access result
 * in a shared Compose state that starts as null. Both callbacks get the continuation, and the
 * coroutine stays suspended until one of them resumes it.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.MutableState
import app.util.ProAccessCallback
import app.util.PurchaseErrorCallback
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

class IsProCheckCoroutine(
    private val initialState: MutableState<Boolean?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            suspendCoroutine<Boolean> { continuation ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    onError = PurchaseErrorCallback(continuation),
                    onSuccess = ProAccessCallback(continuation),
                )
            }
        }
        // Any failure while fetching the customer info counts as "no pro access"
        val proAccess = if (result.exceptionOrNull() != null)
            false
        else
            result.getOrNull()
        // Writing the MutableState makes composables that read initialState recompose with the new
        // value.
        initialState.value = proAccess
    }
}
