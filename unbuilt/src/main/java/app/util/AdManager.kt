package app.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.ralvolio.naillibrary.NailsLibApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

object AdManager {
    val prefs: SharedPreferences = NailsLibApp.app.getSharedPreferences(
        "com.example.AdManager", Context.MODE_PRIVATE
    )

    // Opens the pro screen unless the user has pro access
    fun checkSubscription(activity: FragmentActivity, closed: () -> Unit) {
        // Asynchronous: neither branch runs before this method returns, and closed runs only when
        // pro access is active.
        Purchases.sharedInstance.getCustomerInfoWith {
            val proAccess = it.entitlements["proaccess"]
            var proActive = false
            // A missing "proaccess" entitlement leaves proActive false, so the pro screen opens.
            proActive = proAccess?.isActive ?: proActive

            if (!proActive) {
                activity.startActivity(Intent(activity, Pro::class.java))
            } else {
                closed()
            }
        }
    }
}
