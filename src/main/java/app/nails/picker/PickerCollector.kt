package app.nails.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.nails3.OpenIntent
import app.paywall.PaywallEvent
import com.ralvolio.naillibrary.util.RCValues
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts on the events that need a context. Kind 1: the history's share chooser. Kind 2: the pro dialog's privacy policy and terms of use
 * links, read from Remote Config.
 */
class PickerCollector(private val context: Context, private val kind: Int) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (kind) {
            1 -> if (value is OpenIntent) context.startActivity(value.intent)
            2 -> {
                val key = when (value) {
                    PaywallEvent.OpenPrivacyPolicy -> "privacy_policy_link"
                    PaywallEvent.OpenTermsOfUse -> "terms_of_use_link"
                    else -> return
                }
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RCValues.string(key))))
            }
        }
    }
}
