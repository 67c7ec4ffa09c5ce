/*
 * Wraps the Firebase Remote Config singleton in a Kotlin object whose typed getters read values by
 * the key constants below. On first use, the object's initializer registers defaults from an XML
 * resource and then starts a fetch. Only a successful fetch activates the new values, so getters
 * return defaults until then.
 */
package com.ralvolio.naillibrary.util

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralvolio.naillibrary.R

object RCValues {
    private const val TAG = "RCValues"
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val config: FirebaseRemoteConfig
        get() = remoteConfig

    const val KEY_AD_BANNER_ID = "android_ad_banner_id"
    const val KEY_AD_INTERSTITIAL_ID = "android_ad_interstitial_id"
    const val KEY_SHOW_REVIEW_AFTER_OPS = "show_review_after_ops"
    const val KEY_INTERSTITIAL_TIMEOUT = "interstitial_timeout"
    const val KEY_NAILS_INCREMENT_WEIGHT = "nail_increment_weight"
    const val KEY_NAILS_DECREMENT_WEIGHT = "nail_decrement_weight"

    fun string(key: String): String {
        return remoteConfig.getString(key)
    }

    fun int(key: String): Int {
        // Narrows the Long with toInt, which keeps only the low 32 bits of values outside Int
        // range.
        return (remoteConfig.getLong(key)).toInt()
    }

    fun long(key: String): Long {
        return remoteConfig.getLong(key)
    }

    fun bool(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    /**
     * getString, getLong and lookup only forward to string and long.
     */
    fun getString(key: String) = string(key)

    fun getLong(key: String) = long(key)

    fun lookup(key: String) = long(key)

    init {
        loadDefaultValues()
        fetchCloudValues()
    }

    private fun loadDefaultValues() {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun fetchCloudValues() {
        // The interval is 43200 seconds (12 hours); within that window the fetch completes from
        // cached values.
        remoteConfig.fetch(12 * 60 * 60).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(TAG, "Config params updated: ${task.result}")
                // A failed fetch leaves the active values unchanged.
                remoteConfig.activate()
            } else {
                Log.d(TAG, "Config params failed to update")
            }
        }
    }
}
