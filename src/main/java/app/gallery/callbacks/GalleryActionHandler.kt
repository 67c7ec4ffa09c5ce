package app.gallery.callbacks

import android.app.Activity
import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.entity.NailsEntity
import app.entity.TagEntity
import app.util.AnalyticsLogger
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.adapters.GalleryAdapter
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.ralvolio.naillibrary.ui.fragments.tag_manager.TagManagerDialogFragment

/**
 * The mode picks how the argument is cast and used, so a handler built with the wrong mode fails
 * with a cast exception.
 */
class GalleryActionHandler(private val fragment: GalleryFragment, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val nails = p as NailsEntity
                fragment.viewModel.share(nails.nailsId)
            }
            1 -> {
                val nails = p as NailsEntity
                val selectedIDList = listOf(nails.nailsId)
                // The tag editor opens with only this nail selected.
                val dialog = TagManagerDialogFragment.newInstance(selectedIDList, TagManagerDialogFragment.Mode.Edit)
                dialog.show(fragment.parentFragmentManager, "tag_manager_dialog")
            }
            2 -> {
                val intent = p as Intent
                fragment.startActivity(intent)
            }
            3 -> {
                // A date title is inserted whenever the formatted creation date changes, so
                // grouping relies on nails with the same date being adjacent in this list.
                val list = p as List<NailsEntity>
                val activity: Activity? = fragment.activity
                activity?.invalidateOptionsMenu()
                val binding = fragment.binding

                // display "no nails" message if list is empty
                if (list.isNotEmpty()) binding.noSavedNailsText.visibility = View.GONE
                else if (list.isEmpty() && fragment.viewModel.filters.value != null) {
                    binding.noSavedNailsText.text = fragment.getString(R.string.gallery_no_saved_nails_check_filter)
                    binding.noSavedNailsText.visibility = View.VISIBLE
                } else {
                    binding.noSavedNailsText.text = fragment.getString(R.string.gallery_no_saved_nails)
                    binding.noSavedNailsText.visibility = View.VISIBLE
                }

                // handle (re-)loading by creating new Adapter ...
                val inSelectionMode = fragment.viewModel.inSelectionMode.value ?: false
                val selectionCallback = SelectionCallback(fragment)
                val numCols = 3

                // update RecyclerView with new adapter
                fragment.galleryAdapter = GalleryAdapter(selectionCallback, inSelectionMode)
                binding.nailsList.adapter = fragment.galleryAdapter

                // grid with the date titles spanning the full row
                val recyclerview = binding.nailsList
                recyclerview.layoutManager = GridLayoutManager(fragment.requireContext(), numCols, RecyclerView.VERTICAL, false).also {
                    view -> view.spanSizeLookup = GallerySpanSizeLookup(fragment) }
                val adapter = fragment.galleryAdapter
                if (adapter != null) {
                    // The adapter adds a date title before each run of nails created on the same
                    // day. A nail starts selected only if the view model's saved selection
                    // contains it, so the selection carries over when the adapter is rebuilt.
                    adapter.submitList(list, fragment.viewModel.selectedItems)
                }

                // check if we need to restore the scroll position from before
                fragment.viewModel.listState?.let { recyclerview.layoutManager?.onRestoreInstanceState(it); fragment.viewModel.listState = null }
            }
            4 -> {
                val size = p as Long
                val sizeAsStr = Formatter.formatShortFileSize(fragment.requireContext(), size)
                val activity: Activity? = fragment.activity
                // A size of zero shows the plain title. Any other size is appended in parentheses
                // in short file-size form.
                activity?.setTitle(if (size == 0L) fragment.getString(R.string.gallery_title) else "${fragment.getString(R.string.gallery_title)} (${sizeAsStr})")
                AnalyticsLogger.logEvent("gallery_storage_calculated") { param("value", size) }
            }
            5 -> {
                val isSelectMode = p as Boolean
                if (isSelectMode) {
                    val adapter: GalleryAdapter? = fragment.binding.nailsList.adapter.let { it as? GalleryAdapter }
                    adapter?.startSelection()
                } else {
                    val adapter: GalleryAdapter? = fragment.binding.nailsList.adapter.let { it as? GalleryAdapter }
                    // Leaving selection mode clears every item's flag and reports the now empty
                    // selection before redrawing the whole list.
                    adapter?.clearSelection()
                }
                fragment.activity?.invalidateOptionsMenu()
            }
            6 -> {
                val it = p as Exception
                Toast.makeText(fragment.requireContext(), "Error Occurred.", Toast.LENGTH_LONG).show()
            }
            7 -> {
                val removedTags = p as Array<String>?
                fragment.activity?.invalidateOptionsMenu()
            }
            else -> {
                val list = p as List<TagEntity>
                // clear the filter when an applied filter no longer exists as a tag
                (fragment.viewModel.filters.value as Array<String>?)?.forEach {
                    if (!(list.map { tag -> tag.title }.toList()).contains(it)) fragment.viewModel.clearFilters()
                }
            }
        }
    }
}
