package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.AppodealCallbacks
import app.nails2.NailHelper
import com.appodeal.ads.Appodeal
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.services.PurchaseManager
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.ralvolio.naillibrary.util.RCValues
import java.util.Date

object AdManager {
    val prefs: SharedPreferences
        get() = NailsLibApp.app.getSharedPreferences("com.example.AdManager", Context.MODE_PRIVATE)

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
                NailHelper.newConfig(null).show(activity.supportFragmentManager, "pro_access_dialog")
            } else {
                closed()
            }
        }
    }

    // Shows an interstitial unless the user has pro access, then runs closed
    fun show(activity: FragmentActivity, closed: () -> Unit) {
        PurchaseManager.isProAccessUnlocked { pro -> if (pro) closed() else showInterstitial(activity, closed) }
    }

    // An interstitial shows when one is loaded and interstitial_timeout seconds have passed since
    // the last one; closed runs when it goes away, or at once when none shows.
    private fun showInterstitial(activity: FragmentActivity, closed: () -> Unit) {
        val lastShown = prefs.getLong("KEY_LAST_INTERSTINTIAL_DATE", 0L)
        val nextAllowed = Date(RCValues.long("interstitial_timeout") * 1000 + lastShown)
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && Date().after(nextAllowed)) {
            prefs.edit().putLong("KEY_LAST_INTERSTINTIAL_DATE", Date().time).apply()
            Appodeal.setInterstitialCallbacks(AppodealCallbacks(closed))
            Appodeal.show(activity, Appodeal.INTERSTITIAL)
        } else {
            closed()
        }
    }
}
