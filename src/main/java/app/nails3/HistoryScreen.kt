package app.nails3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.model.IdentifiedLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The history dialog's screen: the voted nails three to a row, the free part only for free users
 * followed by the "more" button, a close button in the top bar.
 */
@Composable
fun HistoryScreen(viewModel: HistoryViewModel) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState().value
    val nails = remember { mutableStateOf<List<IdentifiedLink>?>(null) }
    val loading = remember { mutableStateOf(true) }
    val isPro = remember { mutableStateOf<Boolean?>(false) }

    // The list's state is written on the main thread, whichever thread the content server's answer resumes on.
    LaunchedEffect(uiState.nailsIds) { withContext(Dispatchers.Main) { LoadingStateLambda(loading, uiState, nails).load() } }
    LaunchedEffect(Unit) { PremiumCheckLambda(isPro).check() }
    LaunchedEffect(Unit) { ContextLoader(viewModel, context).load() }
    DisposableEffect(Unit) {
        val handler = PurchaseCompletionHandler(isPro)
        EventBus.getDefault().register(handler)
        onDispose { EventBus.getDefault().unregister(handler) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("History") },
                backgroundColor = MaterialTheme.colors.surface,
                actions = { ComposableSlotLambda(0, viewModel::onEvent).Content() }
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            NailListContent(
                numNailsForFree = if (isPro.value == true) Int.MAX_VALUE else uiState.numNailsForFree,
                nailsState = nails,
                expandedState = loading,
                onNailClick = viewModel::onEvent
            )
        }
    }
}

/** The button after the free rows; it opens the pro dialog. */
@Composable
fun MoreNailsButton(onEvent: (ItemClickHandler) -> Unit) {
    ComposableSlotLambda(1, onEvent).Content()
}
