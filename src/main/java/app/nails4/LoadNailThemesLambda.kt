/*
 * Fetches nail themes from the CMS service and merges them into the view model's shared nailList,
 * published through the themeNailsSections slot of the UI state as loading, success or error. It
 * follows the same steps as the featured nail tech loader, but sorts the response first.
 */
package app.nails4

import com.ralvolio.naillibrary.data.api.model.toImage
import app.util.AnalyticsLogger
import java.util.Date
import java.util.concurrent.CancellationException
import timber.log.Timber
import state.ErrorState
import state.LoadingState
import state.SuccessState

class LoadNailThemesLambda (private val viewModel: NailsViewModel) {

    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel.uiState.value.copy(themeNailsSections = LoadingState(viewModel.nailList))
        try {
            val rawThemeItems = viewModel.nailsRepository
                .strapiService
                .fetchNailThemes(10000)

            // Sorting by order makes the appended sections follow the CMS order. A theme whose id
            // is already present is removed and re-added at the end, so a list [B, A] refreshed
            // with only B becomes [A, B'].
            rawThemeItems.data.sortedBy { it.attributes.order }.forEach { item ->
                viewModel.nailList.removeAll { it.id == item.id.toString() }
                with(viewModel.nailList) {
                    add(
                        NailImagesSection(
                            cmsId = item.id.toString(),
                            title = item.attributes.title,
                            nailImages = item
                                .attributes
                                .images.data
                                .map { it.toImage() }
                                .toList()
                        )
                    )
                }
            }
            viewModel._uiState.value = viewModel.uiState.value.copy(themeNailsSections = SuccessState(viewModel.nailList), lastUpdated = Date())

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            viewModel._uiState.value = viewModel.uiState.value.copy(themeNailsSections = ErrorState("Error Occurred"))
            AnalyticsLogger
                .logErrorEvent(
                    "failed_to_load_cms_nails",
                    null,
                    e
                )
        }
    }
}
