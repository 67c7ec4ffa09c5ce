package app.nails.gallery

import androidx.appcompat.widget.x_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Keeps the adapter so the image listener can reach its callbacks. The binding root must be a
 * CardView.
 */
class StackViewHolder(val adapter: StackAdapter, binding: x_2) : RecyclerView.ViewHolder(binding.a as CardView) {
        val image = binding.c as RoundedImageView
    }
