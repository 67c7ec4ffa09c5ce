/*
 * Shows the nail history as a lazy column of three-image rows across the screen width. A loading
 * indicator or an empty-history message can be drawn over it. The flat nail list is chunked into
 * rows and passed to NailLazyColumnBuilder, which hides rows past the free count until the list is
 * expanded. A local expanded flag starts true, is set to false by the first launched effect, and
 * is set back to true when this content leaves the composition. The loading and empty cases read
 * the caller's expandedState, not that local flag.
 */
package app.nails3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.IdentifiedLink
import app.paywall.LoadingIndicator
import com.ralvolio.naillibrary.R

@Composable
fun NailListContent(
    numNailsForFree: Int,
    nailsState: MutableState<List<IdentifiedLink>?>,
    expandedState: MutableState<Boolean>,
    onNailClick: (ItemClickHandler) -> Unit
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.colorPrimaryDark))
    ) {
        // Three nails per row
        val itemSize = maxWidth / 3
        // Counts only whole free rows, since integer division drops a partial row. For example, 7
        // free nails give 2 visible rows.
        val visibleRows = numNailsForFree / 3
        // Starts true, so the first frame lays out every row before the effect below collapses it.
        val expanded = remember { mutableStateOf(true) }
        LaunchedEffect(Unit) {
            expanded.value = false
        }
        DisposableEffect(Unit) {
            onDispose { expanded.value = true }
        }
        // This is null while the nails are unknown. chunked(3) makes the last row shorter, so 7
        // nails become rows of 3, 3 and 1.
        val rows = nailsState.value?.chunked(3)
        if (rows != null) {
            LazyColumn(
                content = NailLazyColumnBuilder(
                    rows,
                    expanded,
                    visibleRows,
                    itemSize,
                    onNailClick,
                    nailsState
                )
            )
        }
        // The loader needs null nails and a true expandedState. The empty message needs an empty
        // list and a false expandedState. Any other combination shows neither.
        if (nailsState.value == null && expandedState.value) {
            LoadingIndicator(Modifier.fillMaxSize())
        } else if (nailsState.value?.isEmpty() == true && !expandedState.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "No history available. Start swiping to build your history.",
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    color = colorResource(R.color.colorAccent),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4
                )
            }
        }
    }
}
