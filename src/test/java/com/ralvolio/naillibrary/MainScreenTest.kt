/*
 * Launches the app from its launcher intent and checks the main screen. The toolbar must serve as
 * the action bar, the bottom navigation must show four tabs in a fixed order, and the start
 * destination must be home. Picking a tab must move the NavController.
 */
package com.ralvolio.naillibrary

import android.app.Application
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Destroys the launched activity, so its running screen cannot keep later tests' Compose from
     * going idle.
     */
    @After
    fun close() = AppStart.closeAll()

    @Test
    fun startsToMainScreenWithToolbarAndBottomNavigation() {
        val activity = AppStart.launch(ApplicationProvider.getApplicationContext<Application>())

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        // The same title object on both means the toolbar was installed as the support action bar.
        assertSame(toolbar.title, activity.supportActionBar!!.title)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        assertEquals(
            listOf(R.id.homeFragment, R.id.galleryFragment, R.id.topNailsFragment, R.id.settingsFragment),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId }
        )
        val navController = activity.findNavController(R.id.navHostFragment)
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)

        tabs.selectedItemId = R.id.settingsFragment
        // The tab switch reaches the NavController without any looper idling.
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
    }
}
