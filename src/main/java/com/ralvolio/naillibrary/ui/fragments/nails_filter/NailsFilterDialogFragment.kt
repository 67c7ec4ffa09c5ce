/*
 * Shows a dialog with one checkable chip per tag and sends the user's choice back to the calling
 * fragment through the fragment result API. newInstance stores the titles to pre-check in the
 * arguments, and onCreateView wires up the buttons and the tag observer. Filter returns the titles
 * of the checked chips, Clear returns a null array, and Close returns no result.
 */
package com.ralvolio.naillibrary.ui.fragments.nails_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.database.entity.TagEntity
import com.ralvolio.naillibrary.databinding.DialogNailsFilterBinding
import com.ralvolio.naillibrary.ui.factory.ViewModelFactory

class NailsFilterDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "nails_filter_dialog"

        /**
         * Callers listen with the request key and read the title array under the param key.
         */
        const val FRAGMENT_RESULT_REQUEST_KEY_FILTERS = "FRAGMENT_RESULT_FILTERS_KEY"
        const val FRAGMENT_RESULT_PARAM_KEY_FILTERS = "FRAGMENT_RESULT_FILTERS_PARAM"

        private const val FRAGMENT_ARG_SELECTED_FILTERS = "FRAGMENT_ARG_SELECTED_FILTERS"

        /**
         * A null or empty array leaves every chip unchecked.
         */
        fun newInstance(selectedFilters: Array<String>? = null): NailsFilterDialogFragment {
            val args = Bundle()
            args.putStringArray(FRAGMENT_ARG_SELECTED_FILTERS, selectedFilters)
            val fragment = NailsFilterDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val vm: NailsFilterViewModel by viewModels { ViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogNailsFilterBinding.inflate(inflater, container, false)
        setupButtonListeners(binding)
        setupObservers(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Setting alpha 0 hides the window's own background, so only the inflated layout's
        // background shows.
        dialog?.window?.decorView?.background?.alpha = 0
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupButtonListeners(binding: DialogNailsFilterBinding) {
        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.clearBtn.setOnClickListener {
            val result = Bundle()
            // A null array is the signal to clear filtering, unlike Close, which sets no result,
            // so the listener is never called.
            result.putStringArray(FRAGMENT_RESULT_PARAM_KEY_FILTERS, null)
            setFragmentResult(FRAGMENT_RESULT_REQUEST_KEY_FILTERS, result)
            dismiss()
        }

        binding.filterBtn.setOnClickListener {
            val selectedTags = getSelectedChipTags(binding.chipGroup)
            // Only titles are returned, the same form newInstance takes, so a caller can pass them
            // straight back when it reopens the dialog.
            val tagsString = selectedTags.map { it.title }

            val result = Bundle()
            result.putStringArray(FRAGMENT_RESULT_PARAM_KEY_FILTERS, tagsString.toTypedArray())
            setFragmentResult(FRAGMENT_RESULT_REQUEST_KEY_FILTERS, result)
            dismiss()
        }
    }

    private fun setupObservers(binding: DialogNailsFilterBinding) {
        vm.tags.observe(viewLifecycleOwner) { tags ->
            val selectedFilters = arguments?.getStringArray(FRAGMENT_ARG_SELECTED_FILTERS)

            // If the fragment is detached, the emission is skipped.
            val context = this.context ?: return@observe
            // The chips are cleared first so that a repeated emission replaces them instead of
            // appending duplicates.
            binding.chipGroup.removeAllViews()

            tags.forEach { tag ->
                val chip = Chip(context)
                chip.isCheckable = true
                chip.chipBackgroundColor = AppCompatResources.getColorStateList(
                    context,
                    R.color.chip_color_state_list
                )
                chip.text = tag.title
                // The entity is stored on the view so getSelectedChipTags can read it back later.
                chip.tag = tag

                // Chips are matched by title, so args ["Red"] checks every chip titled "Red" and
                // leaves the others unchecked.
                selectedFilters?.let {
                    chip.isChecked = it.contains(tag.title)
                }
                binding.chipGroup.addView(chip)
            }
        }
    }

    /**
     * Returns the tags in child order and skips any child that is not a Chip or whose tag is not a
     * TagEntity.
     */
    private fun getSelectedChipTags(chipGroup: ChipGroup): List<TagEntity> {
        val chips = chipGroup.children
        val selectedTags = mutableListOf<TagEntity>()
        for (chip in chips) {
            if (chip is Chip && chip.isChecked && chip.tag is TagEntity) {
                selectedTags.add(chip.tag as TagEntity)
            }
        }
        return selectedTags
    }
}
