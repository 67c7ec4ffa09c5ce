package app.oblanex

import android.view.MenuItem
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.ralvolio.naillibrary.model.NailRecord
import kotlin.jvm.internal.Lambda

// Kinds 0-3 add the nail's id to an analytics event; any other kind hides the menu item while the flag is set.
class FlexLambda(val target: Any, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Kinds 0-3 need a NailRecord target and a ParametersBuilder argument. Other kinds need a
     * MenuItem target and a Boolean argument. Any other pairing throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as ParametersBuilder).param("item_id", (target as NailRecord).id)
            1 -> (p1 as ParametersBuilder).param("item_id", (target as NailRecord).id)
            2 -> (p1 as ParametersBuilder).param("item_id", (target as NailRecord).id)
            3 -> (p1 as ParametersBuilder).param("item_id", (target as NailRecord).id)
            else -> (target as MenuItem).isVisible = !(p1 as Boolean)
        }
    }
}
