// Stand-in for RevenueCat Purchases (a billing service; not rebuilt here). It answers unpaid: the
// customer has no active entitlement, the store lists one monthly Pro Access package, a purchase
// ends in an error and a restore finds nothing. Only a test's own calls may change that:
// grantEntitlementForTest sets a paid state (a purchase of that product then succeeds), and
// failNextCallForTest makes the next request end in an error. Callbacks arrive on the main thread, after the
// call returns, as the SDK's do.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    private val handler = Handler(Looper.getMainLooper())
    private val entitlements = LinkedHashMap<String, EntitlementInfo>()
    private var listener: UpdatedCustomerInfoListener? = null
    private var nextFailure: String? = null

    private val offerings: Offerings by lazy {
        val monthly = Package(
            "\$rc_monthly",
            StoreProduct("proaccess_monthly", "$2.99", "Pro Access (monthly)", "Unlimited swipes, every top nail and tags")
        )
        val proAccess = Offering("com.ralvolio.naillibrary.proaccess", listOf(monthly))
        Offerings(proAccess, mapOf(proAccess.identifier to proAccess))
    }

    private val customerInfo: CustomerInfo
        get() = CustomerInfo(EntitlementInfos(LinkedHashMap(entitlements)), null)

    fun setUpdatedCustomerInfoListener(listener: UpdatedCustomerInfoListener?) {
        this.listener = listener
    }

    private fun takeFailure(): PurchasesError? =
        nextFailure?.let { PurchasesError(PurchasesErrorCode.StoreProblemError, it) }.also { nextFailure = null }

    internal fun customerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        val error = takeFailure()
        val info = customerInfo
        handler.post { if (error != null) onError(error) else onSuccess(info) }
    }

    internal fun offerings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val error = takeFailure()
        handler.post { if (error != null) onError(error) else onSuccess(offerings) }
    }

    internal fun purchase(
        pkg: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit
    ) {
        val paid = entitlements.values.any { it.isActive && it.productIdentifier == pkg.product.sku }
        val error = takeFailure()
            ?: if (paid) null else PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available in this build")
        val info = customerInfo
        handler.post {
            if (error != null) onError(error, false) else onSuccess(StoreTransaction(listOf(pkg.product.sku)), info)
        }
    }

    /** Test-only: the next request (customer info, offerings, purchase or restore) ends in an error. */
    @VisibleForTesting
    fun failNextCallForTest(message: String) {
        nextFailure = message
    }

    /** Test-only: the customer gets [entitlementId] active through [productId]; listeners hear of it. */
    @VisibleForTesting
    fun grantEntitlementForTest(entitlementId: String, productId: String) {
        entitlements[entitlementId] = EntitlementInfo(entitlementId, true, productId)
        val info = customerInfo
        listener?.let { l -> handler.post { l.onReceived(info) } }
    }

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "Purchases.configure must be called before Purchases.sharedInstance"
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

fun Purchases.getCustomerInfoWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) = customerInfo(onError, onSuccess)

fun Purchases.getPurchaserInfoWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) = customerInfo(onError, onSuccess)

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit
) = offerings(onError, onSuccess)

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit = { _, _ -> },
    onSuccess: (StoreTransaction, CustomerInfo) -> Unit
) = purchase(packageToPurchase, onError, onSuccess)

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) = customerInfo(onError, onSuccess)
