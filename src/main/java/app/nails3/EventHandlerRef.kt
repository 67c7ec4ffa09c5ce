/*
 * Maps each ItemClickHandler event to a HistoryViewModel action: three kinds become events passed
 * to sendEvent, ImageNotFound starts a flow in viewModelScope, and any other kind is ignored.
 */
package app.nails3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

internal class EventHandlerRef(private val receiver: HistoryViewModel) : Function1<ItemClickHandler, Unit> {
    override fun invoke(event: ItemClickHandler) {
        val viewModel = this.receiver as HistoryViewModel
        if (event is BackClicked) {
            viewModel.sendEvent(NavigateBack)
        } else if (event is ImageNotFound) {
            // Errors from the flow are only logged through FlowErrorHandler, so a failed load does
            // not reach the scope as an uncaught exception.
            flow(LoadNailCoroutine(viewModel, event))
                .catch { error -> with(FlowErrorHandler()) { onError(error) } }
                .launchIn(viewModel.viewModelScope)
        } else if (event is ShowNails) {
            viewModel.sendEvent(ShowNailsEvent(event.selected, event.nails))
        } else if (event is PremiumClicked) {
            viewModel.sendEvent(OpenPremium)
        }
    }
}
