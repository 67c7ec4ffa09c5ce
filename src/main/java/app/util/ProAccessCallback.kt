/*
 * Resumes a coroutine with whether the proaccess entitlement in the customer info is active, or
 * with false when that entitlement is absent.
 */
package app.util

import com.revenuecat.purchases.CustomerInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProAccessCallback(private val continuation: Continuation<Boolean>): (CustomerInfo) -> Unit {
    override fun invoke(info: CustomerInfo) {
        info.entitlements["proaccess"]?.let { proAccess ->
            continuation.resume(proAccess.isActive)
        } ?: continuation.resume(false)
    }
}
