/*
 * Loads the nails list, stores it shuffled on the view model and shows its first item, marking the
 * state ready.
 */
package app.nails.picker

import app.nails.NailsRepository

internal class NailsLoadCollector(
    private val viewModel: GalleryShufflePickerViewModel,
    private val nailsRepository: NailsRepository
) {
    suspend fun collect() {
        viewModel.pickedNails = nailsRepository.nailsDao.getNailsList().shuffled()
        val pickedNails = viewModel.pickedNails
        // An empty list leaves currentImage null but still sets isReady.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            currentImage = pickedNails?.let { it.firstOrNull() },
            isReady = true
        )
    }
}
