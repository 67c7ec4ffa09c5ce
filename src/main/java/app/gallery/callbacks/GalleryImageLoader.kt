/*
 * Loads a nail's image into the viewer's ImageView with Glide, from the path the image cache gives
 * for the nail's file name.
 */
package app.gallery.callbacks

import android.widget.ImageView
import app.entity.NailsEntity
import app.util.ImageCache
import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.stfalcon.imageviewer.ImageLoader

class GalleryImageLoader(private val fragment: GalleryFragment) : ImageLoader<NailsEntity> {
    override fun loadImage(imageView: ImageView, item: NailsEntity) {
        // requireContext here and requireActivity below throw if the fragment is no longer
        // attached.
        val imagePath = ImageCache.getCache(fragment.requireContext()).getImagePath(item.fileName)
        fragment.requireActivity().let { fragmentActivity -> Glide.with(fragmentActivity).load(imagePath).into(imageView) }
    }
}
