package app.nails3

import app.image.Failure
import kotlinx.coroutines.flow.FlowCollector

class FlowErrorHandler {
    suspend fun FlowCollector<*>.onError(error: Throwable) {
        nn.c_2.a.d(error)
    }

    /**
     * Emits a Failure carrying null, so collectors still get a result.
     */
    suspend fun FlowCollector<Failure>.emitEmptyFailure() {
        emit(Failure(null))
    }
}
