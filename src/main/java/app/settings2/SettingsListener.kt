/*
 * Handles three kinds of callback for a SettingsFragment, each switched on the integer kind given
 * at construction: completion of a Task<Void> for the nails-of-the-week topic, clicks on
 * preference rows, and changes to the auto-delete switch. The same kind number means different
 * things per callback. In onComplete, 0 is an unsubscribe and anything else a subscribe. In
 * onPreferenceClick it picks a link, the help conversation, the tag manager or the paywall; kind
 * 8, as OfferingsPreferenceFiller passes it, reaches the paywall. onPreferenceChange does not read
 * kind at all. It writes to the fragment's notificationSwitch and deleteAfterPref and to
 * ConsentHelper's notification flag.
 */
package app.settings2

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.paywall.PaywallFragment
import app.util.AnalyticsLogger
import app.util.ConsentHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.helpshift.Helpshift
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.fragments.settings.SettingsFragment
import com.ralvolio.naillibrary.ui.fragments.tag_manager.TagManagerDialogFragment
import kotlinx.coroutines.launch
import timber.log.Timber
import wb.StringResources

class SettingsListener(val fragment: SettingsFragment, val kind: Int) : OnCompleteListener<Void>,
    Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                if (task.isSuccessful) {
                    val context = NailsLibApp.app
                    // The analytics event is sent only when the task succeeded; a failure goes
                    // only to the debug log.
                    bundleOf(
                        "content_type" to "setting"
                    ).also { bundle -> FirebaseAnalytics.getInstance(context).logEvent("unsubscribed_from_nails_of_the_week", bundle) }
                    Timber.d("Successfully unsubscribed to " + context.getString(R.string.topic_nails_of_the_week))

                } else {
                    val context = NailsLibApp.app
                    Timber.d("Failed to unsubscribe to " + context.getString(R.string.topic_nails_of_the_week) + " topic")
                    // The topic change failed, so restore the previous state
                    ConsentHelper.setNotificationsEnabled(true)
                    fragment.notificationSwitch.isChecked = true
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val context = NailsLibApp.app
                    bundleOf(
                        "content_type" to "setting"
                    ).also { bundle -> FirebaseAnalytics.getInstance(context).logEvent("subscribed_to_nails_of_the_week", bundle) }
                    Timber.d("Successfully subscribed to " + context.getString(R.string.topic_nails_of_the_week))
                } else {
                    val context = NailsLibApp.app
                    Timber.d("Failed to subscribe to " + context.getString(R.string.topic_nails_of_the_week) + " topic")
                    // The topic change failed, so restore the previous state
                    ConsentHelper.setNotificationsEnabled(false)
                    fragment.notificationSwitch.isChecked = false
                }
            }
        }
    }

    /**
     * Kinds 0 to 4 open a link from the string resources with ACTION_VIEW. Any kind not matched
     * here, including 6, shows the paywall. Every click counts as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        // These kind numbers are unrelated to PreferenceLookup's: kind 0 opens pinterest_link
        // here, while PreferenceLookup's kind 0 is the auto-delete switch.
        when (kind) {
            0 ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(StringResources.getString("pinterest_link"))
                    )
                )
            1 ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(StringResources.getString("instagram_link"))
                    )
                )
            2 ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(StringResources.getString("facebook_link"))
                    )
                )
            3 ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(StringResources.getString("privacy_policy_link"))
                    )
                )
            4 ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(StringResources.getString("terms_of_use_link"))
                    )
                )
            // Kind 5 does nothing when the fragment has no activity. Otherwise the conversation
            // opens in a coroutine bound to the view lifecycle, which is cancelled if the view is
            // destroyed first. viewLifecycleOwner throws if the fragment has no view at that
            // moment.
            5 -> {
                val activity = fragment.activity
                if (activity != null) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        Helpshift.showConversation(activity)
                    }
                }
            }
            7 ->
                TagManagerDialogFragment.newInstance(null, TagManagerDialogFragment.Mode.Manage)
                    .show(fragment.parentFragmentManager, TagManagerDialogFragment.TAG)
            else ->
                if (!fragment.parentFragmentManager.isDestroyed) {
                    // The isDestroyed check skips the dialog once the manager has been torn down,
                    // where committing the show would throw an IllegalStateException.
                    PaywallFragment.with(null).show(fragment.parentFragmentManager, "pro_access_dialog")
                }
        }
        return true
    }

    /**
     * The newValue cast fails for anything but a Boolean, including null. The event is logged with
     * the value whichever branch ran. The change is always accepted.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // True enables deleteAfterPref and false disables it, so the dependent preference follows
        // the switch.
        if (newValue as Boolean) {
            fragment.deleteAfterPref.isEnabled = true
        } else if (newValue == false) {
            fragment.deleteAfterPref.isEnabled = false
        }
        // The value is recorded as the string "true" or "false".
        AnalyticsLogger.logEvent("update_setting_auto_delete_nails") {
            param("value", newValue.toString())
        }
        return true
    }
}
