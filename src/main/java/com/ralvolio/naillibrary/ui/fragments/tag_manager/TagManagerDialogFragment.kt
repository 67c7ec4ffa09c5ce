/*
 * Shows every tag as a chip in a dialog whose behaviour depends on the mode argument: creating and
 * deleting tags, or applying the checked tags to the nails passed in. onCreateView reads the mode,
 * wires the buttons and observers, then sets the title and save button text for that mode. The
 * chips are rebuilt on each emission of vm.tags, and each chip keeps its TagEntity in its view
 * tag. getSelectedChipTags reads those entities back when saving. Outcomes arrive through
 * vm.events, so the dialog closes only after the view model reports a successful save; instances
 * need newInstance because the mode argument is required.
 */
package com.ralvolio.naillibrary.ui.fragments.tag_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.database.entity.TagEntity
import com.ralvolio.naillibrary.databinding.DialogTagManagerBinding
import com.ralvolio.naillibrary.ui.factory.ViewModelFactory
import kotlinx.coroutines.launch

class TagManagerDialogFragment: DialogFragment() {

    internal val vm: TagManagerViewModel by viewModels { ViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogTagManagerBinding.inflate(inflater, container, false)
        // requireNotNull throws if the fragment was built without the mode argument, and valueOf
        // throws if the stored string is not one of the three enum names.
        val mode = Mode.valueOf(requireNotNull(arguments?.getString(ARG_MODE)))

        setupButtonListeners(binding)
        setupObservers(binding)
        binding.apply {
            titleTxtView.text = when(mode) {
                Mode.Add -> getString(R.string.gallery_menu_add_tags)
                Mode.Edit -> getString(R.string.edit_tags)
                Mode.Manage -> getString(R.string.manage_tags)
            }
            saveBtn.text = when(mode) {
                Mode.Add -> getString(R.string.apply)
                Mode.Edit -> getString(R.string.apply)
                Mode.Manage -> getString(R.string.save)
            }
            // Manage chips are not checkable, so there is nothing to apply and the save button is
            // hidden there.
            saveBtn.isVisible = mode != Mode.Manage
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val width = ConstraintLayout.LayoutParams.MATCH_PARENT
        val height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        // Make the dialog window background transparent so only the layout's own background shows
        dialog?.window?.decorView?.background?.alpha = 0
        // Runs in onStart because the dialog window exists by then; the dialog fills the screen
        // width and its height wraps the layout.
        dialog?.window?.setLayout(width, height)
    }

    private fun setupButtonListeners(binding: DialogTagManagerBinding) {
        val nailIds = arguments?.getStringArray(ARG_NAIL_IDS)

        binding.apply {
            addTagBtn.setOnClickListener {
                // Blank or whitespace-only input never reaches saveTag and shows a toast instead.
                binding.tagEditTxt.text?.toString()?.takeIf { it.isNotBlank() }?.let {
                    vm.saveTag(it)
                } ?: run {
                    Toast.makeText(requireContext(), getString(R.string.enter_text_create_tag), Toast.LENGTH_LONG).show()
                }
            }
            saveBtn.setOnClickListener {
                val mode = Mode.valueOf(requireNotNull(arguments?.getString(ARG_MODE)))
                // Example: if chips A, B and C exist and only B and C are checked, selectedTags
                // holds the entities of B and C in chip order.
                val selectedTags: List<TagEntity> = chipGroup.getSelectedChipTags()
                when(mode) {
                    Mode.Add -> {
                        // With no nail ids in the arguments, the save click does nothing in this
                        // mode.
                        nailIds?.let {
                            // overWriteTags = false passes the checked tags without asking the
                            // view model to overwrite the nails' existing tags.
                            vm.saveTags(
                                nailIds = it.toList(),
                                tagIds = selectedTags.map { tag -> tag.tagId },
                                overWriteTags = false
                            )
                        }
                    }
                    Mode.Edit -> {
                        nailIds?.let {
                            // overWriteTags = true asks the view model to overwrite the nails'
                            // tags with the checked set.
                            vm.saveTags(
                                nailIds = it.toList(),
                                tagIds = selectedTags.map { tag -> tag.tagId },
                                overWriteTags = true
                            )
                        }
                    }
                    else -> Unit
                }
            }
            closeBtn.setOnClickListener { dismiss() }
        }
    }

    private fun setupObservers(binding: DialogTagManagerBinding) {
        val mode = Mode.valueOf(requireNotNull(arguments?.getString(ARG_MODE)))
        // Tag check states are only pre-filled when exactly one nail is being edited
        val nailIds = arguments?.getStringArray(ARG_NAIL_IDS)?.singleOrNull()
        vm.tags.observe(viewLifecycleOwner) { tags ->
            context?.let { context ->
                binding.chipGroup.removeAllViews()
                tags.forEach { tag ->
                    binding.chipGroup.addView(Chip(context).apply {
                        isCheckable = mode != Mode.Manage
                        isCloseIconVisible = true
                        chipBackgroundColor = AppCompatResources.getColorStateList(context, R.color.chip_color_state_list)
                        text = tag.title
                        // The lambda parameter named tag shadows View.tag, so this.tag is needed
                        // to store the entity on the chip for getSelectedChipTags.
                        this.tag = tag
                        setOnCloseIconClickListener {
                            SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Delete \"${tag.title}\" tag?")
                                .setContentText("You won't be able to undo this action!")
                                .setCancelText("No")
                                .setConfirmText("Yes, delete it!")
                                .setConfirmClickListener { sDialog ->
                                    vm.deleteTag(tag = tag)
                                    // The tag is only deleted after the user confirms, and the
                                    // chip list then refreshes through vm.tags.
                                    sDialog.dismiss()
                                }
                                .show()
                        }
                        nailIds?.let {
                            // The result arrives through a callback, so the chip's checked state
                            // is set after the chip has been added.
                            vm.nailsContainTag(it, tagId = tag.tagId) { nailsContainTag ->
                                isChecked = nailsContainTag
                            }
                        }
                    })
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED; collection is
            // cancelled on stop and restarts on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.events.collect { event ->
                    when(event) {
                        is TagManagerViewModel.UiEvent.ShowToast ->
                            context?.let {
                                Toast.makeText(it, event.message, Toast.LENGTH_LONG).show()
                            }
                        is TagManagerViewModel.UiEvent.SavedTagsSuccessfully -> {
                            dismiss()
                            // Posts an empty Bundle under this key, so a listener learns only that
                            // a save succeeded.
                            setFragmentResult(FRAGMENT_RESULT_REQUEST_KEY_TAGS_SAVED, Bundle())
                        }
                        is TagManagerViewModel.UiEvent.CreatedTagsSuccessfully -> {
                            // Clears the input only after the view model confirms the tag was
                            // created, so text stays for retry on failure.
                            binding.tagEditTxt.text?.clear()
                        }
                    }
                }
            }
        }
    }

    /**
     * Skips non-chip children, unchecked chips and chips whose tag is not a TagEntity.
     */
    private fun ChipGroup.getSelectedChipTags(): List<TagEntity> {
        val selectedTags = mutableListOf<TagEntity>()
        children.forEach { view ->
            if(view is Chip && view.isChecked) {
                val tag = view.tag as? TagEntity
                tag?.let { selectedTags.add(it) }
            }
        }
        return selectedTags
    }

    enum class Mode {
        Add,
        Edit,
        Manage
    }

    companion object {

        private const val ARG_NAIL_IDS = "arg_nail_ids"
        private const val ARG_MODE = "arg_mode"

        const val TAG = "tag_manager_dialog"
        const val FRAGMENT_RESULT_REQUEST_KEY_TAGS_SAVED = "FRAGMENT_RESULT_KEY_TAGS_SAVED"
        /**
         * nailIds defaults to null, which suits Manage mode; Add and Edit without ids save
         * nothing.
         */
        fun newInstance(nailIds: List<String>? = null, mode: Mode): TagManagerDialogFragment {
            return TagManagerDialogFragment().apply {
                arguments = bundleOf(
                    ARG_NAIL_IDS to nailIds?.toTypedArray(),
                    ARG_MODE to mode.name,
                )
            }
        }
    }
}
