/*
 * Handles clicks for two cases selected by b. Tag 0 forwards the target, an Activity, an extra
 * object and the view to a static helper. Any other tag treats c as a tag dialog, d as its view
 * binding and e as an array of names. It reads the dialog mode from the dialog's arguments and
 * collects the checked chips' TagEntity ids. It then asks the dialog's view model to apply those
 * tags to the names, with autotagging set by the mode.
 */
package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.view.View
import com.google.android.material.chip.Chip
import databinding.DialogTagBinding
import app.entity.TagEntity
import ii.w_2
import il.d0_2
import app.tags.DialogMode
import app.tags.TagManagerDialog

// b selects which click handler is applied to c with the extra values d and e.
class m_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val b: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (b) {
            0 -> d_2.v(c as d_2, d as Activity, e as com.applovin.impl.sdk.n_2, view)

            else -> {
                val dialog = c as TagManagerDialog
                val dialogBinding = d as DialogTagBinding
                // A null array is allowed here and means no tags are applied further down.
                val names = e as Array<String>?
                val args = dialog.arguments ?: throw IllegalArgumentException()
                // Throws IllegalArgumentException if the dialog has no arguments or no mode
                // string. valueOf also throws when the string names no DialogMode constant.
                val mode = DialogMode.valueOf(args.getString("arg_mode") ?: throw IllegalArgumentException())

                // Get selected tags from chip group
                val selectedTags = d0_2.A(dialogBinding.chipGroup)
                    .filterIsInstance<Chip>()
                    .filter { it.isChecked }
                    .mapNotNull { it.tag as? TagEntity }
                    .toList()
                // The selection is computed even when names is null, but nothing is applied in
                // that case.
                if (names != null) {
                    // Only ADD and APPLY_TAGS apply tags, and they differ only in the autotagging
                    // flag. For example, ADD with two checked chips passes their two tagIds with
                    // autotagging false. Other modes do nothing.
                    when (mode) {
                        DialogMode.ADD -> {
                            dialog.viewModel.applyTags(
                                w_2.O(names),
                                selectedTags.map { it.tagId },
                                autotagging = false
                            )
                        }

                        DialogMode.APPLY_TAGS -> {
                            dialog.viewModel.applyTags(
                                w_2.O(names),
                                selectedTags.map { it.tagId },
                                autotagging = true
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
