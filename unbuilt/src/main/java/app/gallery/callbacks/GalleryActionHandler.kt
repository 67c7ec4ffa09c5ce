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
import app.tags.DialogMode
import app.tags.TagManagerDialog
import app.util.AnalyticsLogger
import app.nails.gallery.GalleryAdapter
import app.nails.gallery.GalleryListItem
import app.nails.gallery.NailsItem
import app.nails.gallery.TitleItem
import app.multi.LambdaRouter
import com.bumptech.glide.c_2
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import java.text.DateFormat

/**
 * The mode picks how the argument is cast and used, so a handler built with the wrong mode fails
 * with a cast exception.
 */
class GalleryActionHandler(private val fragment: GalleryFragment, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        val f = fragment
        when (mode) {
            0 -> {
                val nails = p as NailsEntity
                val ctx = f.viewModel
                s0_2.D(c_2.v(ctx), null, 0, LoadingState(ctx, nails.nailsId, null), 3)
            }
            1 -> {
                val nails = p as NailsEntity
                val selectedIDList = listOf(nails.nailsId)
                // The tag editor opens with only this nail selected.
                val dialog = TagManagerDialog.newSelectionFragment(selectedIDList, DialogMode.Edit)
                dialog.show(f.parentFragmentManager, "tag_manager_dialog")
            }
            2 -> {
                val intent = p as Intent
                f.startActivity(intent)
            }
            3 -> {
                // A date title is inserted whenever the formatted creation date changes, so
                // grouping relies on nails with the same date being adjacent in this list.
                val list = p as List<NailsEntity>
                val activity: Activity? = f.activity
                activity?.invalidateOptionsMenu()
                val b = f.binding

                // display "no nails" message if list is empty
                if (list.isNotEmpty()) b.emptyText.visibility = View.GONE
                else if (list.isEmpty() && f.viewModel.appliedFilters.value != null) {
                    b.emptyText.text = f.getString(R.string.gallery_no_saved_nails_check_filter)
                    b.emptyText.visibility = View.VISIBLE
                } else {
                    b.emptyText.text = f.getString(R.string.gallery_no_saved_nails)
                    b.emptyText.visibility = View.VISIBLE
                }

                // handle (re-)loading by creating new Adapter ...
                val f2 = f.viewModel.inSelectionMode.value ?: false
                val selectionCallback = SelectionCallback(f)
                val numCols = 3

                // update RecyclerView with new adapter
                f.galleryAdapter = GalleryAdapter(selectionCallback, f2)
                b.recyclerView.adapter = f.galleryAdapter

                // grid with the date titles spanning the full row
                val recyclerview = b.recyclerView
                val entityContext = f.requireContext()
                val orientation = RecyclerView.VERTICAL
                recyclerview.layoutManager = GridLayoutManager(entityContext, numCols, orientation, false).also {
                    view -> view.spanSizeLookup = GallerySpanSizeLookup(f) }
                val adapter = f.galleryAdapter
                if (adapter != null) {
                    val indexById = f.viewModel.selectedNails
                    adapter.submitList(if (list == null) null else {
                        val dateFormat = DateFormat.getDateInstance()
                        // For nails created on dates A, A, B this builds: title A, nail, nail,
                        // title B, nail, giving five items.
                        var previousTitle: String? = null; list.fold(mutableListOf<GalleryListItem>()) {
                            listOfItems, item -> val text_date = dateFormat.format(item.created)
                            if (previousTitle == null || previousTitle != text_date) { listOfItems.add(TitleItem(text_date)); previousTitle = text_date }
                            // A nail starts selected only if the view model's saved selection
                            // contains it, so the selection carries over when the adapter is
                            // rebuilt.
                            listOfItems.add(NailsItem(item, indexById != null && indexById.contains(item)))
                            listOfItems
                        }
                    })
                }

                // check if we need to restore the scroll position from before
                f.viewModel.recyclerViewState?.let { recyclerview.layoutManager?.onRestoreInstanceState(it); f.viewModel.recyclerViewState = null }
            }
            4 -> {
                val size = p as Long
                val sizeAsStr = Formatter.formatShortFileSize(f.requireContext(), size)
                val activity: Activity? = f.activity
                // A size of zero shows the plain title. Any other size is appended in parentheses
                // in short file-size form.
                activity?.setTitle(if (size == 0L) f.getString(R.string.gallery_title) else "${f.getString(R.string.gallery_title)} (${sizeAsStr})")
                AnalyticsLogger.logEvent("gallery_storage_calculated", LambdaRouter(size, 12))
            }
            5 -> {
                val isSelectMode = p as Boolean
                if (isSelectMode) {
                    val adapter: GalleryAdapter? = f.binding.recyclerView.adapter.let { it as? GalleryAdapter }
                    adapter?.isSelectionMode = true
                } else {
                    val adapter: GalleryAdapter? = f.binding.recyclerView.adapter.let { it as? GalleryAdapter }
                    if (adapter != null) {
                        adapter.isSelectionMode = false
                        // Leaving selection mode clears every item's flag and reports the now
                        // empty selection before redrawing.
                        adapter.nailsItems().forEach { item -> item.selected = false }
                        adapter.selectionCallback?.updateSelection(adapter.selectedNails())
                        // The whole list is redrawn because any item's selected state may have
                        // changed.
                        adapter.notifyDataSetChanged()
                    }
                }
                f.activity?.invalidateOptionsMenu()
            }
            6 -> {
                val it = p as Exception
                Toast.makeText(f.requireContext(), "Error Occurred.", Toast.LENGTH_LONG).show()
            }
            7 -> {
                val removedTags = p as Array<String>
                f.activity?.invalidateOptionsMenu()
            }
            else -> {
                val list = p as List<TagEntity>
                // clear the filter when an applied filter no longer exists as a tag
                (f.viewModel.appliedFilters.value as Array<String>?)?.forEach {
                    if (!(list.map { tag -> tag.title }.toList()).contains(it)) f.viewModel.selectedFilters.postValue(null)
                }
            }
        }
    }
}
