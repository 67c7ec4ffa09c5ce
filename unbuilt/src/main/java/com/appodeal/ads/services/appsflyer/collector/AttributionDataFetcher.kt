/*
 * Loads stored AppsFlyer conversion data and an attribution id and pushes each into the shared
 * AttributionState as soon as it succeeds. Both lookups go through one TaggedDispatcher: the
 * conversion JSON comes from its shared preferences, and the id comes from AppsFlyerLib or a
 * stored fallback. The lookups fail independently, and only the id result is returned.
 */
package com.appodeal.ads.services.appsflyer.collector

import android.content.Context
import com.appodeal.ads.ext.toMap
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appsflyer.AppsFlyerLib
import app.dispatch.TaggedDispatcher
import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal class AttributionDataFetcher(
    private val context: Context,
    private val state: AttributionState
) {

    suspend fun fetch(): Result<String> {
        val dispatcher = TaggedDispatcher(context)
        val conversionData = runCatching {
            val data = dispatcher.sharedPreferences.getString("attributionId", null)
                ?: throw IllegalArgumentException("No conversion data found")
            JSONObject(data).toMap()
        }

        conversionData.onSuccess { map ->
            state.appsFlyer.update { ServiceData.AppsFlyer(it.attributionId, map) }
        }

        val attributionId = runCatching {
            AppsFlyerLib.getInstance().getAppsFlyerUID(dispatcher.target)
                ?: dispatcher.sharedPreferences.getString("AF_INSTALLATION", null)
                ?: throw IllegalArgumentException("No AttributionId found")
        }

        // This runs after the conversion update, so copying it.conversionData keeps the map that
        // was just stored.
        attributionId.onSuccess { id ->
            state.appsFlyer.update { ServiceData.AppsFlyer(id, it.conversionData) }
        }

        return attributionId
    }
}
