/*
 * Runs an action on a link, chosen by id: 0 shares it on the IO dispatcher, and any other id marks
 * uiState as loading and saves it.
 */
package app.nails3

import app.model.IdentifiedLink
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class NailImageHandler(private val fragment: NailFragment, private val id: Int) : (IdentifiedLink) -> Unit {
    override fun invoke(nail: IdentifiedLink) {
        when (id) {
            0 -> {
                val vm = fragment.viewModel
                vm.viewModelScope.launch(Dispatchers.IO) { ShareNailLambda(nail, vm).share() }
            }
            else -> {
                val vm = fragment.viewModel
                // Setting loading before the launch makes NailFragment show its progress dialog
                // while the save runs.
                vm.uiState.value = vm.uiState.value.copy(loading = true)
                // NonCancellable keeps the save going even if viewModelScope is cancelled.
                vm.viewModelScope.launch(NonCancellable) { SaveNailLambda(nail, vm).save() }
            }
        }
    }
}
