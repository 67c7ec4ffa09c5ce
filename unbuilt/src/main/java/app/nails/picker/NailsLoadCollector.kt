package app.nails.picker

import app.nails.NailsRepository
import ii.j0_2
import ii.y_2

internal class NailsLoadCollector(
    private val viewModel: GalleryShufflePickerViewModel,
    private val nailsRepository: NailsRepository
) {
    suspend fun collect() {
        viewModel.pickedNails = y_2.c(nailsRepository.nailsDao.getNailsList())
        val pickedNails = viewModel.pickedNails
        // isReady turns true even when pickedNails is null, and currentImage then stays null.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            currentImage = pickedNails?.let { j0_2.F(it) },
            isReady = true
        )
    }
}
