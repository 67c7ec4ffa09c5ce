/*
 * Fetches featured nail techs from the CMS service and merges them into the view model's shared
 * nailGroups list, which the featuredNailTechsNailsSections slot of the UI state then shows. The
 * slot goes to loading with the current list, then to success holding the same list, or to error
 * with a fixed message; failures are also posted to errorEvents and sent to analytics.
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

class LoadFeaturedNailTechsLambda (private val viewModel: NailsViewModel) {

    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel.uiState.value.copy(featuredNailTechsNailsSections = LoadingState(viewModel.nailGroups))
        try {
            val rawThemeItems = viewModel.nailsRepository
                .strapiService
                .fetchFeaturedNailTechs(10000)

            // Any entry with a matching id is removed before the new section is appended, so a
            // refetch replaces a tech instead of duplicating it; entries missing from the response
            // stay in the list.
            rawThemeItems.data.forEach { item ->
                viewModel.nailGroups.removeAll { it.id == item.id.toString() }
                with(viewModel.nailGroups) {
                    add(
                        NailLocationsSection(
                            cmsId = item.id.toString(),
                            title = item.attributes.title,
                            subtitle = item.attributes.igUsername,
                            nailImages = item
                                .attributes
                                .images.data
                                .map { it.toImage() }
                                .toList(),
                            locations = item.attributes.locations,
                        )
                    )
                }
            }
            viewModel._uiState.value = viewModel.uiState.value.copy(featuredNailTechsNailsSections = SuccessState(viewModel.nailGroups), lastUpdated = Date())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            viewModel._uiState.value = viewModel.uiState.value.copy(featuredNailTechsNailsSections = ErrorState("Error Occurred"))
            AnalyticsLogger
                .logErrorEvent(
                    "failed_to_load_cms_nails",
                    null,
                    e
                )
        }
    }
}
