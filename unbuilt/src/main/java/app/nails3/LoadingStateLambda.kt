package app.nails3

import androidx.compose.runtime.MutableState
import app.state.LoadingCollector

internal class LoadingStateLambda(private val loadingState: MutableState<Boolean?>, private val uiState: UiState, private val libraryConsent: MutableState<Boolean?>) {
    suspend fun load() {
        // Set before collecting; with null nailsIds it stays true.
        loadingState.value = true
        val nailIds = uiState.nailsIds
        if(nailIds != null) {
            val localConsentCollector = LoadingCollector(3, libraryConsent, loadingState)
            // Suspends for as long as the ids flow keeps emitting.
            nailIds.collect(localConsentCollector)
        }
    }
}
