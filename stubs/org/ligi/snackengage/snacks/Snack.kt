// Stand-in for org.ligi:snackengage (not served): a prompt that may take an opportunity.
package org.ligi.snackengage.snacks

import org.ligi.snackengage.SnackContext

interface Snack {
    val id: String
    fun opportunity(snackContext: SnackContext): Boolean
}
