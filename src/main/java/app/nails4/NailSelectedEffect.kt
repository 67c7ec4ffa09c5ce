/*
 * A UI effect carrying a chosen nail together with its section's nails.
 */
package app.nails4

import app.model.IdentifiedLink

class NailSelectedEffect(
    val selectedNail: IdentifiedLink,
    val section: IdentifiedItem,
    val nailsInSection: List<IdentifiedLink>
) : UiEffect()
