/*
 * Creates a ResetStateEffect over the captured state and action on each invocation, passing mode 0
 * or 1 through unchanged and mapping every other mode to 2.
 */
package app.ui.compose

import i0.g1_2
import i0.s0_2
import x.m_2

class DisposableEffectFactory(
    val state: g1_2,
    val action: m_2,
    val mode: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // Mode decides only the last constructor argument; each call builds a new effect object
        // rather than reusing an earlier one.
        return when (mode) {
            0 -> {
                val ctx = p1 as s0_2
                val result = ResetStateEffect(
                    state,
                    action,
                    0
                )
                result
            }
            1 -> {
                val ctx = p1 as s0_2
                val result = ResetStateEffect(
                    state,
                    action,
                    1
                )
                result
            }
            else -> {
                val ctx = p1 as s0_2
                val result = ResetStateEffect(
                    state,
                    action,
                    2
                )
                result
            }
        }
    }
}
