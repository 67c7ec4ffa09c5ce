package app.util

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.logrocket.core.e0_2
import com.logrocket.core.f_2
import com.logrocket.core.s_2
import db.NailRecord

object AnalyticsLogger {
    val analytics: FirebaseAnalytics = Firebase.analytics

    fun logErrorEvent(eventType: String, nail: NailRecord?, e: Exception?) {
        val builder = ParametersBuilder()
        // The item id is added only when a nail is given.
        nail?.let {
            builder.param(FirebaseAnalytics.Param.ITEM_ID, nail.id)
        }
        // Falls back from the localized message to the plain message, then to an empty string, so
        // "value" is always set.
        builder.param("value", e?.localizedMessage ?: e?.message ?: "")
        val bundle = builder.bundle
        analytics.logEvent(eventType, bundle)
        e?.let { s_2.a(it) }
    }

    fun logEvent(eventType: String, block: (ParametersBuilder.() -> Unit)? = null) {
        when (block) {
            // With no block, the event is logged with no parameters.
            null -> analytics.logEvent(eventType, null)
            else -> analytics.logEvent(eventType) {
                block()
            }
        }
        e0_2.a(f_2(eventType))
    }
}
