/*
 * Holds the AppHelper binding whose primary LinearLayout is the row root.
 */
package app.nails.gallery

import android.widget.LinearLayout
import app.diagnostics.AppHelper

class TitleViewHolder(val binding: AppHelper) : BaseViewHolder(binding.primary as LinearLayout)
