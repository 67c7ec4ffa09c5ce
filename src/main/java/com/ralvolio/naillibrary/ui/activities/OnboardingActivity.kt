/*
 * Shows a two-slide intro with AppIntro and logs the tutorial's start. Done and Skip both set
 * "onboarding_complete" to true in OnboardingPrefs and log an analytics event. Both then show the
 * NailHelper dialog with an OnboardingFinishAction built with 0 for Done and 1 for Skip.
 */
package com.ralvolio.naillibrary.ui.activities

import android.os.Bundle
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import callbacks.OnboardingFinishAction

import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvolio.naillibrary.R

import app.nails2.NailHelper

import app.util.AnalyticsLogger
import utils.OnboardingPrefs

class OnboardingActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because window features have to be requested before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // A touch outside the window does not finish the Activity.
        setFinishOnTouchOutside(false)

        addSlide(AppIntroFragment.newInstance(
            title = "Welcome",
            description =  getString(R.string.onboarding_welcome),
            imageDrawable = R.drawable.carousel,
            ContextCompat.getColor(this, R.color.colorPrimaryDark)
            )
        )
        addSlide(AppIntroFragment.newInstance(
            title = "Gallery",
            description =  getString(R.string.onboarding_gallery),
            imageDrawable = R.drawable.image_gallery,
            ContextCompat.getColor(this, R.color.colorPrimaryDark)
            )
        )

        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, null)
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // apply writes to disk asynchronously, but the in-memory value changes at once, so a read
        // right after sees true.
        OnboardingPrefs.prefs.edit().putBoolean("onboarding_complete", true).apply()
        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null)
        NailHelper.newConfig(OnboardingFinishAction(this, 0)).show(
            supportFragmentManager,
            "ProAccessInfoDialogFragment"
        )
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        OnboardingPrefs.prefs.edit().putBoolean("onboarding_complete", true).apply()
        // A custom event name rather than a FirebaseAnalytics constant, so skips are counted apart
        // from TUTORIAL_COMPLETE.
        AnalyticsLogger.logEvent("tutorial_skipped", null)
        NailHelper.newConfig(OnboardingFinishAction(this, 1)).show(
            supportFragmentManager,
            "ProAccessInfoDialogFragment"
        )
    }
}
