/*
 * Builds one of two view models chosen by the constructor's kind, whatever class is requested: 0
 * gives PreferencesViewModel, anything else MultiViewModel.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.multi.MultiViewModel

class ViewModelFactory(val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // kind selects which view model this factory produces
        return when (kind) {
            0 -> PreferencesViewModel()
            else -> MultiViewModel()
        } as T
    }

    /**
     * Both branches defer to the interface default, which calls the one-argument create above.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            0 -> super.create(modelClass, extras)
            else -> super.create(modelClass, extras)
        }
    }
}
