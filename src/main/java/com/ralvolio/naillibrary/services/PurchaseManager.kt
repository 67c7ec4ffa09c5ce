/*
 * Reports whether the RevenueCat "proaccess" entitlement is active, either through a callback or
 * as a suspend call. A missing entitlement counts as no access.
 */
package com.ralvolio.naillibrary.services

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object PurchaseManager {

    fun isProAccessUnlocked(block: (info: Boolean) -> Unit) {
        // Only a success handler is passed, so block runs only when the purchaser info arrives.
        Purchases.sharedInstance.getPurchaserInfoWith(
                onSuccess = {
                    val entitlement = it.entitlements["proaccess"]
                    if (entitlement == null) block(false) else block(entitlement.isActive)
                }
        )
    }

    /**
     * Suspends until the purchaser info request returns. An error resumes the caller with a new
     * Exception that carries only the error message.
     */
    suspend fun hasProAccess(): Boolean = suspendCoroutine { continuation ->
        Purchases.sharedInstance.getPurchaserInfoWith(
                onError = {
                    continuation.resumeWithException(Exception(it.message))
                },
                onSuccess = {
                    val entitlement = it.entitlements["proaccess"]
                    if (entitlement == null) continuation.resume(false) else continuation.resume(entitlement.isActive)
                }
        )
    }
}
