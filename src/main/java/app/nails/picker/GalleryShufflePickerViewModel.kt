/*
 * Holds the shuffle picker's state and its event channel. On creation it loads the shuffled nails
 * into uiState and sends load failures to the error handler. setPickShowing ends a running shuffle
 * by cancelling its timer and stopping the looping sound.
 */
package app.nails.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.NailsEntity
import app.common.UiEventChannel
import app.nails.NailsRepository
import app.util.SoundEffects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import java.util.Timer

class GalleryShufflePickerViewModel(
    nailsRepository: NailsRepository
) : ViewModel() {

    /**
     * Set by the event handler when a shuffle starts and cancelled in setPickShowing.
     */
    internal var timer: Timer? = null
    internal var pickedNails: List<NailsEntity>? = null
    val events = UiEventChannel()
    val uiState: MutableStateFlow<GalleryPickerUiState> =
        MutableStateFlow(GalleryPickerUiState())

    /**
     * This is the same object as uiState, not a read-only view of it.
     */
    val uiStateFlow = uiState

    init {
        val nailsLoadCollector = NailsLoadCollector(this, nailsRepository)
        val errorHandler = ErrorHandlerCoroutine(this)
        // catch receives exceptions thrown by collect, so a failed load reaches
        // ErrorHandlerCoroutine instead of failing the scope.
        flow<Unit> { nailsLoadCollector.collect() }
            .catch { errorHandler.handle(it) }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        setPickShowing(false)
    }

    /**
     * This locks the view model, the same lock the timer task takes, so no tick can write an image
     * after inProgress is cleared here.
     */
    @Synchronized
    fun setPickShowing(showing: Boolean) {
        timer?.cancel()
        uiState.value = uiState.value.copy(inProgress = false, pickShowing = showing)
        SoundEffects.shuffleStreamId?.let { streamId ->
            SoundEffects.soundPool?.stop(streamId)
        }
    }
}
