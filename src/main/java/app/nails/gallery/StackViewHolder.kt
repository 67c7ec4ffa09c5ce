/*
 * Keeps the owning StackAdapter and the item image view that each bind loads into.
 */
package app.nails.gallery

import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.naillibrary.databinding.NailsStackItemBinding

class StackViewHolder(val adapter: StackAdapter, binding: NailsStackItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val image = binding.itemImage
    }
