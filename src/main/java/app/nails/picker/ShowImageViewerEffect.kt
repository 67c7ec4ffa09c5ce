/*
 * Effect telling the screen to open the image viewer for one entity.
 */
package app.nails.picker

import app.entity.NailsEntity

data class ShowImageViewerEffect(val nails: NailsEntity) :
    GalleryPickerEffect() {
    override fun toString() = "ShowImageViewer(nails=$nails)"
}
