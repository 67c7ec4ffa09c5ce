package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralvolio.naillibrary.R
import app.image.NailImage
import app.model.AffiliateOffer
import app.model.IdentifiedLink
import app.nails4.IdentifiedItem
import app.nails4.NailSelectedEvent
import app.nails4.ShowMore
import app.nails4.TopNailsEvent
import state.LoadState

class TopNailItemContent(
    val topNails: List<IdentifiedLink>,
    val isFull: Boolean,
    val onClick: (TopNailsEvent) -> Unit,
    val eventKey: IdentifiedItem,
    val itemsHolder: LoadState,
    flags: Int,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, i: Int) {
        // i must lie within topNails. TopNailsRowContent only passes 0 until the list size.
        val topNail = topNails[i]
        Box {
            // Tapping the tile reports NailSelectedEvent with this nail, the section and its nails.
            NailImage(
                Modifier.size(NailItemSize),
                topNail.url,
                { onClick(NailSelectedEvent(topNail, eventKey, topNails)) }
            )
            // Affiliate nails always get the badge and never the overlay, even at index 3 or above
            // while not full.
            if (topNail is AffiliateOffer) {
                // Cart badge on nails that can be bought
                Box(
                    Modifier
                        .padding(4.dp)
                        .background(colorResource(R.color.colorPrimaryDark), CircleShape)
                        .padding(8.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // The badge is centred on the top-end corner, inset 4dp, with 8dp of padding
                    // around the icon.
                    Icon(Icons.Filled.ShoppingCart, "Shopping Cart", Modifier.size(20.dp), tint = Color.White)
                }
            } else if (i >= 3 && !isFull) {
                // Overlay that swallows clicks on items beyond the first three
                Box(
                    Modifier
                        .background(brush = SolidColor(Color.White), alpha = 0.6f)
                        .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = {})
                        .size(NailItemSize)
                        .align(Alignment.Center)
                ) {
                    // The overlay's empty clickable takes the tap, so the tile's NailSelectedEvent does
                    // not fire and only this button reacts, with ShowMore. With isFull false,
                    // items 0 to 2 stay open and items from 3 on show this button. The remembered
                    // lambda is rebuilt only when onClick changes.
                    Button(
                        onClick = remember(onClick) { { onClick(ShowMore) } },
                        modifier = Modifier.align(Alignment.Center).size(100.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPrimary)),
                        content = TopNailsComposables.buttonContent
                    )
                }
            }
        }
    }
}
