/*
 * Holds the navigation activity's views as typed fields, so callers skip repeated lookups. The
 * constructor takes the views already found, and getRoot returns the coordinator layout at the
 * top.
 */
package com.ralvolio.naillibrary.databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The views of activity_nav that NavActivity binds. */
class ActivityNavBinding(
    private val rootView: CoordinatorLayout,
    val bottomNavigationView: BottomNavigationView,
    val flFragment: FrameLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView
}
