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

import app.util.ConsentHelper

import base.BasePreferenceFragment

class SettingsFragment : BasePreferenceFragment() {

    /**
     * The lookup runs on first access. It needs the screen inflated in onCreatePreferences, and
     * the key must exist in root_preferences, or the !! throws.
     */
    private val saveSwitch: SwitchPreferenceCompat by lazy {
        findPreference<SwitchPreferenceCompat>("auto_delete_saved_nails")!!
    }

    private val deleteAfterPref: ListPreference by lazy {
        findPreference<ListPreference>("delete_saved_nails_after")!!
    }
    private val notificationSwitch: SwitchPreferenceCompat by lazy {
        findPreference<SwitchPreferenceCompat>("notifications")!!
    }
    private val aboutPref: Preference by lazy {
        findPreference<Preference>("about")!!
    }
    private val privacyPref: Preference by lazy {
        findPreference<Preference>("privacy_policy")!!
    }
    private val termsPref: Preference by lazy {
        findPreference<Preference>("terms_of_use")!!
    }
    private val contactPref: Preference by lazy {
        findPreference<Preference>("contact_us")!!
    }
    private val rateAppPref: Preference by lazy {
        findPreference<Preference>("rate_app")!!
    }
    private val sharePref: Preference by lazy {
        findPreference<Preference>("share_app")!!
    }
    private val restorePref: Preference by lazy {
        findPreference<Preference>("restore_purchases")!!
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment reaches CREATED.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isGranted) {
                subscribeToWeeklyTopic()
            } else {
                // The change listener already returned true and stored the checked value, so a
                // denial has to uncheck the switch here.
                notificationSwitch.isChecked = false
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before setupPreferences, because every lazy lookup needs this inflated screen.
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        this.setupPreferences()
    }

    private fun setupPreferences() {
        //Setup preferences
        saveSwitch.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue: Any? ->
                deleteAfterPref.v(newValue == true)
                return@OnPreferenceChangeListener true
            }


        // A key that was never written reads as true. The change listener fires only on user
        // edits, so this sets the starting state.
        val autoDeleteEnabled =
            ConsentHelper.sharedPreferences.getBoolean("auto_delete_saved_nails", true)

        if (autoDeleteEnabled) {
            deleteAfterPref.v(true)
        } else if (!autoDeleteEnabled) {
            deleteAfterPref.v(false)
        }

        deleteAfterPref.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                true
            }

        context?.let { c ->
            preferenceScreen.let { pre ->
                // The purchase offerings go into the fourth-to-last category.
                val prefCat = pre.getPreference(pre.preferenceCount - 4) as PreferenceCategory
                // Visibility changes only once offerings arrive. On error the category keeps its
                // XML visibility and the message is toasted.
                Purchases.sharedInstance.getOfferingsWith(
                    { error -> Toast.makeText(c, error.message, Toast.LENGTH_SHORT).show() },
                    { offerings -> prefCat.isVisible = offerings.current != null }
                )
            }
        }

        context?.let { c ->
            notificationSwitch.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any? ->
                    val switchValue = newValue == true
                    if (switchValue) {
                        // Below API 33 there is no runtime notification permission, so the
                        // subscription goes ahead directly.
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
                        // The consent flag is cleared before the unsubscribe, and the unsubscribe
                        // result is not awaited.
                        FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(getString(R.string.topic_nails_of_the_week))
                    }
                    // Accepting the change shows the switch checked while the permission prompt is
                    // pending. The launcher callback unchecks it on denial.
                    return@OnPreferenceChangeListener true
                }
        }

        aboutPref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                true
            }

        privacyPref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                true
            }

        termsPref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                true
            }

        contactPref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                true
            }
        rateAppPref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                true
            }
        sharePref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                true
            }
        restorePref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                true
            }
    }

    /**
     * The ConsentHelper flag follows the subscribe result. A failed subscribe leaves the switch
     * checked but the flag false.
     */
    fun subscribeToWeeklyTopic() {
        val messaging = FirebaseMessaging.getInstance()
        messaging.subscribeToTopic(getString(R.string.topic_nails_of_the_week))
            .addOnCompleteListener { task ->
                ConsentHelper.setEnabled(task.isSuccessful)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().title = this.getString(R.string.setting_title)
        var v: View? = null

        val vv = super.onCreateView(inflater, container, savedInstanceState)
        vv.let { view ->
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            v = view
        }
        return v
    }

    /**
     * This runs on every return to the screen, so it catches a permission revoked in system
     * settings meanwhile.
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
        // This only turns push off. A granted permission does not subscribe again here.
        if (!canDoPush) {
            ConsentHelper.setEnabled(false)
            notificationSwitch.isChecked = false
            val messaging = FirebaseMessaging.getInstance()
            messaging.unsubscribeFromTopic(getString(R.string.topic_nails_of_the_week))
                .addOnCompleteListener { }
        }
    }
}
