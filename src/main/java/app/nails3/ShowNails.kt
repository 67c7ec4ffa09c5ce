/*
 * Click event pairing the chosen nail with the nail list passed alongside it.
 */
package app.nails3

import app.model.IdentifiedLink

data class ShowNails(val selected: IdentifiedLink, val nails: List<IdentifiedLink>) : ItemClickHandler()
