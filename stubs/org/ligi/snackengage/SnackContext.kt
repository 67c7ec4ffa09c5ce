// Stand-in for org.ligi:snackengage (not served): the view a snack shows on and its stats.
package org.ligi.snackengage

import android.content.Context
import android.view.View

class SnackContext(val rootView: View) {
    val androidContext: Context = rootView.context
    val stats = SnackStats(androidContext)
}
