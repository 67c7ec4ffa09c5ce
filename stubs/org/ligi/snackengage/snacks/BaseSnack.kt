// Stand-in for org.ligi:snackengage (not served): a snack with a text, an action and conditions.
package org.ligi.snackengage.snacks

import org.ligi.snackengage.SnackContext
import org.ligi.snackengage.conditions.SnackCondition

abstract class BaseSnack : Snack {
    abstract val text: String
    abstract val actionText: String

    val conditionList = ArrayList<SnackCondition>()
    lateinit var snackContext: SnackContext

    fun withConditions(vararg conditions: SnackCondition) = apply { conditionList.addAll(conditions) }
}
