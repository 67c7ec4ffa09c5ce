package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.foundation.lazy.LazyListScope
import com.ralvolio.naillibrary.viewmodel.NailCategory
import com.ralvolio.naillibrary.viewmodel.TopNailsViewModel
import model.Nail
import state.SuccessState

class TopNailsRowContent(
    val itemsHolder: com.bumptech.glide.c_2,
    val isFull: Boolean,
    val onClick: (TopNailsViewModel.Event) -> Unit,
    val eventKey: NailCategory,
    val flags: Int,
) : (LazyListScope) -> Unit {

    override operator fun invoke(p1: LazyListScope) {
        // itemsHolder must be a SuccessState whose data is a list of Nail, or the cast throws.
        val nails = (itemsHolder as SuccessState).data as List<Nail>
        val itemContent = TopNailItemContent(nails, isFull, onClick, eventKey, itemsHolder, flags)
        // One item is made per nail with no key, so items are told apart by position.
        p1.items(nails.size, null, { null }) { index ->
            itemContent(this, index)
        }
    }
}
