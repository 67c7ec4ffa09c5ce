/*
 * Casts its argument to g_2 and passes it to e_2.f with the captured color and a radius, calling
 * radiusProvider again on every invocation.
 */
package app.ui.compose

import a1.e_2
import a1.g_2

class CanvasDrawLambda(
    val color: Long,
    val radiusProvider: () -> Number
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val scope = p1 as g_2
        e_2.f(
            scope,
            color,
            0L,
            radiusProvider().toFloat(),
            null,
            118
        )
    }
}
