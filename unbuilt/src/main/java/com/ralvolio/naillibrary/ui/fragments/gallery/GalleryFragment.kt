package com.ralvolio.naillibrary.ui.fragments.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import actions.ItemStateAction

import app.nails.gallery.GalleryAdapter

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels

import base.BaseFragment

import cn.pedant.SweetAlert.SweetAlertDialog

import com.facebook.internal.a0_2
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.R

import databinding.FragmentGalleryBinding

import filter.NailsFilterDialogFragment

import app.nails2.NailHelper

import app.gallery.callbacks.DeleteResultHandler
import app.gallery.callbacks.FragmentResultHandler
import app.gallery.callbacks.LoadNailCountCoroutine
import nails.NailsEventHandler
import app.gallery.callbacks.NailsViewModel

import observers.FunctionObserver

import app.imageviewer.ImageViewerOverlay

import picker.GalleryShufflePickerDialogFragment

import support.BindingHelper

import tags.TagEditMode

import tasks.MenuItemTask

import utils.SettingsPrefs

class GalleryFragment : BaseFragment() {

    /**
     * Scoped to the main_navigation graph, so other destinations in that graph share the same
     * instance. It outlives this fragment's view.
     */
    private val nailsViewModel: NailsViewModel by navGraphViewModels(R.id.main_navigation)
    private var confirmDialog: SweetAlertDialog? = null
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var binding: FragmentGalleryBinding
    private lateinit var pickerHelper: ImageViewerOverlay
    private lateinit var bindingHelper: BindingHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The keys must match the ones the dialogs send with. Registering in onCreate keeps
        // results arriving after recreation.
        a0_2.K0(
            this,
            "FRAGMENT_RESULT_KEY_TAGS_SAVED",
            FragmentResultHandler(this, 0)
        )

        a0_2.K0(
            this,
            "FRAGMENT_RESULT_FILTERS_KEY",
            FragmentResultHandler(this, 1)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A null selection-mode value inflates no menu at all, not the default one.
        val selectMode = nailsViewModel.isInSelectionMode.value as Boolean?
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
        binding = ViewDataBinding.E0(inflater, R.layout.fragment_gallery, container) as FragmentGalleryBinding

        binding.lifecycleOwner = viewLifecycleOwner

        activity?.title = getString(R.string.gallery_title)

        // The observers are bound to the view lifecycle, so a recreated view does not stack
        // duplicate observers.
        nailsViewModel.galleryEvent.observe(viewLifecycleOwner, FunctionObserver(NailsEventHandler(this), 1))
        nailsViewModel.deleteEvent.observe(viewLifecycleOwner, FunctionObserver(DeleteResultHandler(this, 2), 1))
        nailsViewModel.nails.observe(viewLifecycleOwner, FunctionObserver(DeleteResultHandler(this, 3), 1))
        nailsViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(DeleteResultHandler(this, 4), 1))
        nailsViewModel.isInSelectionMode.observe(viewLifecycleOwner, FunctionObserver(DeleteResultHandler(this, 5), 1))
        nailsViewModel.messageEvent.observe(viewLifecycleOwner, FunctionObserver(DeleteResultHandler(this, 6), 1))
        nailsViewModel.selectedFilters.observe(viewLifecycleOwner, FunctionObserver(DeleteResultHandler(this, 7), 1))
        nailsViewModel.tagsState.observe(viewLifecycleOwner, FunctionObserver(DeleteResultHandler(this, 8), 1))

        return binding.root
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val id = item.itemId
            when (id) {
                R.id.add_tag -> {
                    // Enabled only when at least one nail is selected. Exactly one selection is
                    // labelled as editing, matching TagEditMode.Edit below.
                    item.isEnabled = !nailsViewModel.selectedNails.isNullOrEmpty()
                    item.title = if (nailsViewModel.selectedNails != null && nailsViewModel.selectedNails!!.size == 1) {
                        getString(R.string.gallery_menu_edit_tags)
                    } else {
                        getString(R.string.add_tags)
                    }
                }

                R.id.delete_selected_gallery_items -> {
                    item.isEnabled = !nailsViewModel.selectedNails.isNullOrEmpty()
                }

                R.id.enter_selection_mode -> {
                    // A null list counts as empty, so selection mode stays disabled until nails
                    // load.
                    val galleryList = nailsViewModel.nails.value as List<*>? ?: emptyList<Any>()
                    item.isEnabled = galleryList.isNotEmpty()
                }

                // The filter and picker items are updated from viewModelScope after this method
                // returns, not synchronously.
                R.id.filter -> nailsViewModel.apply {
                    val block = ItemStateAction(10, item, this@GalleryFragment)
                    s0_2.D(viewModelScope, null, 0, LoadNailCountCoroutine(this, block, null), 3)
                }

                R.id.open_picker -> nailsViewModel.apply {
                    val block = MenuItemTask(item, 10)
                    s0_2.D(viewModelScope, null, 0, LoadNailCountCoroutine(this, block, null), 3)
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
                val selectedFilters = nailsViewModel.selectedFilters.value as Array<String>?
                val selectedTagsFragment = NailsFilterDialogFragment().apply {
                    arguments = Bundle().apply {
                        putStringArray("FRAGMENT_ARG_SELECTED_FILTERS", selectedFilters)
                    }
                }
                selectedTagsFragment.show(
                    parentFragmentManager, "nails_filter_dialog"
                )
                true
            }

            R.id.exit_gallery_select_mode -> {
                nailsViewModel.exitSelectionMode()
                true
            }

            R.id.select_all -> {
                val adapter = binding.recyclerView.adapter
                if (adapter is GalleryAdapter) {
                    // Acts as a toggle: if every item is selected, everything is cleared;
                    // otherwise everything is selected.
                    if (adapter.items().size == adapter.selectedItems().size) {
                        // Set before the loop so per-item changes are treated as one bulk change.
                        // The listener is then notified once with the final selection.
                        adapter.isBulkChange = true
                        for (item in adapter.selectedItems()) {
                            item.isSelected = false
                        }
                        adapter.selectionListener?.onSelectionChanged(adapter.selection())
                        adapter.notifyDataSetChanged()
                        item.icon = requireContext().theme.let {
                            ResourcesCompat.getDrawable(resources, R.drawable.checkmark_unselected, it)
                        }
                    } else {
                        adapter.isBulkChange = true
                        for (item in adapter.items()) {
                            item.isSelected = true
                        }
                        adapter.selectionListener?.onSelectionChanged(adapter.selection())
                        adapter.notifyDataSetChanged()
                        item.icon = requireContext().theme.let {
                            ResourcesCompat.getDrawable(resources, R.drawable.checkmark_selected, it)
                        }
                    }
                }
                true
            }

            R.id.enter_selection_mode -> {
                // postValue delivers later on the main thread, so observers see selection mode
                // only after this returns.
                nailsViewModel.selectionMode.postValue(true)
                true
            }

            R.id.add_tag -> {
                // A null selection does nothing but still consumes the click. One id opens Edit
                // mode and several open Add mode.
                nailsViewModel.selectedNails?.map {
                    it.id
                }?.run {
                    NailHelper.newTagManagerDialog(
                        ArrayList(this),
                        if (size == 1) TagEditMode.Edit else TagEditMode.Add
                    ).show(parentFragmentManager, "tag_manager_dialog")

                }
                true
            }

            R.id.delete_selected_gallery_items -> {
                // Deletion runs only from the confirm button. The dialog is kept in a field so it
                // stays reachable.
                confirmDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You won't be able to recover these nails!")
                    .setCancelText("No")
                    .setConfirmText("Yes, delete them!")
                    .setConfirmClickListener(com.google.android.exoplayer2.video.a_2(this, 17))
                confirmDialog?.show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Scroll position goes into the view model before the view can be destroyed, so it can be
        // restored when the view is recreated.
        nailsViewModel.recyclerViewState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The gallery reloads on every resume, and the counter resets to 0 each time.
        nailsViewModel.refresh()
        SettingsPrefs.setCounter(0)
    }

    companion object {
        const val defaultCode = 0
    }
}
