/*
 * A transparent toolbar overlay for an image viewer, with menu actions and an affiliate banner.
 * The init block inflates the layout and checks that each required view exists. It then wraps
 * those views in a binding, inflates the menu and applies the visibility flags. Each show, banner
 * and title property is delegated to BindingPropertyObserver, so assigning it at once updates the
 * matching view or refreshes the menu. Callers set the click lambdas, then call bindListeners with
 * the current item, which the handlers receive.
 */
package app.imageviewer

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.AffiliateOffer
import com.ralvolio.naillibrary.R

@SuppressLint("ViewConstructor")
class ImageViewerOverlay @JvmOverloads constructor(
    context: Context
): ConstraintLayout(context, null, 0) {
    /**
     * Assigned once in init from the looked-up views; the property delegates reach the views
     * through it.
     */
    val binding: ViewImageViewerOverlayBinding

    var onShareClicked: (Any) -> Unit = {}

    var onDeleteClicked: (Any) -> Unit = {}

    var onSaveClicked: (Any) -> Unit = {}

    var onTagClicked: (Any) -> Unit = {}

    var onOpenIGClicked: (Any) -> Unit = {}

    var onAffiliateViewBtnClicked: (AffiliateOffer) -> Unit = {}

    /**
     * The delegate does not push initial values to the views, because afterChange runs only on
     * assignment; init applies the menu defaults itself through updateMenuItems.
     */
    var showShareButton: Boolean by BindingPropertyObserver(
        0,
        true,
        this
    )

    var showDeleteButton: Boolean by BindingPropertyObserver(
        1,
        true,
        this
    )

    var showSaveButton: Boolean by BindingPropertyObserver(
        2,
        true,
        this
    )

    var showTagButton: Boolean by BindingPropertyObserver(
        3,
        true,
        this
    )

    /**
     * The IG action starts hidden, while share, delete, save and tag start visible.
     */
    var showIgButton: Boolean by BindingPropertyObserver(
        4,
        false,
        this
    )

    var affiliateBannerTitle: String? by BindingPropertyObserver<String?>(
        5,
        null,
        this
    )

    var affiliateBannerCaption: String? by BindingPropertyObserver<String?>(
        6,
        null,
        this
    )

    /**
     * The false default is never applied to the banner view, so the view keeps its layout
     * visibility until this property is first assigned.
     */
    var showAffiliateBanner: Boolean by BindingPropertyObserver(
        7,
        false,
        this
    )

    var title: String by BindingPropertyObserver(8, "", this)

    init {
        // With attachToRoot false, the inflated root is returned instead of this; it is then added
        // as a child.
        val root: View = LayoutInflater.from(context).inflate(R.layout.view_image_viewer_overlay, this, false)
        addView(root)
        var viewId: Int = R.id.affiliateBanner
        val affiliateBanner: LinearLayoutCompat? = root.findViewById<LinearLayoutCompat>(R.id.affiliateBanner)
        // Each lookup throws NullPointerException naming the resource when the layout lacks that
        // ID; viewId is kept current so the message names the view that failed.
        if (affiliateBanner == null) throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
        viewId = R.id.affiliateBannerCaptionTxt
        val affiliateBannerCaptionTxt: TextView? = root.findViewById<TextView>(R.id.affiliateBannerCaptionTxt)
        if (affiliateBannerCaptionTxt == null) throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
        viewId = R.id.affiliateBannerTitleTxt
        val affiliateBannerTitleTxt: TextView? = root.findViewById<TextView>(R.id.affiliateBannerTitleTxt)
        if (affiliateBannerTitleTxt == null) throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
        viewId = R.id.affiliateBannerViewBtn
        val affiliateBannerViewBtn: Button? = root.findViewById<Button>(R.id.affiliateBannerViewBtn)
        if (affiliateBannerViewBtn == null) throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
        viewId = R.id.toolbar
        val toolbar: Toolbar? = root.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar == null) throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
        // The layout's root must be a ConstraintLayout, or this cast throws.
        this.binding = ViewImageViewerOverlayBinding(root as ConstraintLayout, affiliateBanner, affiliateBannerCaptionTxt, affiliateBannerTitleTxt, affiliateBannerViewBtn, toolbar)
        // Color 0 is fully transparent, so the overlay draws no background of its own.
        this.setBackgroundColor(0)
        var inflater: MenuInflater = MenuInflater(context)
        var menu: Menu = this.binding.toolbar.menu
        var menuId: Int = R.menu.image_viewer_menu
        // The menu items must exist before updateMenuItems runs, or it finds nothing to toggle.
        inflater.inflate(menuId, menu)
        updateMenuItems()
    }

    /**
     * Walks every toolbar item and sets its visibility from the matching show flag; item IDs not
     * listed keep their current visibility.
     */
    fun updateMenuItems() {
        var i: Int = 0
        var count: Int = this.binding.toolbar.menu.size()
        while (i < count) {
            val menuItem: MenuItem = this.binding.toolbar.menu.getItem(i)
            var menuId: Int = menuItem.itemId
            when (menuId) {
                R.id.add_tag -> menuItem.setVisible(showTagButton)
                R.id.deleteImage -> menuItem.setVisible(showDeleteButton)
                R.id.openIg -> menuItem.setVisible(showIgButton)
                R.id.save -> menuItem.setVisible(showSaveButton)
                R.id.share -> menuItem.setVisible(showShareButton)
            }
            // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps each item on the toolbar rather
            // than in an overflow menu.
            menuItem.setShowAsAction(2)
            i++
        }
    }

    /**
     * Each call replaces the earlier listeners and captures item; the handler properties are read
     * at click time, so reassigning them later still takes effect.
     */
    fun bindListeners(item: Any?) {
        // Every item click is reported handled; each action receives item.
        this.binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // item must be non-null when a listed action is tapped, since the !! throws
                // otherwise; an unlisted ID calls no handler.
                R.id.add_tag -> onTagClicked(item!!)
                R.id.deleteImage -> onDeleteClicked(item!!)
                R.id.openIg -> onOpenIGClicked(item!!)
                R.id.save -> onSaveClicked(item!!)
                R.id.share -> onShareClicked(item!!)
            }
            true
        }

        // The banner button needs item to be an AffiliateOffer; any other value, including null,
        // makes the cast throw.
        this.binding.affiliateBannerViewBtn.setOnClickListener { onAffiliateViewBtnClicked(item as AffiliateOffer) }

    }
}
