package app.nails4

import com.bumptech.glide.c_2
import java.util.Date

/**
 * lastUpdated is stamped by whichever loader succeeded last, not per section.
 */
data class UiState(
    val loading: Boolean,
    val nailsOfTheDay: c_2,
    val nailsOfTheWeek: c_2,
    val nailsOfTheMonth: c_2,
    val affiliatePressOns: c_2,
    val featuredNailTechsNailsSections: c_2,
    val themeNailsSections: c_2,
    val lastUpdated: Date?,
)
