/*
 * Action result holding a selected nail and a list. Its toString labels it ShowNails, not
 * ShowNailsEvent.
 */
package app.nails3

import app.model.IdentifiedLink

data class ShowNailsEvent(val selected: IdentifiedLink, val nails: List<IdentifiedLink>) : ActionResult() {
    override fun toString(): String = "ShowNails(selected=$selected, nails=$nails)"
}
