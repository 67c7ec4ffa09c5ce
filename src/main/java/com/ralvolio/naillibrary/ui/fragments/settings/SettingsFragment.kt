/*
 * Builds the settings screen from root_preferences and wires each preference to a handler once the
 * screen is inflated. Preferences are found lazily through PreferenceLookup, so
 * onCreatePreferences must inflate the XML before setupPreferences touches any of them. The
 * notification switch subscribes to or unsubscribes from a messaging topic, and on Android 13 and
 * later it first asks for the notification permission through the launcher. Purchase offerings
 * load asynchronously into a category that stays hidden when there is no current offering. onStart
 * checks the permission again on every start and turns notifications off if it has been withdrawn.
 */
package com.ralvolio.naillibrary.ui.fragments.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.ralvolio.naillibrary.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

import app.settings2.OfferingsPreferenceFiller
import app.settings2.PreferenceLookup
import app.settings2.SettingsListener
import app.util.ConsentHelper

import base.BasePreferenceFragment

class SettingsFragment : BasePreferenceFragment() {

    /**
     * The lookup runs on first access. It needs the screen inflated in onCreatePreferences, and
     * the key must exist in root_preferences, or the cast throws.
     */
    private val saveSwitch: SwitchPreferenceCompat by lazy {
        PreferenceLookup(this, 0)() as SwitchPreferenceCompat
    }

    /**
     * Each lazy property below uses the same pattern with its own PreferenceLookup index; an index
     * whose preference has another type makes the cast throw on first access.
     */
    val deleteAfterPref: ListPreference by lazy {
        PreferenceLookup(this, 1)() as ListPreference
    }
    val notificationSwitch: SwitchPreferenceCompat by lazy {
        PreferenceLookup(this, 5)() as SwitchPreferenceCompat
    }
    private val pinterestPref: Preference by lazy {
        PreferenceLookup(this, 6)() as Preference
    }
    private val instagramPref: Preference by lazy {
        PreferenceLookup(this, 3)() as Preference
    }
    private val facebookPref: Preference by lazy {
        PreferenceLookup(this, 2)() as Preference
    }
    private val privacyPref: Preference by lazy {
        PreferenceLookup(this, 7)() as Preference
    }
    private val termsPref: Preference by lazy {
        PreferenceLookup(this, 9)() as Preference
    }
    private val feedbackPref: Preference by lazy {
        PreferenceLookup(this, 8)() as Preference
    }
    private val manageTagsPref: Preference by lazy {
        PreferenceLookup(this, 4)() as Preference
    }

    /**
     * Registered in a property initializer so that it happens before the fragment is created,
     * which registerForActivityResult requires. The request is only launched on Android 13 and
     * later, so the version check just mirrors that. A denial unchecks the switch that the change
     * listener had already let turn on.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isGranted) {
                subscribeToWeeklyTopic()
            } else {
                notificationSwitch.isChecked = false
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before setupPreferences, because every lazy lookup reads this inflated screen.
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        this.setupPreferences()
    }

    private fun setupPreferences() {
        //Setup preferences
        saveSwitch.onPreferenceChangeListener = SettingsListener(this, 0)


        // A missing key counts as enabled. The value is read once here, and nothing in this method
        // re-reads it later.
        val autoDeleteEnabled =
            ConsentHelper.sharedPreferences.getBoolean("auto_delete_saved_nails", true)

        if (autoDeleteEnabled) {
            deleteAfterPref.isEnabled = true
        } else if (!autoDeleteEnabled) {
            deleteAfterPref.isEnabled = false
        }

        // Returning true lets every chosen value be stored without any further check.
        deleteAfterPref.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                true
            }

        // With no context, the offerings fetch is skipped. With 10 top-level entries, the lookup
        // below reads index 6; if that entry is not a PreferenceCategory, the cast throws.
        context?.let { c ->
            preferenceScreen.let { pre ->
                // The purchase offerings go into the fourth-to-last category.
                val prefCat = pre.getPreference(pre.preferenceCount - 4) as PreferenceCategory
                // Both callbacks run after the call returns. An error only shows a toast and
                // leaves the category as it is in the XML. On success the category is hidden when
                // offerings.current is null, and is then handed to the filler in either case.
                Purchases.sharedInstance.getOfferingsWith(
                    { error -> Toast.makeText(c, error.message, Toast.LENGTH_SHORT).show() },
                    { offerings ->
                    prefCat.isVisible = offerings.current != null
                    OfferingsPreferenceFiller(this, prefCat)(offerings)
                }
                )
            }
        }

        context?.let { c ->
            notificationSwitch.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any? ->
                    val switchValue = newValue == true
                    if (switchValue) {
                        // The permission is requested only on Android 13 and later when it is not
                        // yet granted; otherwise the subscribe starts at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            ContextCompat.checkSelfPermission(
                                c,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            //Request notification permission.
                            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            subscribeToWeeklyTopic()
                        }
                    } else {
                        //Unsubscribe from pushes...
                        ConsentHelper.setEnabled(false)
                        // The consent flag is cleared before the unsubscribe; a failed unsubscribe
                        // turns both back on.
                        FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(getString(R.string.topic_nails_of_the_week))
                            .addOnCompleteListener(SettingsListener(this, 0))
                    }
                    // Returning true stores the new switch state even while a permission request
                    // is still pending; the launcher callback reverts it on denial.
                    return@OnPreferenceChangeListener true
                }
        }

        // pinterestPref reuses index 0, which saveSwitch also uses, but here as a click listener
        // rather than a change listener.
        pinterestPref.onPreferenceClickListener = SettingsListener(this, 0)
        instagramPref.onPreferenceClickListener = SettingsListener(this, 1)
        facebookPref.onPreferenceClickListener = SettingsListener(this, 2)
        privacyPref.onPreferenceClickListener = SettingsListener(this, 3)
        termsPref.onPreferenceClickListener = SettingsListener(this, 4)
        feedbackPref.onPreferenceClickListener = SettingsListener(this, 5)
        manageTagsPref.onPreferenceClickListener = SettingsListener(this, 7)
    }

    /**
     * The ConsentHelper flag and the switch follow the subscribe result: a failed subscribe turns
     * both off.
     */
    fun subscribeToWeeklyTopic() {
        val messaging = FirebaseMessaging.getInstance()
        // The subscribe is asynchronous; this method returns before it completes.
        messaging.subscribeToTopic(getString(R.string.topic_nails_of_the_week))
            .addOnCompleteListener(SettingsListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title is set each time the view is created, so it is restored when returning to this
        // screen.
        requireActivity().title = this.getString(R.string.setting_title)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The background is applied only when super returns a view.
        view?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        return view
    }

    /**
     * Runs on every start, so a permission withdrawn in system settings while the app was away is
     * caught here. Below Android 13 no runtime permission exists, so pushes are always allowed
     * there.
     */
    override fun onStart() {
        super.onStart()
        //Check if permission was revoked.
        var canDoPush = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val perm = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (perm == PackageManager.PERMISSION_GRANTED) {
                canDoPush = true
            }
        } else {
            canDoPush = true
        }
        if (!canDoPush) {
            ConsentHelper.setEnabled(false)
            notificationSwitch.isChecked = false
            // The empty completion listener means a failed unsubscribe here does not turn the
            // switch back on, unlike the switch's own unsubscribe path.
            val messaging = FirebaseMessaging.getInstance()
            messaging.unsubscribeFromTopic(getString(R.string.topic_nails_of_the_week))
                .addOnCompleteListener { }
        }
    }
}
