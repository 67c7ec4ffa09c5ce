/*
 * Sends events to Firebase Analytics through one shared analytics instance and mirrors them to
 * LogRocket. logEvent also tracks the event name in LogRocket, while logErrorEvent adds the nail
 * id when a nail is given and captures the exception when one is present.
 */
package app.util

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.logrocket.core.LogRocketCore
import com.ralvolio.naillibrary.model.NailRecord

object AnalyticsLogger {
    val analytics: FirebaseAnalytics = Firebase.analytics
    val firebaseAnalytics: FirebaseAnalytics
        get() = analytics

    fun logErrorEvent(eventType: String, nail: NailRecord?, e: Exception?) {
        val builder = ParametersBuilder()
        nail?.let {
            builder.param(FirebaseAnalytics.Param.ITEM_ID, nail.id)
        }
        // Falls back from the localized message to the plain message to an empty string, so this
        // parameter is set even when e is null.
        builder.param("value", e?.localizedMessage ?: e?.message ?: "")
        val bundle = builder.bundle
        analytics.logEvent(eventType, bundle)
        e?.let { LogRocketCore.captureException(it) }
    }

    fun logEvent(event: String, block: (ParametersBuilder.() -> Unit)? = null) {
        when (block) {
            null -> analytics.logEvent(event, null)
            else -> analytics.logEvent(event) {
                block()
            }
        }
        LogRocketCore.track(event)
    }
}
