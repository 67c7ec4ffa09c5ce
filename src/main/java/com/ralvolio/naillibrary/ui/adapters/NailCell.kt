/*
 * Pairs an entity with a mutable selection flag that the adapter toggles in place.
 */
package com.ralvolio.naillibrary.ui.adapters

import com.ralvolio.naillibrary.data.database.entity.NailsEntity

class NailCell(var nails: NailsEntity, var isSelected: Boolean = false) : GalleryCell()
