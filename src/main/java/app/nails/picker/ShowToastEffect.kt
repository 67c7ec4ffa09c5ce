/*
 * Effect carrying the text of a toast, sent on load errors.
 */
package app.nails.picker

data class ShowToastEffect(val message: String) : GalleryPickerEffect() {
    override fun toString() = "ShowToast(message=$message)"
}
