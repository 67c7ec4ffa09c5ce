/*
 * Maps an integer kind to one preference of a SettingsFragment, looked up by key. invoke sends
 * kinds 0 and 5 to getSwitchPreference, kind 1 to an inline ListPreference lookup, and every other
 * kind to getPreference. Each helper then switches on the same kind again to choose the key. Every
 * lookup casts to a non-null type, so a missing key or a preference of another type throws instead
 * of returning null.
 */
package app.settings2

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.ralvolio.naillibrary.ui.fragments.settings.SettingsFragment

class PreferenceLookup(val fragment: SettingsFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 ->
                getSwitchPreference()
            1 ->
                fragment.findPreference<Preference>("days_to_keep_saved_nails") as ListPreference
            2 ->
                getPreference()
            3 ->
                getPreference()
            4 ->
                getPreference()
            5 ->
                getSwitchPreference()
            6 ->
                getPreference()
            7 ->
                getPreference()
            // Any kind outside 0 to 8, negative values included, falls through to getPreference
            // and ends at terms_of_use_link.
            8 ->
                getPreference()
            else ->
                getPreference()
        }
    }

    /**
     * Kind 0 gives the auto-delete switch, and any other kind gives the notification switch; from
     * invoke that other kind can only be 5.
     */
    fun getSwitchPreference(): SwitchPreferenceCompat {
        return when (kind) {
            0 ->
                fragment.findPreference<Preference>("auto_delete_saved_nails") as SwitchPreferenceCompat
            else ->
                fragment.findPreference<Preference>("notif_nails_of_the_week_enabled") as SwitchPreferenceCompat
        }
    }

    /**
     * Reached from invoke for kinds 2 to 4 and 6 upward. Called directly with 0, 1 or 5, it
     * returns the terms_of_use_link preference.
     */
    fun getPreference(): Preference {
        return when (kind) {
            2 ->
                fragment.findPreference<Preference>("facebook_link") as Preference
            3 ->
                fragment.findPreference<Preference>("instagram_link") as Preference
            4 ->
                fragment.findPreference<Preference>("manage_tags") as Preference
            6 ->
                fragment.findPreference<Preference>("pinterest_link") as Preference
            7 ->
                fragment.findPreference<Preference>("privacy_policy_link") as Preference
            8 ->
                fragment.findPreference<Preference>("send_feedback") as Preference
            else ->
                fragment.findPreference<Preference>("terms_of_use_link") as Preference
        }
    }
}
