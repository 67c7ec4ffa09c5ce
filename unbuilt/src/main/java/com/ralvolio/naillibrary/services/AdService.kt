package com.ralvolio.naillibrary.services

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.util.RCValues
import java.util.Date

object AdService {
  private const val KEY_LAST_INTERSTINTIAL_DATE = "KEY_LAST_INTERSTINTIAL_DATE"
  private var interstitial: InterstitialAd? = null
  private val prefs: SharedPreferences =
    NailsLibApp.application.getSharedPreferences("com.example.AdManager", Context.MODE_PRIVATE)

  /**
   * Reports true only when pro access is locked, an ad is loaded, and the timeout since the last
   * shown ad has passed.
   */
  private fun canShowInterstitial(canShow: (Boolean) -> Unit) {
    PurchaseManager.isProAccessUnlocked {
      if (it) {
        canShow(false)
        return@isProAccessUnlocked
      }
      if (interstitial == null || !interstitial!!.isLoaded) {
        canShow(false)
        return@isProAccessUnlocked
      }
      val lastInterstitialDate = prefs.getLong(KEY_LAST_INTERSTINTIAL_DATE, 0)
      // interstitial_timeout is read in seconds. For example, 300 means 300000 ms after the stored
      // time.
      val lastIntersitialDateWithTimeout =
        Date(lastInterstitialDate + RCValues.long("interstitial_timeout") * 1000)
      val now = Date().time
      //if currentDateTime is after intertialTimeout, then show ad and update lastInterstitialDate
      if (Date().after(lastIntersitialDateWithTimeout)) {
        // The time is saved before the ad is shown, so the next timeout counts from this check.
        prefs.edit().putLong(KEY_LAST_INTERSTINTIAL_DATE, now).apply()
        canShow(true)
      } else {
        canShow(false)
      }

    }
  }

  /**
   * Creates the ad object once, then loads it only if the remote ad unit id is non-empty.
   */
  fun loadInterstitial() {
    if (interstitial == null) {
      interstitial = InterstitialAd(NailsLibApp.application.applicationContext).apply {
        adUnitId = RCValues.string("android_ad_interstitial_id")
      }
    }
    if (interstitial?.adUnitId.isNullOrEmpty()) {
      return
    }
    this.interstitial?.loadAd(AdRequest.Builder().build())
  }

  fun presentInterstitial(closed: () -> Unit) {
    canShowInterstitial {
      if (it) {
        if (interstitial != null && interstitial!!.isLoaded) {
          // After the ad is closed, the listener notifies the caller, loads the next ad, and then
          // detaches itself.
          interstitial?.adListener = object : AdListener() {
            override fun onAdClosed() {
              closed()
              loadInterstitial()
              interstitial?.adListener = null
            }
          }
          interstitial?.show()
        } else {
          closed()
        }
      }
    }
  }
}
