// Stand-in for AppIntro's slide (see AppIntro.kt): a title, an image and a description on a
// coloured background.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Title and description here are always white, at fixed sizes and pixel paddings. AppIntro's
 * newInstance also takes title and description colours, which this stub lacks.
 */
class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(args.getInt(ARG_BG_COLOR))
            addView(TextView(context).apply {
                text = args.getCharSequence(ARG_TITLE)
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                gravity = Gravity.CENTER
            })
            addView(ImageView(context).apply {
                setImageResource(args.getInt(ARG_DRAWABLE))
                setPadding(0, 48, 0, 48)
            })
            addView(TextView(context).apply {
                text = args.getCharSequence(ARG_DESC)
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                gravity = Gravity.CENTER
                setPadding(48, 0, 48, 0)
            })
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESC = "description"
        private const val ARG_DRAWABLE = "drawable"
        private const val ARG_BG_COLOR = "bg_color"

        @JvmStatic
        fun newInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            imageDrawable: Int = 0,
            backgroundColor: Int = 0,
        ) = AppIntroFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DESC to description,
                ARG_DRAWABLE to imageDrawable,
                ARG_BG_COLOR to backgroundColor,
            )
        }
    }
}
