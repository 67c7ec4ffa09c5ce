package app.settings2

import android.content.Intent
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.ralvolio.naillibrary.ui.fragments.settings.SettingsFragment
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

class OfferingsPreferenceFiller(val fragment: SettingsFragment, val category: PreferenceCategory) : Function1<Any?, kotlin.Unit> {
    override fun invoke(offerings: Any?) {
        // One preference per available package, keyed by its SKU
        (offerings as Offerings).all.entries.iterator().forEach { offering ->
            (offering.value as Offering).availablePackages.iterator().forEach { availablePrice ->
                val preference = Preference(fragment.preferenceManager.preferenceScreen.context, null)
                // Duplicate SKUs across offerings give duplicate keys.
                preference.key = availablePrice.product.sku
                // The title is set only in the success callback, so the row has no title until it
                // runs or if the call fails. An active entitlement bought through this product turns
                // the row into a link to the store's subscription management; otherwise it names the
                // product and opens the pro-access dialog.
                Purchases.sharedInstance.getCustomerInfoWith { customerInfo ->
                    if (customerInfo.entitlements.all.values.any { it.productIdentifier == preference.key && it.isActive }) {
                        preference.title = "Manage Subscription"
                        preference.setOnPreferenceClickListener {
                            customerInfo.managementURL?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, it)) }
                            true
                        }
                    } else {
                        preference.title = availablePrice.product.title
                        preference.summary = availablePrice.product.description
                        preference.onPreferenceClickListener = SettingsListener(fragment, 8)
                    }
                }
                category.addPreference(preference)
            }
        }
    }
}
