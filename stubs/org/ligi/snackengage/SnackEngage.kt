// Stand-in for org.ligi:snackengage (not served): counts an opportunity for each snack and lets the
// first snack whose conditions hold take it.
package org.ligi.snackengage

import android.view.View
import org.ligi.snackengage.snacks.Snack

class SnackEngage private constructor(private val snackContext: SnackContext, private val snacks: List<Snack>) {

    fun engageWhenAppropriate(): Boolean {
        for (snack in snacks) {
            snackContext.stats.registerOpportunity(snack)
            if (snack.opportunity(snackContext)) return true
        }
        return false
    }

    class Builder(private val rootView: View) {
        private val snacks = ArrayList<Snack>()

        fun withSnack(snack: Snack) = apply { snacks.add(snack) }

        fun build() = SnackEngage(SnackContext(rootView), snacks)
    }

    companion object {
        @JvmStatic
        fun from(rootView: View) = Builder(rootView)
    }
}
