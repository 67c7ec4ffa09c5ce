/*
 * On each event, stores its e() value in visibilityState, then branches on s0_2.d over that state.
 * When true, it calls b() on lazyLayoutState, records it in isLayoutVisibleState and passes a p0_2
 * over jobState, store and itemNumber to s0_2.D. When false, it calls c() on the recorded value,
 * clears it and passes a ClearStateCoroutine to D.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope

class ToggleStateLambda(
    @JvmField val lazyLayoutState: androidx.compose.foundation.lazy.layout.s_2?,
    @JvmField val scope: CoroutineScope,
    @JvmField val visibilityState: i0.g1_2<Any?>,
    @JvmField val isLayoutVisibleState: i0.g1_2<Any?>,
    @JvmField val jobState: i0.g1_2<Any?>,
    @JvmField val store: x.m_2?,
    @JvmField val itemNumber: a0.e_2,
) : (Any?) -> Any? {
    override operator fun invoke(focusEvent: Any?): Unit {
        val interactions = (focusEvent as w0.m_2 as w0.o_2).e()
        visibilityState.value = interactions
        if (s0_2.d(visibilityState)) {
            val container = lazyLayoutState
            container?.b()
            isLayoutVisibleState.value = container
            com.google.android.play.core.oblanex.s0_2.D(
                scope,
                null,
                0,
                p0_2(jobState, store, itemNumber, null),
                3
            )
        } else {
            (isLayoutVisibleState.value as androidx.compose.foundation.lazy.layout.s_2?)?.c()
            isLayoutVisibleState.value = null
            // ClearStateCoroutine receives jobState; if that state holds a value, it wraps it in
            // x.e_2 for store.a and then nulls it.
            com.google.android.play.core.oblanex.s0_2.D(
                scope,
                null,
                0,
                ClearStateCoroutine(store, jobState),
                3
            )
        }
    }
}
