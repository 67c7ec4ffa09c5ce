/*
 * Event carrying a nail's id, sent by NailImage's second callback.
 */
package app.nails3

data class ImageNotFound(val nailId: String) : ItemClickHandler()
