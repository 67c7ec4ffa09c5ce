package com.appodeal.ads.regulator.shared

import android.content.Intent
import android.net.Uri
import android.view.View
import app.model.IdentifiedLink
import app.nails4.NailImagesSection
import app.nails4.NailLocationsSection
import app.nails4.NailSelectedEffect
import app.nails4.NailSelectedEvent
import app.nails4.NailsViewModel
import app.util.AnalyticsLogger
import com.google.firebase.analytics.ktx.ParametersBuilder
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
        10 -> {
            // Only a featured nail tech's section carries the handle put into the link; any other
            // section, or a null subtitle, does nothing.
            val entity = primary as? NailLocationsSection
            entity?.subtitle?.let { category ->
                val view = secondary as View
                // The subtitle is appended to the path as is, e.g. a subtitle "abc" opens the
                // profile path /abc.
                val path = Uri.parse("https://www.instagram.com/$category")
                val builder = Intent(Intent.ACTION_VIEW, path)
                view.context.startActivity(builder)
                AnalyticsLogger.logEvent("open_instagram") { param("user_name", category) }
            }
            Unit
        }
        11 -> {
            val builder = arg as ParametersBuilder
            builder.param("item_id", (primary as IdentifiedLink).id)
            val category = (secondary as NailSelectedEffect).section
            // item_category falls back to the section kind when the subtitle or title is null.
            when {
                category is NailLocationsSection -> builder.param(
                    "item_category",
                    category.subtitle ?: category.kind
                )
                category is NailImagesSection -> builder.param(
                    "item_category",
                    category.title ?: category.kind
                )
                else -> builder.param("item_category", category.kind)
            }
            Unit
        }
        12 -> {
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
        12 -> {
            val result = primary as NailSelectedEvent
            val post = result.section
            // Outside a featured nail tech's section (its tiles are never locked) a false flag cuts
            // the effect to the first three nails, e.g. 10 nails become 3; a true flag keeps the
            // full list.
            if (!value && post !is NailLocationsSection) {
                val remove = secondary as NailsViewModel
                val value = result.nailsInSection.let { it1 -> it1.take(3) }
                remove.sendEffect(
                    NailSelectedEffect(
                        selectedNail = result.selectedNail,
                        section = post,
                        nailsInSection = value,
                    )
                )
            } else {
                val remove = secondary as NailsViewModel
                val value = result.nailsInSection
                remove.sendEffect(
                    NailSelectedEffect(
                        selectedNail = result.selectedNail,
                        section = post,
                        nailsInSection = value,
                    )
                )
            }
            Unit
        }
        else -> Unit
    }
}
