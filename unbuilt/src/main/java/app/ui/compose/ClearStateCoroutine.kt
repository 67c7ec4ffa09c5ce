package app.ui.compose

import kotlinx.coroutines.CoroutineScope

class ClearStateCoroutine(
    @JvmField val store: x.m_2?,
    @JvmField val isLayoutVisibleState: i0.g1_2<Any?>,
) : suspend (CoroutineScope) -> Unit {
    // Passes the held value on to the store, then clears the state.
    override suspend fun invoke(scope: CoroutineScope) {
        // With no held interaction nothing is sent and the state stays as is.
        val interaction = isLayoutVisibleState.value as x.d_2?
        if (interaction != null) {
            store?.a(x.e_2(interaction))
            isLayoutVisibleState.value = null
        }
    }
}
