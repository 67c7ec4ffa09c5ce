// Stand-in for Firebase Analytics (not served here): events and screen views go to Logcat under
// the tag "FirebaseAnalytics"; nothing is sent anywhere.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "event $name {$text}")
    }

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        Log.i(TAG, "screen $screenName ($screenClassOverride) in ${activity.javaClass.simpleName}")
    }

    object Event {
        const val TUTORIAL_BEGIN = "tutorial_begin"
        const val TUTORIAL_COMPLETE = "tutorial_complete"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val VALUE = "value"
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /**
         * Here the context is ignored and may be null, and every call returns one shared instance.
         * The real getInstance needs a non-null Context.
         */
        @JvmStatic
        fun getInstance(context: Context?): FirebaseAnalytics = instance
    }
}
