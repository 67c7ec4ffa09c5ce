/*
 * Callbacks from GalleryAdapter for item clicks, selection changes and entering selection mode.
 */
package com.ralvolio.naillibrary.ui.adapters

import com.ralvolio.naillibrary.data.database.entity.NailsEntity

interface GalleryAdapterListener {
    fun itemClicked(nails: NailsEntity)

    fun itemSelectionChanged(selectedNails: List<NailsEntity>)

    fun enteringSelectMode()
}
