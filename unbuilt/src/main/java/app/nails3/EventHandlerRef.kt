package app.nails3

import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

/**
 * Bound to one HistoryViewModel; invoke maps each HistoryEvent to a UI event.
 */
internal class EventHandlerRef(viewModel: HistoryViewModel) : FunctionReference(1, viewModel, HistoryViewModel::class.java, "onEvent", "onEvent(Lcom/example/naillibrary/ui/fragments/history/HistoryViewModel\$Event;)V", 0), Function1<HistoryEvent, Unit> {
    override fun invoke(event: HistoryEvent) {
        val viewModel = this.receiver as HistoryViewModel
        // Events of any other type are ignored.
        if (event is BackClicked) {
            viewModel.sendEvent(NavigateBack)
        } else if (event is NailAction) {
            // Runs as a flow so a thrown error is caught and reported, not rethrown.
            flow(NailActionBlock(viewModel, event))
                .catch { error -> with(FlowErrorHandler()) { onError(error) } }
                .launchIn(com.bumptech.glide.c_2.v(viewModel))
        } else if (event is NailClicked) {
            viewModel.sendEvent(OpenNail(event.nail, event.index))
        } else if (event is PremiumClicked) {
            viewModel.sendEvent(OpenPremium)
        }
    }
}
