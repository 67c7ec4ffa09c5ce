/*
 * Shows nails entities in a RecyclerView grid as a flat list of cells. generateGalleryCells turns
 * the entity list into date title cells, each followed by nail cells, and ListAdapter then diffs
 * the result with NailsDiffUtil. Selection state lives on the NailCell objects plus the
 * multiSelect flag. A long press enters selection mode, after which clicks toggle cells, and
 * selectAll, deSelectAll and clearSelection change the flags in place and redraw everything. Every
 * selection change is reported to the listener with the currently selected entities; outside
 * selection mode a throttled click is passed on as itemClicked.
 */
package com.ralvolio.naillibrary.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.services.ActionThrottleService
import com.ralvolio.naillibrary.services.NailsImageService

import java.text.SimpleDateFormat

class GalleryAdapter(val listener: GalleryAdapterListener? = null, inSelectionMode: Boolean = false) : ListAdapter<GalleryCell, GalleryAdapter.ViewHolder>(NailsDiffUtil()) {

    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_NAILS = 1
    }

    /**
     * Decides whether taps toggle selection instead of opening an item. startSelection, selectAll,
     * deSelectAll and a first long press set it; only clearSelection resets it.
     */
    private var multiSelect: Boolean = inSelectionMode

    /**
     * Recomputed from currentList on each access, so it reflects the last committed list rather
     * than one still being diffed.
     */
    private val nailCells: List<NailCell>
        get() {
            return currentList.filterIsInstance<NailCell>()
        }

    private val selectedNailsCells: List<NailCell>
        get() {
            return nailCells.filter { it.isSelected }
        }

    val selectedItems: List<NailsEntity>
        get() {
            return selectedNailsCells.map { it.nails }
        }

    /**
     * Also true when there are no nail cells, since both sizes are then zero.
     */
    val allSelected: Boolean
        get() {
            return nailCells.size == selectedNailsCells.size
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so TitleCell gets the title layout and NailCell
        // gets the grid item layout; any other value throws.
        when (viewType) {
            VIEW_TYPE_TITLE -> return TitleViewHolder(inflater.inflate(R.layout.nails_grid_title_item, parent, false))
            VIEW_TYPE_NAILS -> return NailsViewHolder(inflater.inflate(R.layout.nails_grid_item, parent, false))
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val cell = getItem(position)) {
            is TitleCell -> {
                // The cast relies on getItemViewType having created the matching holder type for
                // this position.
                holder as TitleViewHolder
                holder.bind(cell.title)
            }
            is NailCell -> {
                holder as NailsViewHolder
                holder.bind(cell, listener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (getItem(position)) {
            is TitleCell -> return GalleryAdapter.VIEW_TYPE_TITLE
            is NailCell -> return GalleryAdapter.VIEW_TYPE_NAILS
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A null list clears the adapter; otherwise entities become title and nail cells, and any
     * entity equal to one in selectedItems starts selected.
     */
    fun submitList(list: List<NailsEntity>?, selectedItems: List<NailsEntity>? = null) {
        super.submitList(list?.let { generateGalleryCells(list, selectedItems) })
    }

    fun submitList(list: List<NailsEntity>?, selectedItems: List<NailsEntity>? = null, commitCallback: Runnable?) {
        super.submitList(list?.let { generateGalleryCells(list, selectedItems) }, commitCallback)
    }

    fun startSelection() {
        multiSelect = true
    }

    fun clearSelection() {
        multiSelect = false

        // Flags are changed on the cell objects already in currentList rather than by submitting a
        // new list, so notifyDataSetChanged is needed to redraw them.
        selectedNailsCells.forEach(action = { it.isSelected = false })

        listener?.itemSelectionChanged(selectedItems)
        notifyDataSetChanged()
    }

    fun selectAll() {
        multiSelect = true

        nailCells.forEach(action = { it.isSelected = true })

        listener?.itemSelectionChanged(selectedItems)
        notifyDataSetChanged()
    }

    fun deSelectAll() {
        // Unlike clearSelection, this stays in selection mode, so later taps keep toggling.
        multiSelect = true

        selectedNailsCells.forEach(action = { it.isSelected = false })

        listener?.itemSelectionChanged(selectedItems)
        notifyDataSetChanged()
    }

    open class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    inner class TitleViewHolder(view: View) : GalleryAdapter.ViewHolder(view) {
        fun bind(title: String) {
            view.findViewById<TextView>(R.id.title_text).text = title
        }
    }

    inner class NailsViewHolder(view: View) : GalleryAdapter.ViewHolder(view) {
        fun bind(nailsCell: NailCell, listener: GalleryAdapterListener? = null) {
            Log.d("Sam", "Bind Nail Cell")
            // Loads the file path that NailsImageService resolves for the entity's fileName and
            // shows the loading drawable until Glide finishes.
            Glide.with(view.findViewById<ImageView>(R.id.nailsImage)).load(NailsImageService.getInstance(view.context).getImageFilePath(nailsCell.nails.fileName)).placeholder(R.drawable.loading).into(view.findViewById(R.id.nailsImage))

            // Both branches set visibility because a recycled view still shows the overlay state
            // of its previous cell.
            if(nailsCell.isSelected) {
                view.findViewById<RelativeLayout>(R.id.selectedOverlay).visibility = View.VISIBLE
            } else {
                view.findViewById<RelativeLayout>(R.id.selectedOverlay).visibility = View.GONE
            }

            // Only the first long press enters selection mode and selects the pressed cell; later
            // ones do nothing. Returning true consumes the event, so no click follows it.
            view.setOnLongClickListener{
                if(multiSelect == false) {
                    multiSelect = true
                    listener?.enteringSelectMode()
                    selectItem(nailsCell, view)
                }
                true
            }

            view.setOnClickListener {

                if(multiSelect) {
                    selectItem(nailsCell, view)
                } else {
                    // The click is passed on only when ActionThrottleService.canTakeAction allows
                    // this key with the 1000 limit.
                    if(ActionThrottleService.canTakeAction("galleryadapter.item.click", 1000)) {
                        listener?.itemClicked(nailsCell.nails)
                    }
                }

            }
        }

        /**
         * Toggles the flag in place and updates only this view's overlay without notifying the
         * adapter, then reports the whole current selection.
         */
        private fun selectItem(nailsCell: NailCell, view: View) {
            nailsCell.isSelected = !nailsCell.isSelected;
            if(nailsCell.isSelected) {
                view.findViewById<RelativeLayout>(R.id.selectedOverlay).visibility = View.VISIBLE
            } else {
                view.findViewById<RelativeLayout>(R.id.selectedOverlay).visibility = View.GONE
            }

            listener?.itemSelectionChanged(selectedItems)
        }
    }

    /**
     * Title cells match by text and nail cells by nailsId, and a title never matches a nail cell.
     */
    private class NailsDiffUtil : DiffUtil.ItemCallback<GalleryCell>() {
        override fun areItemsTheSame(oldItem: GalleryCell, newItem: GalleryCell): Boolean {
            if (oldItem is TitleCell && newItem is TitleCell) {
                return oldItem.title == newItem.title
            } else if (oldItem is NailCell && newItem is NailCell) {
                return oldItem.nails.nailsId == newItem.nails.nailsId
            }
            return false
        }

        override fun areContentsTheSame(oldItem: GalleryCell, newItem: GalleryCell): Boolean {
            if (oldItem is TitleCell && newItem is TitleCell) {
                return oldItem.title == newItem.title
            } else if (oldItem is NailCell && newItem is NailCell) {
                // isSelected is part of the content, so a resubmitted list with a different
                // selection rebinds the cell.
                return oldItem.nails == newItem.nails && oldItem.isSelected == newItem.isSelected
            }
            return false
        }

    }

    // Inserts a date title cell before each run of nails sharing the same formatted creation date.
    private fun generateGalleryCells(nails: List<NailsEntity>, selectedItems: List<NailsEntity>? = null): List<GalleryCell> {
        // Groups by the date formatted in the default locale's style, so entities from the same
        // day share a title whatever their time.
        val formatter = SimpleDateFormat.getDateInstance()
        val galleryCells = mutableListOf<GalleryCell>()
        var lastDate: String? = null
        for(entity in nails) {
            val date = formatter.format(entity.created)
            // A title is added only when the date differs from the previous entity's. For days A,
            // A, B, A the output is Title A, nail, nail, Title B, nail, Title A, nail, so only
            // date-sorted input gives one title per day.
            if(lastDate == null || lastDate != date) {
                galleryCells.add(TitleCell(date))
                lastDate = date
            }
            // Membership uses NailsEntity equality, and a null selectedItems leaves every cell
            // unselected.
            val selected = selectedItems?.contains(entity) ?: false
            galleryCells.add(NailCell(entity, selected))
        }

        return galleryCells
    }

}
