/*
 * A UI effect asking to open a section at a list position.
 */
package app.nails4

class OpenSectionEffect(
    val section: IdentifiedItem,
    val position: Int
) : UiEffect()
