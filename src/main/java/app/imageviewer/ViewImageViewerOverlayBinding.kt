package app.imageviewer

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of R.layout.view_image_viewer_overlay that ImageViewerOverlay looks up.
 */
class ViewImageViewerOverlayBinding(
    val root: ConstraintLayout,
    val affiliateBanner: LinearLayoutCompat,
    val affiliateBannerCaptionTxt: TextView,
    val affiliateBannerTitleTxt: TextView,
    val affiliateBannerViewBtn: Button,
    val toolbar: Toolbar,
)
