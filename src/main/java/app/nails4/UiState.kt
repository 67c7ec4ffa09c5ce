/*
 * One load state per nail section plus flags; the loaders replace it through copy and stamp
 * lastUpdated after each success.
 */
package app.nails4

import state.LoadState
import java.util.Date

data class UiState(
    val loading: Boolean,
    val nailsOfTheDay: LoadState,
    val nailsOfTheWeek: LoadState,
    val nailsOfTheMonth: LoadState,
    val affiliatePressOns: LoadState,
    val featuredNailTechsNailsSections: LoadState,
    val themeNailsSections: LoadState,
    val lastUpdated: Date?,
    val saveFinished: Boolean = false,
)
