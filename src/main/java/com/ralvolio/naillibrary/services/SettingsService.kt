/*
 * Gives typed access to the app's default shared preferences for several settings: auto-deleting
 * saved nails, how many days to keep them, the weekly nails notification switch, earned free
 * swipes and the count of unseen saved nails. Each getter reads the preferences at call time, and
 * each setter applies its write asynchronously. Several functions are aliases that forward to the
 * same property.
 */
package com.ralvolio.naillibrary.services

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.R

object SettingsService {

    const val KEY_AUTO_DELETE_SAVED_NAILS = "auto_delete_saved_nails"
    const val KEY_DAYS_TOO_SAVED_NAILS = "days_to_keep_saved_nails"
    const val KEY_NOTIF_NAILS_OF_THE_WEEK_ENABLED = "notif_nails_of_the_week_enabled"

    /** The app's default preferences; read each time, so it follows the running application. */
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(NailsLibApp.application)
    val preferences: SharedPreferences
        get() = prefs
    val sharedPreferences: SharedPreferences
        get() = prefs

    var autoDeleteSavedNails: Boolean
        get() = prefs.getBoolean(KEY_AUTO_DELETE_SAVED_NAILS, true)
        set(value) = prefs.edit().putBoolean(KEY_AUTO_DELETE_SAVED_NAILS, value).apply()

    var daysToKeepSavedNails: Int
        get() {
            // The value is stored as a string and parsed on every read, so a non-numeric stored
            // value makes toInt throw. When nothing is stored, the default string resource is
            // parsed instead, so a resource of "7" yields 7.
            return prefs.getString(KEY_DAYS_TOO_SAVED_NAILS, NailsLibApp.application.getString(R.string.days_to_keep_nails_default))!!.toInt()
        }
        set(value) = prefs.edit().putString(KEY_DAYS_TOO_SAVED_NAILS, value.toString()).apply()

    var nailsOfTheWeekNotifEnabled: Boolean
        get() = prefs.getBoolean(KEY_NOTIF_NAILS_OF_THE_WEEK_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_NOTIF_NAILS_OF_THE_WEEK_ENABLED, value).apply()

    fun setNotificationsEnabled(enabled: Boolean) {
        nailsOfTheWeekNotifEnabled = enabled
    }

    fun setEnabled(enabled: Boolean) = setNotificationsEnabled(enabled)

    /** Swipes earned beyond the daily free ones (a rewarded video adds to them). */
    fun getFreeSwipesAvailable(): Int = prefs.getInt(KEY_FREE_SWIPES_AVAILABLE, 0)

    fun getFreeSwipes(): Int = getFreeSwipesAvailable()

    /** Saved nails the gallery has not shown yet; the gallery resets it to 0 when it opens. */
    var unseenSavedNails: Int
        get() = prefs.getInt(KEY_UNSEEN_SAVED_NAILS, 0)
        set(value) = prefs.edit().putInt(KEY_UNSEEN_SAVED_NAILS, value).apply()

    fun setUnseenSavedNailsCount(count: Int) {
        unseenSavedNails = count
    }

    /**
     * This is an alias of setUnseenSavedNailsCount, so save(3) sets the unseen count to 3, as
     * setCounter(3) does.
     */
    fun save(count: Int) = setUnseenSavedNailsCount(count)

    fun setCounter(count: Int) = setUnseenSavedNailsCount(count)

    /**
     * These keys are declared below the code that uses them, which works because const vals are
     * compile-time constants.
     */
    const val KEY_FREE_SWIPES_AVAILABLE = "number_of_free_swipes_available"
    const val KEY_UNSEEN_SAVED_NAILS = "number_of_unseen_saved_nails"
}
