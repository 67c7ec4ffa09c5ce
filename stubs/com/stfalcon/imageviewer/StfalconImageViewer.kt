/*
 * Stand-in for StfalconImageViewer (com.github.stfalcon:stfalcon-imageviewer), which no registry
 * serves: a full-screen dialog that pages the images (a ViewPager of ImageViews filled by the
 * caller's ImageLoader) under the caller's overlay view. Only the members the app calls.
 */
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}

class StfalconImageViewer<T> private constructor(context: Context, builder: Builder<T>) {

    private val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val pager = ViewPager(context)
        pager.id = View.generateViewId()
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = builder.images.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // Each page is a plain ImageView, so there is no pinch zoom and no swipe-to-dismiss,
            // both of which the library's viewer offers.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ImageView(container.context).also {
                    builder.imageLoader.loadImage(it, builder.images[position])
                    container.addView(it)
                }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
        pager.currentItem = builder.startPosition
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                builder.imageChangeListener?.onImageChange(position)
            }
        })
        val root = FrameLayout(context)
        root.setBackgroundColor(builder.backgroundColor)
        root.addView(pager, FrameLayout.LayoutParams(-1, -1))
        builder.overlayView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            root.addView(it, FrameLayout.LayoutParams(-1, -1))
        }
        dialog.setContentView(root)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    class Builder<T>(
        private val context: Context,
        internal val images: List<T>,
        internal val imageLoader: ImageLoader<T>
    ) {
        internal var startPosition = 0
        internal var backgroundColor = Color.BLACK
        internal var overlayView: View? = null
        internal var imageChangeListener: OnImageChangeListener? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }
        fun withBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun withOverlayView(view: View?) = apply { overlayView = view }
        fun withImageChangeListener(listener: OnImageChangeListener) = apply { imageChangeListener = listener }

        fun build() = StfalconImageViewer(context, this)

        fun show(): StfalconImageViewer<T> = build().also { it.show() }
    }
}
