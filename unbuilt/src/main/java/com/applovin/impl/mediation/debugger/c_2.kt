/*
 * Dispatches a dialog button press on the integer tag b. Tags 0 to 2 forward the target, the
 * dialog and the pressed button to static helpers. Any other tag turns consent off for the
 * settings screen.
 */
package com.applovin.impl.mediation.debugger

import android.content.DialogInterface
import android.net.Uri
import androidx.preference.SwitchPreferenceCompat
import com.ralvolio.naillibrary.ui.fragments.settings.SettingsFragment
import app.util.ConsentHelper

// b selects which dialog button handler is applied to the target c.
class c_2(@JvmField val c: Any?, @JvmField val b: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (b) {
            0 -> b_2.a(c as b_2, dialog, which)
            1 -> com.applovin.impl.privacy.a.c_2.c(c as Uri, dialog, which)
            2 -> com.applovin.impl.sdk.b.b_2.f(c as Runnable, dialog, which)
            else -> (c as SettingsFragment).apply {
                // Consent is stored as false first, then the preference held in consentSwitch is
                // updated with false; the pressed button is ignored.
                ConsentHelper.setConsent(false)
                (consentSwitch.value as SwitchPreferenceCompat).A(false)
            }
        }
    }
}
