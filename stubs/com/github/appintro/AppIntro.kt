// Stand-in for AppIntro (not served for AndroidX): an activity that shows the slides one at a
// time above a bar with Skip and Next; on the last slide Next reads Done.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class AppIntro : AppCompatActivity() {
    private val slides = ArrayList<Fragment>()
    private var position = 0
    private lateinit var container: FrameLayout
    private lateinit var skipButton: Button
    private lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = View.generateViewId() }
        skipButton = Button(this).apply {
            text = "Skip"
            setOnClickListener { onSkipPressed(slides.getOrNull(position)) }
        }
        nextButton = Button(this).apply {
            setOnClickListener {
                // Next only moves forward one slide. AppIntro keeps its slides in a swipeable
                // pager with a page indicator, but this stub has no swiping, no indicator and no
                // way back to an earlier slide.
                if (position < slides.size - 1) showSlide(position + 1) else onDonePressed(slides.getOrNull(position))
            }
        }
        val bar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.DKGRAY)
            addView(skipButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(nextButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        if (slides.size == 1) showSlide(0) else updateButtons()
    }

    open fun onDonePressed(currentFragment: Fragment?) {}

    open fun onSkipPressed(currentFragment: Fragment?) {}

    private fun showSlide(index: Int) {
        position = index
        supportFragmentManager.beginTransaction().replace(container.id, slides[index]).commit()
        updateButtons()
    }

    private fun updateButtons() {
        nextButton.text = if (position < slides.size - 1) "Next" else "Done"
    }
}
