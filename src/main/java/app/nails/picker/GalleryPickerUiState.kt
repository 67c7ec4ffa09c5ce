/*
 * Immutable snapshot of the picker screen: the image shown, whether a shuffle runs, whether data
 * loaded and whether the pick shows.
 */
package app.nails.picker

import app.entity.NailsEntity

data class GalleryPickerUiState(
    val currentImage: NailsEntity? = null,
    val inProgress: Boolean = false,
    val isReady: Boolean = false,
    val pickShowing: Boolean = false
) {
    override fun toString() =
        "UiState(currentImage=$currentImage, inProgress=$inProgress, isReady=$isReady, pickShowing=$pickShowing)"
}
