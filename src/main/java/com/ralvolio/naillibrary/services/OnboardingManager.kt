/*
 * Persists one flag in the app's default shared preferences recording whether onboarding has
 * finished. It reads false until set, and writes are applied asynchronously.
 */
package com.ralvolio.naillibrary.services

import androidx.preference.PreferenceManager
import com.ralvolio.naillibrary.NailsLibApp

object OnboardingManager {

    const val KEY_ONBOARDING_COMPLETE = "onboarding_complete"

    private val prefs = PreferenceManager.getDefaultSharedPreferences(NailsLibApp.application)

    var onboardingComplete: Boolean
        get() = prefs.getBoolean(KEY_ONBOARDING_COMPLETE, false)
        set(value) = prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETE, value).apply()
}
