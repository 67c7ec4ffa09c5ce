package com.appodeal.ads.regulator.shared

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.paywall.PaywallFragment

// One callback class for many call sites: [selector] picks the behaviour, [primary] and [secondary] hold the captured values.
// The selectors whose classes don't build yet stay in unbuilt/ (same path); their owners move them here.
class DispatchFunction(val selector: Int, val primary: Any?, val secondary: Any?) : (Any?) -> Any? {

    /**
     * Each case casts primary and secondary to the types its call site captured; a mismatched
     * selector and value throw ClassCastException.
     */
    open override fun invoke(arg: Any?): Any? = when (selector) {
        9 -> {
            invoke(arg as Boolean)
            Unit
        }
        else -> Unit
    }

    open operator fun invoke(value: Boolean): Unit = when (selector) {
        9 -> {
            if (value) {
                (primary as PaywallFragment).dismissAndNotify()
            } else {
                Toast.makeText(
                    secondary as FragmentActivity,
                    "Unable to restore Pro Access purchase",
                    Toast.LENGTH_LONG
                ).show()
            }
            Unit
        }
        else -> Unit
    }
}
