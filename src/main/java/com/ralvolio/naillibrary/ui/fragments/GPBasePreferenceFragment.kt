/*
 * Base for preference screens that reports the screen to Firebase Analytics on each resume. The
 * screen is named by the class name minus a trailing Fragment, and orientation is left unchanged.
 */
package com.ralvolio.naillibrary.ui.fragments

import androidx.preference.PreferenceFragmentCompat
import com.ralvolio.naillibrary.services.AnalyticsService

abstract class GPBasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onResume() {
        super.onResume()

        AnalyticsService.firebaseAnalytics.setCurrentScreen(
            requireActivity(),
            this::class.java.simpleName.removeSuffix("Fragment"),
            this::class.java.simpleName
        )
    }
}
