package app.nails.picker

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.model.IdentifiedLink
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.ImageLoader

/** Loads a viewer page with Glide. Kind 1: a history nail by its URL. */
class GlideImageAdapter(private val kind: Int, private val fragment: Fragment) : ImageLoader<IdentifiedLink> {
    override fun loadImage(imageView: ImageView, image: IdentifiedLink) {
        Glide.with(fragment).load(image.url).into(imageView)
    }
}
