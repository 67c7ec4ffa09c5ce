/*
 * Shows one section's nail images as a row of tappable pictures, loaded from their URLs with
 * Glide. Each holder binds one image and reports a tap to the listener supplied by the section's
 * owner, but only after a throttle check allows it.
 */
package com.ralvolio.naillibrary.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.databinding.LayoutTopNailsItemBinding
import com.ralvolio.naillibrary.model.interfaces.NailImage
import com.ralvolio.naillibrary.services.ActionThrottleService

class TopNailsSectionAdapter(val listener: ((NailImage) -> Unit)? = null): ListAdapter<NailImage, TopNailsSectionAdapter.ViewHolder>(NailsDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopNailsSectionAdapter.ViewHolder {
        val binding = LayoutTopNailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopNailsSectionAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    private class NailsDiffUtil : DiffUtil.ItemCallback<NailImage>() {
        /**
         * Items and contents are both compared by id only, so an image whose url changes under the
         * same id is not rebound.
         */
        override fun areItemsTheSame(oldItem: NailImage, newItem: NailImage): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NailImage, newItem: NailImage): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class ViewHolder(val binding: LayoutTopNailsItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(nails: NailImage, listener: ((NailImage) -> Unit)? = null) {
            // Glide.with on the view ties the request to it, and a later into on the same view
            // cancels the earlier load, so a recycled holder does not show a stale image; the
            // loading drawable appears until the image arrives.
            Glide.with(binding.nailsImageView).load(nails.url).placeholder(R.drawable.loading).into(binding.nailsImageView)
            binding.nailsImageView.setOnClickListener {
                // Every item uses the same key, so taps on any image in any of these rows share
                // one throttle, with 1000 as the second argument to canTakeAction.
                if (ActionThrottleService.canTakeAction("topNailsItemClicked.item.click", 1000)) {
                    listener?.invoke(nails)
                }
            }
        }
    }
}
