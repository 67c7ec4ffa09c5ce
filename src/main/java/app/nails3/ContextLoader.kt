package app.nails3

import android.content.Context
import app.nails.picker.PickerCollector

class ContextLoader(private val viewModel: HistoryViewModel, private val context: Context) {
    // Collects the view model's UI events for as long as the caller stays active.
    suspend fun load(): Nothing {
        // Declared Nothing: collection ends only by cancellation or exception.
        viewModel.eventBus.events.collect(PickerCollector(context, 1))
    }
}
