/*
 * Rebuilds the dialog's chip group from the latest tag list each time it is invoked with one. Each
 * tag becomes a Chip that shows its title, carries the TagEntity as its view tag, and has a
 * close-icon listener built from the fragment and the tag. When a single nail id is given, each
 * chip's checked state is set through a TagPresenceCheck callback.
 */
package app.tags

import com.google.android.material.chip.Chip
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.R
import compat.ResourceCompat
import databinding.DialogTagBinding
import app.entity.TagEntity

class TagChipsUpdater(
    private val fragment: TagManagerDialog,
    private val binding: DialogTagBinding,
    private val nailsId: String?,
    private val mode: DialogMode
) : (List<TagEntity>) -> Unit {

    override fun invoke(tags: List<TagEntity>) {
        // A fragment with no context gets no rebuild, and the old chips stay as they were.
        val context = fragment.context ?: return
        // Clearing first keeps repeated tag updates from stacking duplicate chips.
        binding.chipGroup.removeAllViews()
        for (tag in tags) {
            val chip = Chip(context, null).apply {
                // Chips are checkable in Add and Edit modes but not in Manage.
                isCheckable = mode != DialogMode.Manage
                
                isCloseIconVisible = true
                chipBackgroundColor = ResourceCompat.getColorStateList(
                    context,
                    R.color.chip_color_state_list
                )
                text = tag.title
                // Inside apply, the bare name tag means the loop variable, so this.tag is needed
                // to set the chip's own view tag.
                this.tag = tag
                setOnCloseIconClickListener(
                    
                    com.appodeal.ads.adapters.iab.unified.c_2(3, fragment, tag)
                )
                

                // Only a non-null nailsId starts the check; TagPresenceCheck gets the view model,
                // the nail id, the tag id and a callback that sets this chip's isChecked from the
                // result.
                nailsId?.let { id ->
                    s0_2.D(
                        
                        com.bumptech.glide.c_2.v(fragment.viewModel),
                        
                        null,
                        
                        0,
                        
                        TagPresenceCheck(
                            
                            fragment.viewModel,
                            
                            id,
                            
                            { isTagged: Boolean -> isChecked = isTagged },
                            
                            tag.tagId
                        ),
                        
                        3
                    )
                }
            }
            
            binding.chipGroup.addView(chip)
        }
        
    }
}
