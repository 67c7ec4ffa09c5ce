// Stand-in for com.yuyakaido.android:card-stack-view (not served): a RecyclerView layout manager
// that stacks the cards from topPosition on, lets the top card be dragged sideways and reports a
// swipe (past the threshold, in an allowed direction) or a cancel when the drag ends.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CardStackLayoutManager(
    private val context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    var topPosition = 0
        private set

    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions: List<Direction> = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var overlayInterpolator: Interpolator = LinearInterpolator()

    /** Horizontal offset of the top card while it is dragged; positive is to the right. */
    private var dragX = 0
    private var appearedPosition = -1

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom }
    fun setVisibleCount(visibleCount: Int) { this.visibleCount = visibleCount }
    fun setTranslationInterval(interval: Float) { translationInterval = interval }
    fun setScaleInterval(interval: Float) { scaleInterval = interval }
    fun setSwipeThreshold(threshold: Float) { swipeThreshold = threshold }
    fun setMaxDegree(degree: Float) { maxDegree = degree }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method }
    fun setOverlayInterpolator(interpolator: Interpolator) { overlayInterpolator = interpolator }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun canScrollHorizontally() = canScrollHorizontal

    override fun canScrollVertically() = canScrollVertical

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Bound from the top card down, each added below the ones before, so the top card is drawn last.
        for (i in 0 until visibleCount) {
            val position = topPosition + i
            if (position >= state.itemCount) break
            val view = recycler.getViewForPosition(position)
            addView(view, 0)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val scale = 1f - i * (1f - scaleInterval)
            view.scaleX = scale
            view.scaleY = scale
            view.translationX = 0f
            view.rotation = 0f
        }
        topView()?.let { top ->
            moveTopCard(top)
            if (appearedPosition != topPosition) {
                appearedPosition = topPosition
                listener.onCardAppeared(top, topPosition)
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val top = topView() ?: return 0
        dragX -= dx
        moveTopCard(top)
        listener.onCardDragging(if (dragX > 0) Direction.Right else Direction.Left, ratio())
        return dx
    }

    /** A drag that ends (the finger lifted and any fling done) swipes the top card away or puts it back. */
    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || dragX == 0) return
        val top = topView() ?: return
        val direction = if (dragX > 0) Direction.Right else Direction.Left
        val swiped = ratio() >= swipeThreshold && direction in directions
        dragX = 0
        if (swiped) {
            listener.onCardDisappeared(top, topPosition)
            topPosition++
            listener.onCardSwiped(direction)
            requestLayout()
        } else {
            moveTopCard(top)
            listener.onCardCanceled()
        }
    }

    private fun topView(): View? = if (childCount > 0) getChildAt(childCount - 1) else null

    private fun ratio() = if (width == 0) 0f else minOf(abs(dragX).toFloat() / width, 1f)

    private fun moveTopCard(top: View) {
        top.translationX = dragX.toFloat()
        top.rotation = maxDegree * ratio() * (if (dragX < 0) -1 else 1)
    }
}
