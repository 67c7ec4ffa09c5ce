/*
 * Holds two FlowCollector extensions for use inside flow operators: one logs a throwable through
 * Timber, the other emits a Failure built with null.
 */
package app.nails3

import app.image.Failure
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FlowErrorHandler {
    suspend fun FlowCollector<*>.onError(error: Throwable) {
        Timber.d(error)
    }

    suspend fun FlowCollector<Failure>.emitEmptyFailure() {
        emit(Failure(null))
    }
}
