/*
 * Reads campaign frequency JSON from the CampaignFrequency preferences of StorageHolder's local
 * storage. An instance reads the single entry stored under its campaignId. The companion gathers
 * every entry into one JSONObject keyed by preference key.
 */
package com.appodeal.ads.utils.campaign_frequency

import com.appodeal.ads.storage.PreferencesType
import com.appodeal.ads.storage.StorageHolder
import com.appodeal.ads.utils.Log
import ii.u0_2
import org.json.JSONObject

class CampaignFrequencyStorage(val campaignId: String) {

    fun loadFrequency(): JSONObject? {
        val data = storage.localStorage
            .getInstance(PreferencesType.CampaignFrequency)
            .getString(campaignId, null)
        // A missing or empty value gives null without any parsing, and text that fails to parse is
        // logged and also gives null.
        return if (data.isNullOrEmpty()) {
            null
        } else {
            try {
                JSONObject(data)
            } catch (exception: Exception) {
                Log.log(exception)
                null
            }
        }
    }

    companion object {

        val storage = StorageHolder

        fun loadAllFrequencies(): JSONObject {
            // Preference values that are not Strings are dropped before the pairs reach u0_2.o.
            return u0_2.o(
                storage.localStorage.getInstance(PreferencesType.CampaignFrequency).all
                    .filterValues { it is String }
                    .map { it.key to it.value as String }).let { freqMap ->
                JSONObject().also { json ->
                    freqMap.forEach {
                        // An entry whose text is not valid JSON is logged and left out, while the
                        // other entries are still added.
                        try {
                            json.put(it.key, JSONObject(it.value))
                        } catch (exception: Exception) {
                            Log.log(exception)
                        }
                    }
                }
            }

        }

    }

}
