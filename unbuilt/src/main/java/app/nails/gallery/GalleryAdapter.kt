/*
 * Grid adapter over title rows and nail cells, diffed by ItemDiffCallback through ListAdapter.
 * Selection state lives on each NailsItem's selected flag. The adapter's clicked flag marks
 * selection mode: LongClickHandler turns it on and ClickHandler reads it. Each bind wires fresh
 * click and long-click handlers to the cell, so a recycled holder always acts on the item
 * currently bound to it.
 */
package app.nails.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.CrashReportUploader
import app.diagnostics.AppHelper
import app.diff.ItemDiffCallback
import app.entity.NailsEntity
import app.gallery.callbacks.SelectionCallback
import app.util.ImageCache
import app.views.ViewFinder
import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.R

/**
 * When fragment is null, taps show no ad and selection changes are reported to no callback.
 */
class GalleryAdapter(val fragment: SelectionCallback?, var clicked: Boolean) : ListAdapter<GalleryListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    fun getNailCells(): ArrayList<NailsItem> {
        return ArrayList(currentList.filterIsInstance<NailsItem>())
    }

    /**
     * Chains getNailCells and getSelectedCells, so each call filters currentList afresh into new
     * lists; the result is empty when nothing is selected.
     */
    fun getSelectedNails(): ArrayList<NailsEntity> {
        return ArrayList(getSelectedCells().map { it.nails })
    }

    fun getSelectedCells(): ArrayList<NailsItem> {
        return ArrayList(getNailCells().filter { it.selected })
    }

    /**
     * Type 0 is a title row and 1 a nail cell; onCreateViewHolder branches on the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            is TitleItem -> 0
            is NailsItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseViewHolder

        when (val item = currentList[position]) {
            is TitleItem -> {
                ((baseHolder as TitleViewHolder).binding.secondary as TextView).text = item.title
            }

            is NailsItem -> {
                val cellHolder = baseHolder as NailsCellViewHolder

                val callback = fragment
                val cellBinding = cellHolder.binding

                // The image file is resolved through ImageCache storage for the holder's context,
                // using the entity's fileName.
                Glide.with(cellBinding.session as ImageView)
                        .load(ImageCache.storage.forContext(cellHolder.view.context).resolve(item.nails.fileName))
                        .p(R.drawable.loading)
                        .into(cellBinding.session as ImageView)

                // Overlay visibility is set on every bind because holders are reused for items
                // with different selection states.
                if (item.selected) {
                    (cellBinding.sender as RelativeLayout).visibility = View.VISIBLE
                } else {
                    (cellBinding.sender as RelativeLayout).visibility = View.GONE
                }

                // The argument order differs between the two handlers and must match each
                // handler's kind 0 casts: the callback is second here but fourth for ClickHandler.
                cellHolder.view.setOnLongClickListener(LongClickHandler(cellHolder.adapter, callback, cellHolder, item, 0))

                cellHolder.view.setOnClickListener(ClickHandler(cellHolder.adapter, cellHolder, item, callback, 0))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.nails_grid_title_item, null, false)
                val titleText = ViewFinder.findChild(R.id.title_text, view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_text))
                val binding = AppHelper(view as LinearLayout, titleText, 2)
                return TitleViewHolder(binding)
            }

            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.nails_grid_item, null, false)
                // missingId is advanced before each lookup, so the exception names the first
                // absent child in check order.
                var missingId = R.id.imageView
                val imageView = ViewFinder.findChild(R.id.imageView, view) as ImageView?
                if (imageView != null) {
                    missingId = R.id.nailsImage
                    val nailsImage = ViewFinder.findChild(R.id.nailsImage, view) as ImageView?
                    if (nailsImage != null) {
                        missingId = R.id.selectedOverlay
                        val selectedOverlay = ViewFinder.findChild(R.id.selectedOverlay, view) as RelativeLayout?
                        if (selectedOverlay != null) {
                            val binding = CrashReportUploader(view as ConstraintLayout, imageView, nailsImage, selectedOverlay, 0)
                            return NailsCellViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // getItemViewType only returns 0 or 1, so any other type is rejected.
                throw IllegalStateException()
            }
        }
    }
}
