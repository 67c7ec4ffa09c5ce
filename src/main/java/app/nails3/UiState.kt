/*
 * Screen state; NailFragment uses its loading flag to show the progress dialog.
 */
package app.nails3

import kotlinx.coroutines.flow.Flow

data class UiState(
    val nailsIds: Flow<Any>?,
    val loading: Boolean,
    val numNailsForFree: Int
)
