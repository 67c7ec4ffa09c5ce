package app.gallery.callbacks

import android.widget.ImageView
import app.entity.NailsEntity
import app.util.ImageCache
import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import loader.ImageLoaderCallback

class GalleryImageLoader(private val fragment: GalleryFragment) : ImageLoaderCallback {
    override fun loadImage(imageView: ImageView, item: Any?) {
        val nails = item as NailsEntity
        val a = fragment
        // The entity holds only a file name; the full path comes from the image cache.
        val img_path = ImageCache.getCache(a.requireContext()).getImagePath(nails.fileName)
        // Glide is bound to the activity, so the load follows the activity's lifecycle.
        a.requireActivity().let { fragmentActivity -> Glide.with(fragmentActivity).load(img_path).into(imageView) }
    }
}
