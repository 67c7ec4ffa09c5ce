/*
 * Event asking for the viewer; the handler turns it into ShowImageViewerEffect.
 */
package app.nails.picker

import app.entity.NailsEntity

data class ShowImageViewerRequest(val nails: NailsEntity) :
    GalleryPickerEvent() {
    override fun toString() = "ShowImageViewer(nails=$nails)"
}
