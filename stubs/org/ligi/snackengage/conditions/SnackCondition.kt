// Stand-in for org.ligi:snackengage (not served): a rule that decides whether a snack may show.
package org.ligi.snackengage.conditions

import org.ligi.snackengage.SnackContext
import org.ligi.snackengage.snacks.Snack

interface SnackCondition {
    fun isAppropriate(context: SnackContext, snack: Snack): Boolean
}
