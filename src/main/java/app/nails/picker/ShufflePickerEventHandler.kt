/*
 * Maps picker events onto the view model. Cancel stops the shuffle and hides the picker. Toggle
 * alternates between starting a shuffle and stopping it. Timeout requests and viewer requests
 * become effects. Starting sets inProgress, starts a timer that swaps in a random image and loops
 * a sound. Stopping goes through setPickShowing and counts the use in preferences.
 */
package app.nails.picker

import app.util.AnalyticsLogger
import app.util.ConsentHelper
import app.util.SoundEffects
import java.util.Timer
import kotlin.concurrent.timerTask

class ShufflePickerEventHandler(private val viewModel: GalleryShufflePickerViewModel) :
    (GalleryPickerEvent) -> Unit {

    override fun invoke(event: GalleryPickerEvent) {
        when (event) {
            PickerCancelEvent -> {
                viewModel.setPickShowing(false)
                viewModel.events.send(PickerHideEffect)
            }

            PickerToggleEvent -> {
                // inProgress picks the direction: false starts a shuffle, true stops it and shows
                // the pick.
                if (!viewModel.uiState.value.inProgress) {
                    viewModel.uiState.value =
                        viewModel.uiState.value.copy(inProgress = true, pickShowing = false)
                    viewModel.timer =
                        Timer().apply {
                            // The first tick runs at once, then every 200 ms on the timer's own
                            // thread.
                            scheduleAtFixedRate(timerTask {
                                synchronized(viewModel) {
                                    // This is checked again under the lock, so a tick queued
                                    // before setPickShowing cleared inProgress does not change the
                                    // image afterwards.
                                    if (viewModel.uiState.value.inProgress) {
                                        viewModel.uiState.value = viewModel.uiState.value.copy(
                                            currentImage = viewModel.pickedNails?.randomOrNull()
                                        )
                                    }
                                }
                            }, 0L, 200L)
                        }

                    // Loops the shuffle sound until its stream is stopped
                    SoundEffects.shuffleSoundId?.let { soundId ->
                        SoundEffects.shuffleStreamId =
                            SoundEffects.soundPool?.play(soundId, 0.25f, 0.25f, 1, -1, 0.75f)
                    }

                    AnalyticsLogger.logEvent("start_gallery_picker_shuffle", null)
                } else {
                    // This clears inProgress, cancels the timer and stops the loop, so the last
                    // random image stays as the pick.
                    viewModel.setPickShowing(true)
                    // The count reads 0 when unset, so the first stop stores 1.
                    val timesPickerUsed = ConsentHelper.preferences.getInt(
                        "number_of_times_picker_used",
                        0
                    )
                    ConsentHelper.preferences.edit()
                        .putInt("number_of_times_picker_used", timesPickerUsed + 1).apply()
                    SoundEffects.stopSoundId?.let { soundId ->
                        SoundEffects.soundPool?.play(soundId, 0.1f, 0.1f, 1, 0, 1.0f)
                    }

                    AnalyticsLogger.logEvent("stop_gallery_picker_shuffle", null)
                }
            }

            is PickerTimeoutEvent -> viewModel.events.send(PickerDismissEffect)

            is ShowImageViewerRequest -> viewModel.events.send(ShowImageViewerEffect(event.nails))
        }
    }
}
