package app.ui

import app.nails3.BackClicked
import app.nails3.ItemClickHandler
import app.nails3.PremiumClicked

/** A history click: kind 3 is close, kind 4 the "more" button. */
class EventClick(private val onEvent: (ItemClickHandler) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onEvent(if (kind == 3) BackClicked else PremiumClicked)
    }
}
