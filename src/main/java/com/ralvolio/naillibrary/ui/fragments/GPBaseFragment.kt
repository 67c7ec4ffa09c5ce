/*
 * Base for the app's fragments. Each time one resumes, it lets the activity follow the user's
 * rotation setting and reports the screen to Firebase Analytics.
 */
package com.ralvolio.naillibrary.ui.fragments

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvolio.naillibrary.services.AnalyticsService

abstract class GPBaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        // For a subclass named GalleryFragment, the screen name is Gallery and the screen class is
        // GalleryFragment.
        AnalyticsService.firebaseAnalytics.setCurrentScreen(
            requireActivity(),
            this::class.java.simpleName.removeSuffix("Fragment"),
            this::class.java.simpleName
        )
    }
}
