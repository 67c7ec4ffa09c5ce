package com.ralvolio.naillibrary.services

import androidx.preference.PreferenceManager
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.R

object SettingsService {

    const val KEY_AUTO_DELETE_SAVED_NAILS = "auto_delete_saved_nails"
    const val KEY_DAYS_TOO_SAVED_NAILS = "days_to_keep_saved_nails"
    const val KEY_NOTIF_NAILS_OF_THE_WEEK_ENABLED = "notif_nails_of_the_week_enabled"

    private val prefs = PreferenceManager.getDefaultSharedPreferences(NailsLibApp.application)

    /**
     * Defaults to on, as does the weekly notification.
     */
    var autoDeleteSavedNails: Boolean
        get() = prefs.getBoolean(KEY_AUTO_DELETE_SAVED_NAILS, true)
        set(value) = prefs.edit().putBoolean(KEY_AUTO_DELETE_SAVED_NAILS, value).apply()

    /**
     * Stored as a string and parsed on every read, so a non-numeric value throws
     * NumberFormatException. The default comes from a string resource.
     */
    var daysToKeepSavedNails: Int
        get() {
            return prefs.getString(KEY_DAYS_TOO_SAVED_NAILS, NailsLibApp.application.getString(R.string.days_to_keep_nails_default))!!.toInt()
        }
        set(value) = prefs.edit().putString(KEY_DAYS_TOO_SAVED_NAILS, value.toString()).apply()

    var nailsOfTheWeekNotifEnabled: Boolean
        get() = prefs.getBoolean(KEY_NOTIF_NAILS_OF_THE_WEEK_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_NOTIF_NAILS_OF_THE_WEEK_ENABLED, value).apply()
}
