/*
 * Exercises SettingsFragment as it appears under NavActivity's settings tab. It checks each
 * preference's effect on SettingsService, on analytics events, on dialogs and on started
 * activities. openSettings launches the activity, switches tabs and returns the single fragment in
 * the nav host. Preferences are then found by key, and analytics events are read back from the
 * FirebaseAnalytics log tag. The notification switch depends on the POST_NOTIFICATIONS grant, so
 * each of those tests sets it before opening the screen.
 */
package com.ralvolio.naillibrary.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvolio.naillibrary.AppStart
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.services.SettingsService
import com.ralvolio.naillibrary.ui.activities.NavActivity
import com.ralvolio.naillibrary.ui.fragments.settings.SettingsFragment
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set again by every openSettings call, so it always refers to the most recently launched
     * NavActivity.
     */
    private lateinit var activity: NavActivity

    private fun openSettings(): SettingsFragment {
        // Each call launches a new activity, so a second call shows the screen as rebuilt from the
        // current state.
        activity = AppStart.launch(app)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.settingsFragment
        AppStart.settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // single() fails if the nav host holds other than exactly one fragment, for example if the
        // tab switch had not finished.
        return host.childFragmentManager.fragments.single() as SettingsFragment
    }

    /**
     * A wrong key fails at once with a null-pointer error instead of later, at first use.
     */
    private fun <T : Preference> SettingsFragment.pref(key: String): T = findPreference<T>(key)!!

    /**
     * The space after the name keeps one event from matching another whose name merely begins with
     * it.
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event $event ") }

    /**
     * Closes every activity opened through AppStart, so the next test starts with none left open.
     */
    @After
    fun close() = AppStart.closeAll()

    @Test
    fun weeklyNailsSwitchUnsubscribesAndSubscribesTheTopic() {
        // With the permission granted, the switch starts checked, so the first click turns it off.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val switch = openSettings().pref<SwitchPreferenceCompat>("notif_nails_of_the_week_enabled")
        assertTrue(switch.isChecked)

        switch.performClick()
        AppStart.settle()
        assertFalse(SettingsService.nailsOfTheWeekNotifEnabled)
        assertTrue(logged("unsubscribed_from_nails_of_the_week"))

        // The second click restores the subscription. The switch and the setting must both read
        // true again, and the matching subscribe event must be logged.
        switch.performClick()
        AppStart.settle()
        assertTrue(switch.isChecked)
        assertTrue(SettingsService.nailsOfTheWeekNotifEnabled)
        assertTrue(logged("subscribed_to_nails_of_the_week"))
    }

    @Test
    fun weeklyNailsSwitchIsOffWithoutThePermissionAndAsksForIt() {
        // Denying the permission before launch makes the fragment's startup check find it missing.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val switch = openSettings().pref<SwitchPreferenceCompat>("notif_nails_of_the_week_enabled")
        // Without the permission the screen turns the switch and the setting off when it starts.
        assertFalse(switch.isChecked)
        assertFalse(SettingsService.nailsOfTheWeekNotifEnabled)
        // Reading requestCode here needs a request already on record from before the click. The
        // code is kept so that a new request can be told apart from it.
        val before = shadowOf(activity).lastRequestedPermission.requestCode

        switch.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // A changed request code shows the click asked for the permission on its own, instead of
        // just flipping the switch.
        assertTrue(request.requestCode != before)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
    }

    @Test
    fun autoDeleteSwitchEnablesTheDaysListThatTheCleanUpReads() {
        val settings = openSettings()
        val days = settings.pref<ListPreference>("days_to_keep_saved_nails")
        assertTrue(days.isEnabled)
        // Thirty days is the value read before anything is changed.
        assertEquals(30, SettingsService.daysToKeepSavedNails)

        settings.pref<SwitchPreferenceCompat>("auto_delete_saved_nails").performClick()
        AppStart.settle()
        // Turning auto-delete off disables the days list, because the count has no effect without
        // it.
        assertFalse(days.isEnabled)
        assertFalse(SettingsService.autoDeleteSavedNails)
        // The event is matched in full, including its parameter text, so the logged value must be
        // exactly false.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "event update_setting_auto_delete_nails {value=false}" })

        // The list stores its value as a string. SettingsService is expected to return it as the
        // Int 7.
        days.value = "7"
        assertEquals(7, SettingsService.daysToKeepSavedNails)
    }

    @Test
    fun manageTagsOpensTheTagManager() {
        val settings = openSettings()
        settings.pref<Preference>("manage_tags").performClick()
        AppStart.settle()
        // The tag manager opens on the fragment's parent manager under the tag
        // "tag_manager_dialog".
        assertNotNull(settings.parentFragmentManager.findFragmentByTag("tag_manager_dialog"))
    }

    @Test
    fun subscriptionRowsComeFromTheOfferingsAndOpenTheProDialogUntilPaid() {
        val settings = openSettings()
        val category = settings.pref<PreferenceCategory>("subscriptions")
        assertTrue(category.isVisible)
        // Rows are built from the offerings, so the first row here is the monthly product, with
        // its key and title.
        val row = category.getPreference(0)
        assertEquals("proaccess_monthly", row.key)
        assertEquals("Pro Access (monthly)", row.title)
        row.performClick()
        AppStart.settle()
        // Before payment, a tap on a row opens the Pro Access dialog.
        assertNotNull(settings.parentFragmentManager.findFragmentByTag("pro_access_dialog"))

        // After the entitlement is granted, the screen is opened again, so the row is rebuilt from
        // the paid state and is titled for managing the subscription.
        Purchases.sharedInstance.grantEntitlementForTest("proaccess", "proaccess_monthly")
        val paid = openSettings().pref<PreferenceCategory>("subscriptions").getPreference(0)
        assertEquals("Manage Subscription", paid.title)
    }

    @Test
    fun linksOpenTheirAddresses() {
        val settings = openSettings()
        for ((key, url) in listOf(
            "privacy_policy_link" to "https://www.app-site.example/privacy",
            "terms_of_use_link" to "https://www.app-site.example/terms",
            "instagram_link" to "https://www.instagram.com/",
        )) {
            settings.pref<Preference>(key).performClick()
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the activity its own click started.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
    }
}
