package app.gallery.callbacks

import android.widget.ImageView
import app.entity.NailsEntity
import app.util.ImageCache
import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.stfalcon.imageviewer.ImageLoader

class GalleryImageLoader(private val fragment: GalleryFragment) : ImageLoader<NailsEntity> {
    override fun loadImage(imageView: ImageView, item: NailsEntity) {
        val nails = item
        val a = fragment
        // The entity holds only a file name; the full path comes from the image cache.
        val img_path = ImageCache.getCache(a.requireContext()).getImagePath(nails.fileName)
        // Glide is bound to the activity, so the load follows the activity's lifecycle.
        a.requireActivity().let { fragmentActivity -> Glide.with(fragmentActivity).load(img_path).into(imageView) }
    }
}
