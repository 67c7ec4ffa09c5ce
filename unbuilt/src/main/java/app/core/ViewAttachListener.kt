/*
 * Both callbacks branch on kind and cast target to the type that kind expects. Kinds 2 and 5 pair
 * their work: attach adds the two accessibility listeners or resumes a paused g, and detach
 * removes them or pauses a running g. Kind 7 calls b() on both events. Kinds 0, 1, 3, 4 and 6 act
 * only on detach; any other kind adds target as a draw listener on attach and then removes itself.
 */
package app.core

import a3.k1_2
import android.view.View
import com.appodeal.ads.adapters.admobnative.view.ShimmerFrameLayout
import com.ralvolio.naillibrary.R
import app.sequences.q_2
import kotlinx.coroutines.Job
import app.core.h0_2
import app.core.i_2

// Attach-state listener whose behaviour is chosen by [kind].
class ViewAttachListener(
    val target: Any?,
    val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0, 1, 3, 4, 6 -> {
            }
            2 -> {
                val bridge = this.target as androidx.compose.ui.platform.f0
                bridge.c.addAccessibilityStateChangeListener(bridge.d)
                bridge.c.addTouchExplorationStateChangeListener(bridge.e)
            }
            5 -> {
                val shimmerframelayout =
                    this.target as ShimmerFrameLayout
                if (shimmerframelayout.g.isPaused()) {
                    shimmerframelayout.g.resume()
                }
            }
            7 -> {
                (this.target as n6.v_2).b()
            }
            else -> {
                // Removing itself after adding the draw listener means a later reattach won't add
                // it a second time.
                view.getViewTreeObserver()
                    .addOnDrawListener(this.target as io.sentry.android.core.internal.util.g_2)
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val popup = this.target as i_2

                val observer = popup.z
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws on removal, so the view's
                    // current observer replaces it before k is removed.
                    if (!observer.isAlive()) {
                        popup.z = view.getViewTreeObserver()
                    }

                    popup.z.removeGlobalOnLayoutListener(popup.k)
                }

                // The listener unregisters itself, so it acts on one detach only.
                view.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val popup = this.target as h0_2

                val observer = popup.q
                if (observer != null) {
                    // Same steps as kind 0, with q in place of z.
                    if (!observer.isAlive()) {
                        popup.q = view.getViewTreeObserver()
                    }

                    popup.q.removeGlobalOnLayoutListener(popup.k)
                }

                view.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val bridge = this.target as androidx.compose.ui.platform.f0
                bridge.g.removeCallbacks(bridge.A)
                val accessibilityStateChangeListener =
                    bridge.d
                val accessibilityManager = bridge.c
                accessibilityManager.removeAccessibilityStateChangeListener(
                    accessibilityStateChangeListener
                )
                accessibilityManager.removeTouchExplorationStateChangeListener(
                    bridge.e
                )
            }
            3 -> {
                val composeView = this.target as androidx.compose.ui.platform.a_2
                // Keep the composition when some parent view is a pooling container.
                var pooled = false
                for (parent in q_2.f(composeView.getParent(), k1_2.b)) {
                    if (parent !is View) {
                        continue
                    }
                    val tag = parent.getTag(R.id.is_pooling_container_tag)
                    // A missing tag, or one that isn't a Boolean, counts as not pooled.
                    if ((tag as? Boolean) == true) {
                        pooled = true
                        break
                    }
                }
                if (!pooled) {
                    composeView.d?.dispose()
                    composeView.d = null
                    composeView.requestLayout()
                }
            }
            4 -> {
                // Removing the listener first means it won't act on any later detach of this view.
                view.removeOnAttachStateChangeListener(this)
                (this.target as Job).cancel(null)
            }
            5 -> {
                val shimmerframelayout =
                    this.target as ShimmerFrameLayout
                // Pausing only a running g, and on attach resuming only a paused one, leaves a g
                // that is in neither state untouched.
                if (shimmerframelayout.g.isRunning()) {
                    shimmerframelayout.g.pause()
                }
            }
            6 -> {
                (this.target as com.appodeal.ads.utils.j_2).d()
            }
            7 -> {
                (this.target as n6.v_2).b()
            }
            else -> {
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
