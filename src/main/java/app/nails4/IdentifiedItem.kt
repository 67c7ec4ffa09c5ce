package app.nails4

/**
 * A top-nails section: the four fixed ones below, or a CMS section (NailImagesSection,
 * NailLocationsSection) identified by its CMS id. kind names the section in analytics.
 */
sealed class IdentifiedItem(val id: String) {
    open val kind: String get() = id
}

object NailsOfTheDayItem : IdentifiedItem("nails_of_the_day")

object NailsOfTheWeekItem : IdentifiedItem("nails_of_the_week")

object NailsOfTheMonthItem : IdentifiedItem("nails_of_the_month")

object AffiliatePressOnsItem : IdentifiedItem("affiliate_press_ons")
