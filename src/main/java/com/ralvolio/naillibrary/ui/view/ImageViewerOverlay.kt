/*
 * A transparent overlay for an image viewer that inflates a toolbar layout and menu, controls
 * which of its four actions are visible, and sends menu clicks to callbacks set by the caller.
 * Changing any show flag reapplies visibility to the whole menu. Until update is called with an
 * item, the toolbar has no click listener, so menu taps reach no callback.
 */
package com.ralvolio.naillibrary.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvolio.naillibrary.R
import kotlin.properties.Delegates

class ImageViewerOverlay<T : Any?> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(
        context,
        attrs,
        defStyle
    ) {
    var onShareClicked: (T)->Unit = {  }
    var onDeleteClicked: (T)->Unit = {  }
    var onSaveClicked: (T)->Unit = {  }
    var onTagClicked: (T)->Unit = {  }

    /**
     * These are declared before init, so they already hold true when init calls setupMenu. Every
     * assignment reapplies all four flags, not just the one that changed.
     */
    var showShareButton: Boolean by Delegates.observable(true) { _, _, _ -> setupMenu() }
    var showDeleteButton: Boolean by Delegates.observable(true) { _, _, _ -> setupMenu() }
    var showSaveButton: Boolean by Delegates.observable(true) { _, _, _ -> setupMenu() }
    var showTagButton: Boolean by Delegates.observable(true) { _, _, _ -> setupMenu() }

    /**
     * Writes straight to the toolbar. The initial empty value is never applied, because the
     * observer fires only on assignment.
     */
    var title: String by Delegates.observable("") { _, _, newValue -> findViewById<Toolbar>(R.id.toolbar).title = newValue }


    init {
        View.inflate(context, R.layout.view_image_viewer_overlay, this)
        setBackgroundColor(Color.TRANSPARENT)

        // The menu is inflated into the toolbar's own menu before setupMenu, so there are items
        // for it to adjust.
        MenuInflater(context).inflate(R.menu.image_viewer_menu, findViewById<Toolbar>(R.id.toolbar).menu)
        setupMenu()
    }

    fun setupMenu() {
        val menuSize = findViewById<Toolbar>(R.id.toolbar).menu.size()
        
        if (menuSize > 0)
            for (i in 0 until menuSize) {
                var item = findViewById<Toolbar>(R.id.toolbar).menu.getItem(i)
                // Items with any other id keep their visibility but are still forced to show as
                // actions.
                when(item.itemId){					
                    R.id.add_tag -> item.isVisible = showTagButton
                    R.id.deleteImage -> item.isVisible = showDeleteButton
                    R.id.save -> item.isVisible = showSaveButton
                    R.id.share -> item.isVisible = showShareButton
                }
				 
                // Applied to every item, including hidden ones.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
    }

    fun update(item: T) {
        // Each call replaces the previous listener, so clicks always pass the most recently given
        // item.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->				
            when(menuItem.itemId){				
                R.id.add_tag -> { onTagClicked(item) }
                R.id.deleteImage -> { onDeleteClicked(item) }
                R.id.save -> { onSaveClicked(item) }
                R.id.share -> { onShareClicked(item) }
            }			
            // Marks every click as consumed, including ids that match no branch.
            true
        }
    }
}
