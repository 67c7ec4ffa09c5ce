/*
 * A screen event for a chosen nail, carrying its section and sibling nails.
 */
package app.nails4

import app.model.IdentifiedLink

class NailSelectedEvent(
    val selectedNail: IdentifiedLink,
    val section: IdentifiedItem,
    val nailsInSection: List<IdentifiedLink>
) : TopNailsEvent()
