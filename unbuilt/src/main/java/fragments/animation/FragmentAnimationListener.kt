/*
 * An animator listener whose constructor fixes its mode and the type of its target. layerChanged
 * is shared between callbacks: onAnimationStart sets it in mode 0 so that onAnimationEnd knows to
 * undo the layer, and onAnimationCancel sets it in mode 2 so that the end call after a cancel is
 * skipped.
 */
package fragments.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.a0_2

class FragmentAnimationListener : AnimatorListenerAdapter {
    // 0: fade a view in, 1: hide a view at the end, 2: show/hide animation of a recycler view helper
    val id: Int
    /**
     * In modes 0 and 1 this is a View, and in mode 2 it is an a0_2; each callback casts it
     * according to id.
     */
    val target: Any
    // Mode 0: a hardware layer was set for the animation; mode 2: the animation was cancelled
    var layerChanged: Boolean

    constructor(view: View, hasLayer: Boolean) : super() {
        id = 1
        target = view
        layerChanged = hasLayer
    }

    constructor(view: View) : super() {
        id = 0
        layerChanged = false
        target = view
    }

    constructor(bVar: a0_2) : super() {
        id = 2
        target = bVar
        layerChanged = false
    }

    /**
     * Modes 0 and 1 ignore a cancel; only mode 2 records it.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (id == 2) {
            layerChanged = true
        } else {
            super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (id) {
            0 -> {
                val view = target as View
                ViewAlphaUtils.setTransitionAlpha(view, 1.0f)
                if (layerChanged) {
                    // Undoes only the layer set in onAnimationStart, so a view that already had a
                    // layer keeps it.
                    view.setLayerType(0, null)
                }
            }
            1 -> {
                (target as View).visibility = 8
            }
            else -> {
                // An end call follows a cancel, and here it consumes the flag so that only that
                // end is skipped and the next run behaves normally.
                if (layerChanged) {
                    layerChanged = false
                } else {
                    val helper = target as a0_2
                    // Branches on whether the final animated value is exactly 0.0; the cast throws
                    // if the value isn't a Float.
                    if ((helper.z.animatedValue as Float) == 0.0f) {
                        helper.A = 0
                        helper.c(0)
                    } else {
                        helper.A = 2
                        helper.s.invalidate()
                    }
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // Modes 1 and 2 do nothing when the animation starts.
        if (id != 0) {
            super.onAnimationStart(animation)
            return
        }
        val view = target as View
        // Only a view with overlapping rendering and no layer of its own is moved to a layer, and
        // layerChanged records that for onAnimationEnd.
        if (ViewCompat.hasOverlappingRendering(view) && view.layerType == 0) {
            layerChanged = true
            view.setLayerType(2, null)
        }
    }
}
