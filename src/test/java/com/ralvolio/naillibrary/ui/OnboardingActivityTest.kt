/*
 * Walks OnboardingActivity's intro through its bottom bar and checks what finishing it leaves
 * behind. It checks the stored onboarding flag, the analytics events and the Pro Access dialog
 * that follows. Events are read back from the log lines that Firebase Analytics writes under its
 * tag. The buttons are found by their position in the view tree, not by id, so both tests depend
 * on the layout's child order.
 */
package com.ralvolio.naillibrary.ui

import android.widget.Button
import android.widget.LinearLayout
import app.paywall.PaywallFragment
import com.ralvolio.naillibrary.AppStart
import com.ralvolio.naillibrary.services.SettingsService
import com.ralvolio.naillibrary.ui.activities.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Log lines look like "event name {params}". Cutting at " {" leaves "event name", so checks
     * ignore the parameters.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(" {") }

    /** The Skip and Next/Done buttons of the intro's bottom bar. */
    private fun buttons(activity: OnboardingActivity): Pair<Button, Button> {
        // The content view's first child is the root LinearLayout, and its child at index 1 is the
        // bottom bar. Any change to that order breaks this lookup.
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        val bar = root.getChildAt(1) as LinearLayout
        // Skip is the bar's child 0 and Next/Done is child 1.
        return bar.getChildAt(0) as Button to bar.getChildAt(1) as Button
    }

    /**
     * Closes every activity opened through AppStart, so the next test starts with none left open.
     */
    @After
    fun close() = AppStart.closeAll()

    @Test
    fun doneStoresTheFlagLogsAndShowsTheProDialogWhoseCloseFinishes() {
        val activity = AppStart.open(OnboardingActivity::class.java)
        AppStart.settle()
        assertTrue("event tutorial_begin" in events())
        // Nothing is stored before the intro ends, so the later true value comes from the
        // finishing click.
        assertFalse(SettingsService.prefs.getBoolean("onboarding_complete", false))

        val (_, next) = buttons(activity)
        // The intro has two pages: one click on Next reaches the last page, where the same button
        // reads Done.
        assertEquals("Next", next.text)
        next.performClick()
        AppStart.settle()
        assertEquals("Done", next.text)
        next.performClick()
        AppStart.settle()

        assertTrue(SettingsService.prefs.getBoolean("onboarding_complete", false))
        assertTrue("event tutorial_complete" in events())
        val dialog = activity.supportFragmentManager.findFragmentByTag("ProAccessInfoDialogFragment") as PaywallFragment
        // dismissAndNotify closes the dialog and tells its host, which is expected to finish the
        // onboarding screen in turn.
        dialog.dismissAndNotify()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipStoresTheFlagAndLogsTutorialSkipped() {
        val activity = AppStart.open(OnboardingActivity::class.java)
        // Skip is pressed before any settling, so it works even while the intro is still starting.
        buttons(activity).first.performClick()
        AppStart.settle()

        assertTrue(SettingsService.prefs.getBoolean("onboarding_complete", false))
        assertTrue("event tutorial_skipped" in events())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ProAccessInfoDialogFragment") is PaywallFragment)
    }
}
