/*
 * Opens the Top nails tab of NavActivity under Robolectric and checks its sections loaded from the
 * content server, theme sorting, the split between free and pro users on a tap, the image viewer's
 * save, share and link actions, locked tiles after a purchase, the one-hour reload rule and the
 * tab chosen by a notification. start() resets the statics and launches from the launcher intent.
 * Each test then selects the tab through the bottom navigation and drives either Compose nodes
 * through the compose rule or the ImageViewerOverlay found in the latest dialog's view tree.
 * Waiting is done only by settle(), which runs a fixed number of rounds instead of polling a
 * condition. stop() destroys every launched activity and clears the static state that would
 * outlive the test.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.imageviewer.ImageViewerOverlay
import app.model.AffiliateOffer
import app.model.IdentifiedLink
import app.nails4.AffiliatePressOnsItem
import app.nails4.NailImagesSection
import app.nails4.NailLocationsSection
import app.nails4.NailSelectedEvent
import app.nails4.NailsOfTheDayItem
import app.nails4.NailsViewModel
import cn.pedant.SweetAlert.SweetAlertDialog
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.services.SettingsService
import com.ralvolio.naillibrary.ui.activities.NavActivity
import com.revenuecat.purchases.Purchases
import contentserver.ContentServer
import events.PurchaseCompletedEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import state.ErrorState
import state.SuccessState
import java.io.File
import java.util.Date

/**
 * The Top nails tab, opened from the app's start with the content server up.
 */
@RunWith(RobolectricTestRunner::class)
class TopNailsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Launched from the launcher intent in start(); launch() also records its controller for
     * teardown.
     */
    private lateinit var activity: NavActivity

    @Before
    fun start() {
        // The database and Glide outlive a test's application.
        NailsDatabase.instance = null
        // Resets the Glide singleton so image loading starts again with this test's application.
        Glide.tearDown()
        ContentServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The package's launcher intent; !! fails here if the manifest declares none.
        activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    // Activities this test opened; they are destroyed after it, so that no screen of theirs keeps running.
    private val opened = mutableListOf<ActivityController<NavActivity>>()

    /**
     * Builds and resumes the activity, records its controller so stop() can destroy it, and
     * settles so its first loads run.
     */
    private fun launch(intent: Intent): NavActivity {
        val controller = Robolectric.buildActivity(NavActivity::class.java, intent).setup()
        opened += controller
        settle()
        return controller.get()
    }

    @After
    fun stop() {
        // Destroys the activities in launch order, each taken through pause and stop first.
        opened.forEach { it.pause().stop().destroy() }
        // Tests add failing paths (for example api/nail-themes), and these would otherwise persist
        // into the next test.
        ContentServer.failingPaths.clear()
        // FileProvider keeps this test's app folders in a static map that outlives the test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Setting selectedItemId navigates as a tap on the item would; after settling, the nav host's
     * primary fragment must be the Top nails screen, or the cast throws.
     */
    private fun openTab(): TopNailsFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.topNailsFragment
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        return host.childFragmentManager.primaryNavigationFragment as TopNailsFragment
    }

    // Lets loads, image fetches and posted callbacks finish.
    private fun settle() {
        // Ten rounds, each running what is due on the main looper and then sleeping 100 ms, give
        // background work about a second. idle() does not move the looper clock, so delayed posts
        // are not run.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // One more pass delivers results posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * Opens the viewer on nails[index] of the section, with the whole list as its pages. It
     * returns the overlay found in the latest dialog, which must be showing.
     */
    private fun openViewer(viewModel: NailsViewModel, section: app.nails4.IdentifiedItem, nails: List<IdentifiedLink>, index: Int = 0): ImageViewerOverlay {
        // Only a pro user gets the viewer.
        Purchases.sharedInstance.grantEntitlementForTest("proaccess", "proaccess_monthly")
        // The view model handles this event; the dialog it leads to is read after settle().
        viewModel.onEvent(NailSelectedEvent(nails[index], section, nails))
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return findOverlay(dialog.window!!.decorView)!!
    }

    /**
     * Depth-first search in child order; it returns the first overlay found, or null when the tree
     * has none.
     */
    private fun findOverlay(view: View): ImageViewerOverlay? = when (view) {
        is ImageViewerOverlay -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findOverlay(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Same search as findOverlay, for the first ViewPager.
     */
    private fun pagerOf(view: View): ViewPager? = when (view) {
        is ViewPager -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { pagerOf(view.getChildAt(it)) }
        else -> null
    }

    private fun clickMenu(overlay: ImageViewerOverlay, id: Int) {
        val toolbar = overlay.findViewById<Toolbar>(R.id.toolbar)!!
        // Runs the menu item's action as a tap would; flags 0 asks for no special handling.
        toolbar.menu.performIdentifierAction(id, 0)
        settle()
    }

    @Test
    fun openingTheTabLoadsEverySectionFromTheContentServer() {
        // Only the themes request fails, so the test also checks that one failing section leaves
        // the other sections loaded.
        ContentServer.failingPaths += "api/nail-themes"
        val fragment = openTab()
        assertEquals(activity.getString(R.string.top_nails_title), activity.title)
        val state = fragment.viewModel.uiState.value
        // Nails of the day keep the feed's ids in order; n07 is the second one, which the tap test
        // below relies on.
        assertEquals(listOf("n03", "n07", "n11", "n14", "n15"), ((state.nailsOfTheDay as SuccessState).items as List<IdentifiedLink>).map { it.id })
        assertEquals(5, ((state.nailsOfTheWeek as SuccessState).items as List<*>).size)
        assertEquals(6, ((state.nailsOfTheMonth as SuccessState).items as List<*>).size)
        val offers = (state.affiliatePressOns as SuccessState).items as List<AffiliateOffer>
        assertEquals("https://shop.example/press-ons/1", offers[0].affiliateLink)
        val techs = (state.featuredNailTechsNailsSections as SuccessState).items as List<NailLocationsSection>
        // Each tech section takes its title and its subtitle from the content; the subtitle is
        // later the Instagram handle.
        assertEquals(listOf("Nails by Ana" to "nailsbyana", "Polished Studio" to "polishedstudio"), techs.map { it.title to it.subtitle })
        // The failing section holds nothing and its failure is logged.
        assertTrue(state.themeNailsSections is ErrorState)
        assertTrue(events().any { it.startsWith("event failed_to_load_cms_nails") })
    }

    @Test
    fun nailThemesAreSortedByOrder() {
        val fragment = openTab()
        val themes = (fragment.viewModel.uiState.value.themeNailsSections as SuccessState).items as List<NailImagesSection>
        assertEquals(listOf("Summer", "Winter"), themes.map { it.title })
    }

    @Test
    fun tappingANailOpensTheProDialogForAFreeUserAndTheViewerForAProUser() {
        openTab()
        // The second tile of the first section (nails of the day).
        compose.onAllNodes(hasClickAction())[1].performClick()
        settle()
        // The cast throws if the tag names any other kind of fragment.
        val pro = activity.supportFragmentManager.findFragmentByTag("pro_access_dialog") as app.paywall.PaywallFragment
        // A free user's tap opens the paywall and logs no view.
        assertTrue(events().none { it.startsWith("event viewed_top_nails") })
        pro.dismiss()
        Purchases.sharedInstance.grantEntitlementForTest("proaccess", "proaccess_monthly")
        // Lets the new entitlement reach the tab before the same tile is tapped again.
        settle()
        compose.onAllNodes(hasClickAction())[1].performClick()
        settle()
        // A pro user pages through the whole section.
        val overlay = findOverlay(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The pager holds all five nails of the day, and it opens on index 1, the tapped tile.
        assertEquals(5, pagerOf(overlay.rootView)!!.adapter!!.count)
        assertEquals(1, pagerOf(overlay.rootView)!!.currentItem)
        assertEquals(activity.getString(R.string.nails_of_the_day), overlay.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The view event names the tapped nail, n07.
        assertTrue(events().any { it.startsWith("event viewed_top_nails") && it.contains("item_id=n07") })
    }

    @Test
    fun savingANailFromTheViewerPutsItInTheGallery() {
        val viewModel = openTab().viewModel
        val nails = (viewModel.uiState.value.nailsOfTheDay as SuccessState).items as List<IdentifiedLink>
        val overlay = openViewer(viewModel, NailsOfTheDayItem, nails)
        // Saves the first nail (index 0, n03) from the viewer.
        clickMenu(overlay, R.id.save)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The image is written under filesDir/Nails with the nail id as its name.
        assertTrue(File(app.filesDir, "Nails/n03.jpg").exists())
        // single() also checks that exactly one nail was saved.
        assertEquals("n03", runBlocking { NailsDatabase.get(app).nailDao().getNailsList() }.single().nailsId)
        assertEquals(1, SettingsService.preferences.getInt("number_of_unseen_saved_nails", 0))
        val alert = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alert.alertType)
    }

    @Test
    fun sharingANailStartsAChooserWithTheImage() {
        val viewModel = openTab().viewModel
        val nails = (viewModel.uiState.value.nailsOfTheDay as SuccessState).items as List<IdentifiedLink>
        val overlay = openViewer(viewModel, NailsOfTheDayItem, nails)
        clickMenu(overlay, R.id.share)
        // nextStartedActivity returns the chooser and removes it from the shadow's queue.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI's authority is the package name, which is the authority under which the
        // image is shared.
        assertEquals("com.ralvolio.naillibrary", uri.authority)
        assertTrue(events().any { it.startsWith("event share") })
    }

    @Test
    fun sharingANailWhoseImageFailsToDownloadReportsTheError() {
        val viewModel = openTab().viewModel
        // A missing file fails at once; a server's error would first go through 15 s of retries.
        val gone = NailRecord("gone", File(activity.cacheDir, "gone.jpg").toURI().toString())
        val overlay = openViewer(viewModel, NailsOfTheDayItem, listOf(gone))
        clickMenu(overlay, R.id.share)
        // The failure surfaces as a value in errorEvents.
        assertNotNull(viewModel.errorEvents.value)
    }

    @Test
    fun affiliateAndNailTechLinksOpenTheirPages() {
        val viewModel = openTab().viewModel
        val offers = (viewModel.uiState.value.affiliatePressOns as SuccessState).items as List<AffiliateOffer>
        val overlay = openViewer(viewModel, AffiliatePressOnsItem, offers)
        // The banner title of the first offer is the affiliate press-on title string.
        assertEquals(activity.getString(R.string.affiliate_press_on_title_amazon), overlay.binding.affiliateBannerTitleTxt.text)
        overlay.findViewById<Button>(R.id.affiliateBannerViewBtn)!!.performClick()
        // The button opens the offer's affiliateLink as the data of a started activity.
        assertEquals("https://shop.example/press-ons/1", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(events().any { it.startsWith("event opened_affiliate_link") })

        // The first tech section (Nails by Ana, subtitle nailsbyana) opened with its own images.
        val tech = ((viewModel.uiState.value.featuredNailTechsNailsSections as SuccessState).items as List<NailLocationsSection>)[0]
        val techOverlay = openViewer(viewModel, tech, tech.nailImages)
        clickMenu(techOverlay, R.id.openIg)
        // The Instagram page ends with the handle shown as this tech's subtitle.
        assertEquals("https://www.instagram.com/nailsbyana", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(events().any { it.startsWith("event open_instagram") })
    }

    @Test
    @Config(qualifiers = "w1400dp-h900dp")
    fun aPurchaseRefreshesTheProStateThatLocksTiles() {
        openTab()
        // A free user sees the tiles after the third of each gated section locked: 2 + 2 + 3 + 0 + 0.
        compose.onAllNodesWithText("Show More").assertCountEquals(7)
        // A locked tile's button offers Pro Access.
        compose.onAllNodesWithText("Show More")[0].performClick()
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("pro_access_dialog") is app.paywall.PaywallFragment)
        Purchases.sharedInstance.grantEntitlementForTest("proaccess", "proaccess_monthly")
        // The entitlement is granted and the purchase event is then posted. The tab is expected to
        // refresh its pro state on that event, after which no locked tile remains.
        EventBus.getDefault().post(PurchaseCompletedEvent)
        settle()
        compose.onAllNodesWithText("Show More").assertCountEquals(0)
    }

    @Test
    fun comingBackToTheTabReloadsOnlyWhatIsOverAnHourOld() {
        val viewModel = openTab().viewModel
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        // Marks nails of the day with an ErrorState and sets lastUpdated, then switches to
        // settings and back. A reload replaces the marker with SuccessState, and no reload leaves
        // it.
        fun leaveAndComeBack(lastUpdated: Date) {
            viewModel.uiState.value = viewModel.uiState.value.copy(nailsOfTheDay = ErrorState("gone"), lastUpdated = lastUpdated)
            tabs.selectedItemId = R.id.settingsFragment
            settle()
            openTab()
        }
        // 30 minutes old (1,800,000 ms), under the hour, so nothing is reloaded.
        leaveAndComeBack(Date(System.currentTimeMillis() - 30 * 60 * 1000))
        assertTrue(viewModel.uiState.value.nailsOfTheDay is ErrorState)
        // Two hours old (7,200,000 ms), so the tab reloads and the marker is replaced.
        leaveAndComeBack(Date(System.currentTimeMillis() - 2 * 60 * 60 * 1000))
        assertTrue(viewModel.uiState.value.nailsOfTheDay is SuccessState)
    }

    @Test
    fun theNailsOfTheWeekNotificationSelectsTheTab() {
        // Launches a second activity as a nails-of-the-week notification would. It must select the
        // Top nails tab and keep running.
        val intent = Intent(activity, NavActivity::class.java).putExtra("notification_type", "notification_nails_of_the_week")
        val fromPush = launch(intent)
        assertEquals(R.id.topNailsFragment, fromPush.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId)
        assertFalse(fromPush.isFinishing)
    }
}
