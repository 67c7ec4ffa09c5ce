/*
 * Shows the saved nails in a list backed by GalleryViewModel, with a menu for filtering, tagging,
 * shuffling, deleting and selection mode, plus a full-screen viewer. onCreateView observes the
 * view model's LiveData against the view lifecycle. Each stream has its own handler object, and
 * each GalleryActionHandler gets a different integer. Results from the tag manager and filter
 * dialogs return through fragment result listeners registered in onCreate. Which menu is inflated
 * depends on inSelectionMode, and which items are enabled depends on selectedItems and the loaded
 * nails. Scroll state is saved into the view model on pause, and storage use is reloaded on
 * resume.
 */
package com.ralvolio.naillibrary.ui.fragments.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import app.gallery.callbacks.DeleteResultHandler
import app.gallery.callbacks.FragmentResultHandler
import app.gallery.callbacks.GalleryActionHandler
import app.gallery.callbacks.GalleryImageLoader
import app.gallery.callbacks.NailClickListener
import app.gallery.callbacks.NailDeleteConfirmHandler
import app.nails.picker.GalleryShufflePickerDialogFragment

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import cn.pedant.SweetAlert.SweetAlertDialog

import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.databinding.FragmentGalleryBinding
import com.ralvolio.naillibrary.ui.adapters.GalleryAdapter
import com.ralvolio.naillibrary.ui.adapters.NailCell
import com.ralvolio.naillibrary.ui.factory.ViewModelFactory
import base.BaseFragment
import com.ralvolio.naillibrary.ui.fragments.nails_filter.NailsFilterDialogFragment
import com.ralvolio.naillibrary.ui.fragments.tag_manager.TagManagerDialogFragment
import com.ralvolio.naillibrary.ui.view.ImageViewerOverlay
import com.stfalcon.imageviewer.StfalconImageViewer

import utils.SettingsPrefs

class GalleryFragment : BaseFragment() {

    /**
     * Scoped to this fragment and built by the shared factory, which hands it the DAOs. It
     * outlives this fragment's view.
     */
    val viewModel: GalleryViewModel by viewModels { ViewModelFactory() }
    /**
     * Each delete request replaces it with a new dialog.
     */
    var deleteDialog: SweetAlertDialog? = null
    /**
     * showImageViewer reads its currentList; while this is null the viewer does not open.
     */
    var galleryAdapter: GalleryAdapter? = null
    /**
     * Set in onCreateView; onPause and select_all read it, so they need the view to exist.
     */
    lateinit var binding: FragmentGalleryBinding
    /**
     * Set by showImageViewer, together with imageViewer; both are null until the viewer first
     * opens.
     */
    var overlayView: ImageViewerOverlay<NailsEntity>? = null
    var imageViewer: StfalconImageViewer<NailsEntity>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered in onCreate, so the listeners last as long as the fragment, not its view. A
        // dialog's result arrives only if it uses the same key on parentFragmentManager.
        // FragmentResultHandler gets 0 for saved tags and 1 for filters.
        setFragmentResultListener(
            "FRAGMENT_RESULT_KEY_TAGS_SAVED",
            FragmentResultHandler(this, 0)
        )

        setFragmentResultListener(
            "FRAGMENT_RESULT_FILTERS_KEY",
            FragmentResultHandler(this, 1)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // While inSelectionMode has no value, nothing is inflated and the menu stays empty. true
        // inflates the selection-mode menu, false the normal one.
        val selectMode = viewModel.inSelectionMode.value as Boolean?
        if (selectMode != null) {
            if (selectMode) {
                inflater.inflate(R.menu.gallery_menu_select_mode, menu)
            } else {
                inflater.inflate(R.menu.gallery_menu, menu)
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)

        // Lets binding expressions in the layout observe LiveData, bounded by the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        activity?.title = getString(R.string.gallery_title)

        // Tied to viewLifecycleOwner, so the observers are removed when the view is destroyed.
        // Recreating the view does not pile them up on the longer-lived view model.
        viewModel.deletedNails.observe(viewLifecycleOwner, Observer(DeleteResultHandler(this)))
        viewModel.startActivity.observe(viewLifecycleOwner, Observer(GalleryActionHandler(this, 2)))
        viewModel.nails.observe(viewLifecycleOwner, Observer(GalleryActionHandler(this, 3)))
        viewModel.storageUsage.observe(viewLifecycleOwner, Observer(GalleryActionHandler(this, 4)))
        viewModel.inSelectionMode.observe(viewLifecycleOwner, Observer(GalleryActionHandler(this, 5)))
        viewModel.error.observe(viewLifecycleOwner, Observer(GalleryActionHandler(this, 6)))
        viewModel.filters.observe(viewLifecycleOwner, Observer(GalleryActionHandler(this, 7)))
        viewModel.tags.observe(viewLifecycleOwner, Observer(GalleryActionHandler(this, 8)))

        return binding.root
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only items present in the inflated menu are visited, so items that exist only in the
        // other menu are never touched.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val id = item.itemId
            when (id) {
                R.id.add_tag -> {
                    // Enabled only when at least one nail is selected. Exactly one selection is
                    // labelled as editing, matching Mode.Edit below.
                    item.isEnabled = !viewModel.selectedItems.isNullOrEmpty()
                    item.title = if (viewModel.selectedItems != null && viewModel.selectedItems!!.size == 1) {
                        getString(R.string.gallery_menu_edit_tags)
                    } else {
                        getString(R.string.add_tags)
                    }
                }

                R.id.delete_selected_gallery_items -> {
                    item.isEnabled = !viewModel.selectedItems.isNullOrEmpty()
                }

                R.id.enter_selection_mode -> {
                    // A nails value that is not yet set counts as empty, so selection mode stays
                    // disabled until a non-empty list arrives.
                    val galleryList = viewModel.nails.value as List<*>? ?: emptyList<Any>()
                    item.isEnabled = galleryList.isNotEmpty()
                }

                R.id.filter -> viewModel.apply {
                    // The enabled state is set inside hasNailsSaved's callback, whenever that
                    // callback runs.
                    hasNailsSaved { hasNails -> item.isEnabled = hasNails }
                }

                R.id.open_picker -> viewModel.apply {
                    hasNailsSaved { hasNails -> item.isEnabled = hasNails }
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.open_picker -> {
                GalleryShufflePickerDialogFragment().show(parentFragmentManager, "GalleryShufflePickerDialogFragment")
                true
            }

            R.id.filter -> {
                // The current filters, or null when none are set, seed the dialog.
                val selectedFilters = viewModel.filters.value as Array<String>?
                val selectedTagsFragment = NailsFilterDialogFragment.newInstance(selectedFilters)
                // Shown on parentFragmentManager, the manager the result listeners from onCreate
                // are registered on.
                selectedTagsFragment.show(
                    parentFragmentManager, "nails_filter_dialog"
                )
                true
            }

            R.id.exit_gallery_select_mode -> {
                viewModel.endSelectionMode()
                true
            }

            R.id.select_all -> {
                // Uses the list's attached adapter rather than galleryAdapter. Any other adapter
                // type makes this a no-op that still consumes the click.
                val adapter = binding.nailsList.adapter
                if (adapter is GalleryAdapter) {
                    // Acts as a toggle: if every item is selected, everything is cleared;
                    // otherwise everything is selected. The listener is notified once with the
                    // final selection.
                    if (adapter.allSelected) {
                        adapter.deSelectAll()
                        // The icon shows the state after the toggle: unselected after clearing,
                        // selected after selecting all.
                        item.icon = requireContext().theme.let {
                            ResourcesCompat.getDrawable(resources, R.drawable.checkmark_unselected, it)
                        }
                    } else {
                        adapter.selectAll()
                        item.icon = requireContext().theme.let {
                            ResourcesCompat.getDrawable(resources, R.drawable.checkmark_selected, it)
                        }
                    }
                }
                true
            }

            R.id.enter_selection_mode -> {
                viewModel.startSelectionMode()
                true
            }

            R.id.add_tag -> {
                // A null selection skips the dialog but still returns true. One id opens the
                // manager in Edit mode and several in Add mode, e.g. 3 ids give Mode.Add.
                viewModel.selectedItems?.map {
                    it.nailsId
                }?.run {
                    TagManagerDialogFragment.newInstance(
                        ArrayList(this),
                        if (size == 1) TagManagerDialogFragment.Mode.Edit else TagManagerDialogFragment.Mode.Add
                    ).show(parentFragmentManager, "tag_manager_dialog")

                }
                true
            }

            R.id.delete_selected_gallery_items -> {
                // The confirm lambda reads selectedItems at click time, not when the dialog is
                // built. An empty selection passes an empty list, though the menu item is disabled
                // then.
                deleteDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You won't be able to recover these nails!")
                    .setCancelText("No")
                    .setConfirmText("Yes, delete them!")
                    .setConfirmClickListener {
                        viewModel.delete(viewModel.selectedItems.orEmpty().map { it.nailsId })
                    }
                deleteDialog?.show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Stored in the view model, which outlives the view, so the scroll position can outlast
        // view recreation. A null layoutManager stores null.
        viewModel.listState = binding.nailsList.layoutManager?.onSaveInstanceState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The storage use is read again on every resume, and the counter resets to 0 each time.
        viewModel.getStorageUsage()
        SettingsPrefs.setCounter(0)
    }

    /**
     * Opens the full-screen viewer on the grid's nails, starting at the tapped one, with share,
     * delete and tags on its overlay.
     */
    fun showImageViewer(selected: NailsEntity) {
        // Only NailCell entries become images. The start position is the tapped nail's index in
        // that filtered list, or -1 if it is absent.
        val items = galleryAdapter?.currentList ?: return
        val images = items.mapNotNull { (it as? NailCell)?.nails }
        val overlay = ImageViewerOverlay<NailsEntity>(requireContext())
        overlay.title = getString(R.string.gallery_header)
        overlay.showSaveButton = false
        overlay.onDeleteClicked = NailDeleteConfirmHandler(this)
        overlay.onShareClicked = GalleryActionHandler(this, 0)
        overlay.onTagClicked = GalleryActionHandler(this, 1)
        overlay.update(selected)
        overlayView = overlay
        imageViewer = StfalconImageViewer.Builder(requireContext(), images, GalleryImageLoader(this))
            .withOverlayView(overlay)
            .withStartPosition(images.indexOf(selected))
            .withImageChangeListener(NailClickListener(items, this))
            .withBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            .build()
        imageViewer?.show()
    }

    companion object {
        const val defaultCode = 0
    }
}
