package app.nails3

import com.stfalcon.imageviewer.OnImageChangeListener

/** The history viewer's page listener: the overlay follows the nail on screen. */
class NailEventFunction(
    private val event: ShowNailsEvent,
    private val fragment: NailFragment,
    private val kind: Int
) : OnImageChangeListener {
    override fun onImageChange(position: Int) {
        fragment.binding.bindListeners(event.nails[position])
    }
}
