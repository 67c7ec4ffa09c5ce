/*
 * List entry for one nail entity; NailsCellViewHolder flips selected in place.
 */
package app.nails.gallery

import app.entity.NailsEntity

class NailsItem(val nails: NailsEntity, var selected: Boolean) : GalleryListItem()
