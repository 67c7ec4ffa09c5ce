package app.image

import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.ParcelableSnapshotMutableState
import i0.b2_2
import kotlin.math.roundToInt
import y0.r_2

/**
 * A painter which draws an Android [Drawable], and supports [Animatable] drawables.
 */
internal class DrawablePainter(
    private val drawable: Drawable
) : b1.c_2(), b2_2 {
    /**
     * Invalidation counter starting at 0; only its reads and writes matter, never the value.
     */
    private val alphaState: ParcelableSnapshotMutableState<Int> = b7.c_2.d0(0)

    // Observe drawable callbacks so we can support Animatable drawables
    private val callbackLazy: Lazy<Drawable.Callback> = lazy {
        // Scheduled frames always post to the main thread, whatever thread attaches the callback.
        val handler = Handler(Looper.getMainLooper())
        object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                // Bump the observed state so that the painter is drawn again
                alphaState.value = alphaState.value + 1
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
                // time is in uptime milliseconds, which is what postAtTime expects.
                handler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }

    init {
        // Sync our bounds with the Drawable's
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Drawables without an intrinsic size report -1 and keep their bounds until the first
            // draw.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun g(): Long = when {
        // Only return an intrinsic size if the drawable has one
        drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
            la.m_2.a(drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        else -> x0.f_2.d
    }

    override fun a(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, e.g. 0.5 gives 127.5, rounded to 128; out-of-range input is
        // clamped.
        val alphaInt = (alpha * PercentMax).roundToInt().coerceIn(0, PercentMax)
        drawable.alpha = alphaInt

        return true
    }

    override fun e(colorFilter: r_2?): Boolean {
        // Set any color tinting for the drawable
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun f(layoutDirection: e2.i_2) {
        // Apply RTL layout to this Drawable
        if (Build.VERSION.SDK_INT >= 23) {
            // The setter needs API 23, so older devices skip it; ordinal 0 is LTR and 1 is RTL.
            drawable.layoutDirection = when (layoutDirection.ordinal) {
                0 -> android.util.LayoutDirection.LTR
                1 -> android.util.LayoutDirection.RTL
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun h(drawScope: a1.g_2) {
        val canvas = drawScope.o().a()

        // Read the state so that drawable invalidations trigger a redraw
        alphaState.value

        // Update the bounds to match the canvas size
        drawable.setBounds(
            0,
            0,
            x0.f_2.e(drawScope.p()).roundToInt(),
            x0.f_2.c(drawScope.p()).roundToInt()
        )

        // Save the canvas state so it can be restored after the drawable has drawn
        try {
            // Restoring in finally keeps the canvas save stack balanced if draw throws.
            canvas.n()
            // The cast fails unless the canvas is a y0.b_2.
            drawable.draw((canvas as y0.b_2).a)
        } finally {
            canvas.k()
        }
    }

    override fun b() {
        // Reset the drawable callback and start any animation
        callbackLazy.value.let {
            // The callback is created once and reattached on every b() call.
            drawable.callback = it
            // restart=true asks the drawable to restart any animation from its beginning.
            drawable.setVisible(true, true)
        }
        if (drawable is Animatable) drawable.start()
    }

    /**
     * c shares d's teardown: stop animation, hide, detach callback.
     */
    override fun c() = d()

    override fun d() {
        // Stop any animation and reset the drawable callback
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        // Cleared after stop and setVisible so their unscheduling still reaches the handler.
        drawable.callback = null
    }
}

/**
 * Upper bound of Android Drawable alpha.
 */
private const val PercentMax = 255

private fun r_2.asAndroidColorFilter(): ColorFilter = a
