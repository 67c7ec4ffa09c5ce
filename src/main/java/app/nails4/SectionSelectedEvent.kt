/*
 * A screen event for tapping a section at a list position.
 */
package app.nails4

class SectionSelectedEvent(
    val section: IdentifiedItem,
    val position: Int
) : TopNailsEvent()
