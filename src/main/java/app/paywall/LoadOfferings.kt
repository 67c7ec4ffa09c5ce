/*
 * Collects the view model's offerings flow into a PickerCollector built from the given context.
 */
package app.paywall

import android.content.Context
import app.nails.picker.PickerCollector

suspend fun loadOfferings(
    viewModel: PaywallViewModel,
    context: Context
) {
    viewModel.state.offerings.collect(PickerCollector(context, 2))
}
