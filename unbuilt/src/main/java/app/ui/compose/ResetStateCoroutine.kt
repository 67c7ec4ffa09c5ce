/*
 * If state holds a d_2, sends it wrapped in e_2 to any action, then clears state.
 */
package app.ui.compose

import i0.g1_2
import x.d_2
import x.e_2
import x.m_2

suspend fun resetStateCoroutine(action: m_2?, state: g1_2) {
    val value = state.getValue() as d_2?
    if (value != null) {
        val event = e_2(value)
        if (action != null) {
            action.a(event)
        }
        state.setValue(null)
    }
}
