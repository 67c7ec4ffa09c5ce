/*
 * Property delegate that pushes each new value of an ImageViewerOverlay property onto the
 * overlay's views. The integer kind, fixed at construction, picks the reaction in afterChange.
 * afterChange runs only after the new value is stored, so anything that reads the property already
 * sees it. Kinds 0 to 4 refresh the toolbar menu, and 5 to 8 write text or visibility into bound
 * views. Any other kind does nothing.
 */
package app.imageviewer

import androidx.appcompat.widget.Toolbar
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// kind selects which property of the owner this delegate reacts to
class BindingPropertyObserver<T>(
    private val kind: Int,
    initialValue: T,
    private val owner: Any
) : ObservableProperty<T>(initialValue) {
    /**
     * Every handled kind casts owner to ImageViewerOverlay, so a delegate built with any other
     * owner throws ClassCastException on its first change.
     */
    protected override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T): Unit {
        when (kind) {
            // The five menu flags share one handler: updateMenuItems rereads all five properties,
            // so changing any one flag resyncs the whole menu.
            0 -> {
                val overlay: ImageViewerOverlay = owner as ImageViewerOverlay
                overlay.updateMenuItems()
            }

            1 -> {
                val overlay: ImageViewerOverlay = owner as ImageViewerOverlay
                overlay.updateMenuItems()
            }

            2 -> {
                val overlay: ImageViewerOverlay = owner as ImageViewerOverlay
                overlay.updateMenuItems()
            }

            3 -> {
                val overlay: ImageViewerOverlay = owner as ImageViewerOverlay
                overlay.updateMenuItems()
            }

            4 -> {
                val overlay: ImageViewerOverlay = owner as ImageViewerOverlay
                overlay.updateMenuItems()
            }

            5 -> {
                val newTitle: String? = newValue as String?
                val titleView: TextView = (owner as ImageViewerOverlay).binding.affiliateBannerTitleTxt
                titleView.setText(newTitle)
            }

            6 -> {
                val newCaption: String? = newValue as String?
                val captionView: TextView = (owner as ImageViewerOverlay).binding.affiliateBannerCaptionTxt
                captionView.setText(newCaption)
            }

            7 -> {
                val banner: LinearLayoutCompat = (owner as ImageViewerOverlay).binding.affiliateBanner
                // True shows the banner; false uses GONE, so the banner takes no layout space.
                banner.setVisibility(if (newValue as Boolean) View.VISIBLE else View.GONE)
            }

            8 -> {
                // Unlike kinds 5 and 6, this cast is non-null, matching the String-typed title
                // property.
                val newTitle: String = newValue as String
                val toolbar: Toolbar = (owner as ImageViewerOverlay).binding.toolbar
                toolbar.setTitle(newTitle)
            }

            else -> {
            }
        }
    }
}
