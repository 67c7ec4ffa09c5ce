// Stand-in for org.ligi:snackengage (not served): holds until more than minOpportunities
// opportunities passed since the snack last showed.
package org.ligi.snackengage.conditions

import org.ligi.snackengage.SnackContext
import org.ligi.snackengage.snacks.Snack

class AfterNumberOfOpportunities(val minOpportunities: Int) : SnackCondition {
    override fun isAppropriate(context: SnackContext, snack: Snack) =
        context.stats.getOpportunitiesSinceLastSnack(snack) > minOpportunities
}
