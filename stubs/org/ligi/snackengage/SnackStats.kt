// Stand-in for org.ligi:snackengage (not served): per-snack counters in the default preferences.
package org.ligi.snackengage

import android.content.Context
import android.preference.PreferenceManager
import org.ligi.snackengage.snacks.Snack

class SnackStats(val context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    fun registerOpportunity(snack: Snack) {
        prefs.edit().putLong(OPPORTUNITY_COUNTER + snack.id, opportunities(snack) + 1).apply()
    }

    fun registerSnackShow(snack: Snack) {
        prefs.edit()
            .putLong(KEY_LAST_SNACK_SHOW + snack.id, opportunities(snack))
            .putLong(KEY_TIMES_SHOWN + snack.id, prefs.getLong(KEY_TIMES_SHOWN + snack.id, 0L) + 1)
            .commit()
    }

    fun getOpportunitiesSinceLastSnack(snack: Snack) =
        opportunities(snack) - prefs.getLong(KEY_LAST_SNACK_SHOW + snack.id, 0L)

    private fun opportunities(snack: Snack) = prefs.getLong(OPPORTUNITY_COUNTER + snack.id, 0L)

    private companion object {
        const val OPPORTUNITY_COUNTER = "OPPORTUNITY_COUNTER"
        const val KEY_LAST_SNACK_SHOW = "KEY_LAST_SNACK_SHOW"
        const val KEY_TIMES_SHOWN = "KEY_TIMES_SHOWN"
    }
}
