/*
 * Sets loading to true and then, if nailsIds is set, collects it into a MultiCollector that is
 * given both the consent list state and the loading state.
 */
package app.nails3

import androidx.compose.runtime.MutableState
import app.collectors.MultiCollector
import app.model.IdentifiedLink

internal class LoadingStateLambda(private val loadingState: MutableState<Boolean>, private val uiState: UiState, private val libraryConsent: MutableState<List<IdentifiedLink>?>) {
    suspend fun load() {
        loadingState.value = true
        val nailIds = uiState.nailsIds
        if(nailIds != null) {
            val localConsentCollector = MultiCollector(3, libraryConsent, loadingState)
            // Suspends for as long as the id flow keeps emitting.
            nailIds.collect(localConsentCollector)
        }
    }
}
