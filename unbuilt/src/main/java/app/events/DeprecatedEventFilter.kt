/*
 * Removes events whose names are marked deprecated in remote settings. initialize parses the
 * settings JSON into a set of deprecated event names plus DeprecatedConfig entries for events that
 * only have deprecated parameters; filterDeprecated then deletes matching events in place.
 * Filtering does nothing until enabled is true, and both methods return early while CrashGuard
 * reports this object as crashing, sending other failures to CrashGuard.handle.
 */
package app.events

import com.facebook.appevents.f_2
import com.facebook.internal.a0_2
import com.facebook.internal.p_2
import com.facebook.m_2
import crashguard.CrashGuard
import org.json.JSONObject

internal object DeprecatedEventFilter {
    var enabled = false
    private val deprecatedConfigs = mutableListOf<DeprecatedConfig>()
    private val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun filterDeprecated(events: ArrayList<f_2>) {
        if (CrashGuard.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // The explicit iterator lets matching events be removed during the loop without a
            // concurrent-modification error.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val param = iterator.next()
                if (deprecatedEventNames.contains(param.e)) {
                    iterator.remove()
                }
            }
        } catch (th: Throwable) {
            CrashGuard.handle(
                DeprecatedEventFilter::class.java,
                th
            )
        }
    }

    /**
     * Only deprecatedConfigs is cleared on each call, so names added to deprecatedEventNames stay
     * across repeated initializations.
     */
    @Synchronized
    fun initialize() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            val data =
                p_2.h(
                    m_2.b(),
                    false
                ) ?: return
            val eventDetectionConfig = data.l
            if (eventDetectionConfig != null && eventDetectionConfig.isNotEmpty()) {
                val json = JSONObject(eventDetectionConfig)
                deprecatedConfigs.clear()
                // For settings {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}},
                // "a" joins the name set and "b" gets a DeprecatedConfig whose params come from
                // a0_2.z over ["x"]; a missing array leaves an empty list.
                for (key in json.keys()) {
                    // getJSONObject throws when a value is not an object, so one bad entry ends
                    // the loop through the Exception handler, keeping entries added before it.
                    val jsonObject = json.getJSONObject(key)
                    if (jsonObject != null) {
                        if (jsonObject.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            val paramsJsonArray = jsonObject.optJSONArray("deprecated_param")
                            val deprecatedParams = ArrayList<String>()
                            val deprecatedConfig = DeprecatedConfig(key, deprecatedParams)
                            if (paramsJsonArray != null) {
                                deprecatedConfig.deprecatedParams = a0_2.z(paramsJsonArray)
                            }
                            deprecatedConfigs.add(deprecatedConfig)
                        }
                    }
                }
            }
        } catch (th: Exception) {
            // Malformed settings are ignored.
        } catch (th: Throwable) {
            CrashGuard.handle(
                this,
                th
            )
        }
    }
}
