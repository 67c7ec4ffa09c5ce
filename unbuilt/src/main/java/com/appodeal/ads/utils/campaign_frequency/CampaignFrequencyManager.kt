/*
 * Holds the frequency-cap settings for one campaign and gives each instance a
 * CampaignFrequencyStorage keyed by its campaignId. The companion's saveCampaignFrequencies loads
 * every stored frequency entry and prunes it in place with pruneOldTimestamps. It then passes two
 * save jobs to s0_2.D: one with the pruned JSON and one with the current time. A failure at any
 * stage is logged rather than thrown.
 */
package com.appodeal.ads.utils.campaign_frequency

import com.appodeal.ads.storage.SaveCampaignsJob
import com.appodeal.ads.storage.SaveLastUpdateJob
import com.appodeal.ads.utils.Log
import com.google.android.play.core.assetpacks.s0_2
import org.json.JSONArray
import org.json.JSONObject

class CampaignFrequencyManager(
    val adType: String,
    val campaignId: String,
    val bundleId: String,
    val maxPerSession: Int,
    val maxPerHour: Int,
    val maxPerDay: Int,
    val minIntervalSec: Int,
    val totalLimit: Int,
    val isEnabled: Boolean,
    val isPersistent: Boolean
) {

    companion object {
        val campaignCache: HashMap<String, Any> = HashMap()

        fun saveCampaignFrequencies() {
            try {
                CampaignFrequencyStorage.loadAllFrequencies().let { freqJson ->
                    pruneOldTimestamps(freqJson)
                    freqJson
                }.let { freqJson ->
                    val mainPrefs = CampaignFrequencyStorage.storage.localStorage
                    try {
                        // The pruned-campaigns job is passed first and the last-update job,
                        // carrying the current epoch milliseconds, second; an exception from
                        // either is logged by the inner catch.
                        s0_2.D(mainPrefs.getScope(), null, 0, SaveCampaignsJob(mainPrefs, freqJson, null), 3)
                        val now = System.currentTimeMillis()
                        s0_2.D(mainPrefs.getScope(), null, 0, SaveLastUpdateJob(mainPrefs, now, null), 3)
                    } catch (e: Exception) {
                        Log.log(e)
                    }
                }
            } catch (e: Exception) {
                Log.log(e)
            }
        }

        // Keeps at most the 20 latest timestamps (in minutes) per entry, drops those
        // older than 30 days and removes entries that end up empty.
        fun pruneOldTimestamps(campaignsJson: JSONObject) {
            val keysIterator = campaignsJson.keys()
            while (keysIterator.hasNext()) {
                try {
                    val campaignId = keysIterator.next()
                    // The stored values are JSONObjects, so getString returns their text and this
                    // line parses a fresh copy; edits reach campaignsJson only through the put
                    // further down.
                    val freqJson =
                        JSONObject(campaignsJson.getString(campaignId))
                    val freqKeysIterator = freqJson.keys()
                    while (freqKeysIterator.hasNext()) {
                        val key = freqKeysIterator.next()
                        var freqJsonArray = freqJson.getJSONArray(key)

                        val clipped = mutableListOf<Int>().apply {
                            for (i in 0 until freqJsonArray.length()) {
                                add(freqJsonArray.getInt(i))
                            }
                        }
                        clipped.sort()
                        // Sorting ascending and then slicing keeps the newest 20; with 25 stamps,
                        // startIndex is 5 and indices 5 through 24 remain.
                        val startIndex = maxOf(clipped.size - 20, 0)
                        val clippedStamps = clipped.subList(startIndex, clipped.size)

                        val iter = clippedStamps.iterator()
                        // Despite its name, hour counts minutes since the epoch, in the same unit
                        // as the stored stamps.
                        val hour = (System.currentTimeMillis() / 1000 / 60)
                        while (iter.hasNext()) {
                            val stamp = iter.next()
                            // 60 * 60 * 12 is 43,200 minutes, which is 30 days; with hour at
                            // 1,000,000, every stamp below 956,800 is removed. Removing through
                            // the subList iterator also shrinks clippedStamps.
                            if (stamp < hour - 60 * 60 * 12) {
                                iter.remove()
                            }
                        }
                        if (clippedStamps.size > 0) {
                            freqJsonArray = JSONArray(clippedStamps)
                            freqJson.put(key, freqJsonArray)
                        } else {
                            freqKeysIterator.remove()
                        }
                    }
                    if (freqJson.length() > 0) {
                        campaignsJson.put(campaignId, freqJson)
                    } else {
                        keysIterator.remove()
                    }
                } catch (e: Exception) {
                    // A malformed campaign entry is logged and left unchanged, and the loop
                    // continues with the next one.
                    Log.log(e)
                }
            }
        }
    }

    val frequencyStorage = CampaignFrequencyStorage(campaignId)
}
