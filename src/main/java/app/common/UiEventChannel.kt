package app.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * One-off UI events from a view model. Every active collector (the fragment and its composables)
 * sees every event; an event sent while nobody collects is dropped.
 */
class UiEventChannel {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val flow: SharedFlow<Any> = _events
    val events: SharedFlow<Any> get() = flow
    val state: SharedFlow<Any> get() = flow

    fun send(event: Any) {
        _events.tryEmit(event)
    }
}
