// Stand-in models for RevenueCat Purchases (see Purchases.kt): customer info, entitlements,
// offerings, packages and errors, with the members the app reads.
package com.revenuecat.purchases

import android.net.Uri
import com.revenuecat.purchases.models.StoreProduct

class CustomerInfo(val entitlements: EntitlementInfos, val managementURL: Uri?)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean, val productIdentifier: String)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val availablePackages: List<Package>) {
    /**
     * This stub finds the package by the identifier "$rc_monthly", while RevenueCat picks the
     * package whose type is MONTHLY.
     */
    val monthly: Package?
        get() = availablePackages.firstOrNull { it.identifier == "\$rc_monthly" }
}

class Package(val identifier: String, val product: StoreProduct)

enum class PurchasesErrorCode { PurchaseNotAllowedError, StoreProblemError }

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = underlyingErrorMessage ?: code.name
}
