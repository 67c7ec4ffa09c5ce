/*
 * Drives NavActivity under Robolectric to check the home card stack: the first load, load errors
 * and retry, what each swipe writes (local vote, saved image, Firestore weight shards and likes,
 * analytics), the free-user limits and their dialogs, and reloads and scheduled cleanup. Every
 * test goes through setUp, then launch or launchAndShowCards, then assertions, then tearDown.
 * setUp resets the shared statics before the activity starts: WorkManager, the cached database,
 * the onboarding flag and the notification permission. Results arrive on background threads and
 * are posted to the paused main looper, so tests wait for them with waitUntil, which both advances
 * that looper and polls a condition.
 */
package com.ralvolio.naillibrary.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.entity.VoteEntity
import app.oblanex.DialogActionLambda
import app.oblanex.NailsInfoDialogFragment
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvolio.naillibrary.AppStart
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.api.ApiService
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.services.SettingsService
import com.ralvolio.naillibrary.ui.activities.NavActivity
import com.revenuecat.purchases.Purchases
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Application context shared by WorkManager, the database, the preferences and the file checks
     * below.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Assigned only in launch; tearDown checks isInitialized so that a test failing before the
     * assignment does not raise a second error on teardown.
     */
    private lateinit var controller: ActivityController<NavActivity>

    @Before
    fun setUp() {
        // Test WorkManager with a synchronous executor, set up before any launch so that work the
        // app enqueues while starting can be queried in theDailyCleanUpIsScheduled.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // Clears the static database instance an earlier test left behind, since Robolectric gives
        // each test a new application.
        NailsDatabase.instance = null
        ContentServer.start()
        // Marks onboarding done before launch, as home() casts the start destination to
        // HomeFragment and fails on any other screen.
        SettingsService.prefs.edit().putBoolean("onboarding_complete", true).commit()
        // Grants the notification permission on the shadow application, so the app's permission
        // checks see it as granted.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Walks the activity down the lifecycle in order: pause, then stop, then destroy.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Left open: the database's seeding coroutine may still be writing to it.
        NailsDatabase.instance = null
    }

    private fun launch(): HomeFragment {
        // Launcher-style intent; setup() takes the activity through create, start and resume, so
        // the nav host and its first fragment exist on return.
        controller = Robolectric.buildActivity(
            NavActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, NavActivity::class.java)
        ).setup()
        return home()
    }

    private fun home(): HomeFragment {
        // The current nav destination is the host's primaryNavigationFragment; the cast throws if
        // it is not the home screen.
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /**
     * Polls for up to 30 s of wall time. Each round moves the paused main looper's clock on 20 ms
     * and runs what became due, then sleeps 10 ms of real time so network and database threads can
     * post their results. It throws AssertionError naming `what` on timeout.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Waits for the whole load (styles, then trending, which replaces them: lastViewed comes after
     * both) and the first card's image, after which the loading overlay goes away.
     */
    private fun launchAndShowCards(): HomeFragment {
        val home = launch()
        waitUntil("the first card") {
            // All three must hold: lastViewed is set (the load ended), the adapter exists, and the
            // overlay has gone after the first image.
            home.viewModel.lastViewed.value != null && home.adapter != null && home.binding.loadingOverlay.visibility == View.GONE
        }
        return home
    }

    private fun swipe(home: HomeFragment, right: Boolean) = AppStart.swipe(home.binding.cardStackView, right)

    /**
     * A nail's weight is the sum of the count fields over its weight_shards documents; a shard
     * without a count adds 0.
     */
    private fun shardTotal(id: String): Long {
        val shards = FirebaseFirestore.getInstance().collection("Nails").document(id).collection("weight_shards")
        return shards.get().result.documents.sumOf { it.getLong("count") ?: 0L }
    }

    /**
     * Reads the whole Likes collection and counts the documents whose id field is this nail's id.
     */
    private fun likesOf(id: String) =
        FirebaseFirestore.getInstance().collection("Likes").get().result.documents.count { it.get("id") == id }

    /**
     * Keeps FirebaseAnalytics log lines that begin "event <name> ". The trailing space stops
     * "swipe_left" from also matching a longer event name with that prefix.
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event $event ") }

    /**
     * runBlocking around the DAO read; the result is null when no vote is stored for the id, which
     * the waits below test for.
     */
    private fun vote(id: String) = runBlocking { NailsDatabase.get(context).voteDao().getVotesByNailsId(id) }

    /**
     * Stores one liked vote per id before launch, to stand in for swipes already made.
     */
    private fun voteToday(vararg ids: String) = runBlocking {
        ids.forEach { NailsDatabase.get(context).voteDao().insert(VoteEntity(it, true)) }
    }

    /**
     * Ids of the content server's nails/nailsOfTheDay feed, in feed order.
     */
    private fun trendingIds(): List<String> =
        ContentServer.content.getAsJsonObject("feeds").getAsJsonArray("nails/nailsOfTheDay").map { it.asString }

    @Test
    fun startShowsANailCardFromTheContentServer() {
        val home = launchAndShowCards()
        // The card on top is the record at the layout manager's topPosition; its url must come
        // from the API's base URL.
        val top = home.adapter!!.shownRecords[home.cardStackLayoutManager.topPosition]
        assertTrue(top.url.startsWith(ApiService.baseUrl))
        // The last child is the one drawn on top, which is the top card; its image must already
        // hold a drawable.
        assertNotNull(home.binding.cardStackView.getChildAt(home.binding.cardStackView.childCount - 1)
            .findViewById<android.widget.ImageView>(R.id.item_image)!!.drawable)
        assertEquals(View.GONE, home.binding.retryButton.visibility)
    }

    @Test
    fun aLoadErrorShowsRetryAndRetryLoadsTheCards() {
        // Added before launch so the very first load fails. The finally block removes it again,
        // because failingPaths outlives the test.
        ContentServer.failingPaths += "nails"
        try {
            val home = launch()
            waitUntil("the retry button") { home.binding.retryButton.visibility == View.VISIBLE }
            waitUntil("the loading overlay to go") { home.binding.loadingOverlay.visibility == View.GONE }
            assertEquals("Error Occurred.", ShadowToast.getTextOfLatestToast())
            // Removed before the click so the retried load succeeds.
            ContentServer.failingPaths -= "nails"
            home.binding.retryButton.performClick()
            // The button hides at once on click, before the new load ends.
            assertEquals(View.GONE, home.binding.retryButton.visibility)
            waitUntil("the cards after retry") { home.adapter != null && home.binding.loadingOverlay.visibility == View.GONE }
        } finally {
            ContentServer.failingPaths -= "nails"
        }
    }

    @Test
    fun nothingToLoadToastsFailedToLoadData() {
        // A server that answers every request with an empty JSON array, so the load succeeds but
        // has nothing to show.
        val empty = MockWebServer()
        empty.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                MockResponse().setHeader("Content-Type", "application/json").setBody("[]")
        }
        empty.start()
        // Points the app's API at the empty server; the finally block shuts it down and calls
        // ContentServer.start() again, as setUp does.
        ApiService.baseUrl = empty.url("/").toString()
        try {
            val home = launch()
            waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Failed to load data." }
            // With nothing loaded, no adapter is made.
            assertNull(home.adapter)
        } finally {
            empty.shutdown()
            ContentServer.start()
        }
    }

    @Test
    fun swipeRightVotesRaisesTheWeightLogsALikeAndSavesTheImage() {
        val home = launchAndShowCards()
        val nail = home.adapter!!.shownRecords[0]
        // Weight and likes are read before the swipe, so the assertions check changes of exactly
        // +1 and not absolute values.
        val weight = shardTotal(nail.id)
        val likes = likesOf(nail.id)

        swipe(home, right = true)
        // Waits until the liked nail appears in the saved-nails table, which is the last step
        // awaited before the counts are checked.
        waitUntil("the saved image") { runBlocking { NailsDatabase.get(context).nailDao().getNailsList() }.any { it.nailsId == nail.id } }
        waitUntil("the vote") { vote(nail.id) != null }

        assertTrue(vote(nail.id)!!.liked)
        // Asserted directly: after the awaited image and vote, the shard increment is expected to
        // have landed.
        assertEquals(weight + 1, shardTotal(nail.id))
        assertEquals(likes + 1, likesOf(nail.id))
        assertEquals(1, SettingsService.unseenSavedNails)
        assertTrue(File(context.filesDir, "Nails").listFiles()!!.any { it.name.startsWith(nail.id) })
        // Exactly one swipe_right event, carrying the nail id as item_id.
        assertEquals(listOf("event swipe_right {item_id=${nail.id}}"), logged("swipe_right"))
    }

    @Test
    fun swipeLeftVotesLowersTheWeightAndSavesNothing() {
        val home = launchAndShowCards()
        val nail = home.adapter!!.shownRecords[0]
        val weight = shardTotal(nail.id)
        val likes = likesOf(nail.id)

        swipe(home, right = false)
        waitUntil("the vote") { vote(nail.id) != null }

        assertFalse(vote(nail.id)!!.liked)
        // Polled instead of asserted, since only the vote was awaited and the shard decrement may
        // land later.
        waitUntil("the lower weight") { shardTotal(nail.id) == weight - 1 }
        assertEquals(likes, likesOf(nail.id))
        // A left swipe saves nothing, so no saved row has this nail's id.
        assertTrue(runBlocking { NailsDatabase.get(context).nailDao().getNailsList() }.none { it.nailsId == nail.id })
        assertEquals(listOf("event swipe_left {item_id=${nail.id}}"), logged("swipe_left"))
    }

    @Test
    fun everyFifthSwipeOfAFreeUserOpensTheProDialog() {
        val home = launchAndShowCards()
        val proDialog = { controller.get().supportFragmentManager.findFragmentByTag("pro_access_dialog") }
        // Four swipes open no dialog; the fifth one, below, must open the pro dialog found by its
        // tag on the activity.
        repeat(4) { swipe(home, right = false) }
        assertNull(proDialog())
        swipe(home, right = false)
        waitUntil("the pro dialog") { proDialog() != null }
    }

    @Test
    fun pastTheDailyLimitTheBlockerOpensTheRewardDialogAndNoThanksOpensTheProDialog() {
        // Twenty-one votes recorded as today's, voted1 through voted21, put the user past the
        // daily limit before the stack loads.
        voteToday(*(1..21).map { "voted$it" }.toTypedArray())
        val home = launchAndShowCards()
        waitUntil("the blocker") { home.binding.swipeBlocker.visibility == View.VISIBLE }

        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap on the blocker; the blocker is
        // expected to answer it with the reward dialog.
        home.binding.swipeBlocker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        home.binding.swipeBlocker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.findFragmentByTag("NailsInfoDialogFragment") as NailsInfoDialogFragment

        // The dialog's "No thanks" button.
        DialogActionLambda(dialog, 0).invoke()
        // Runs the posted dismissal and what follows it, so the fragment is gone and the pro
        // dialog is added.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.childFragmentManager.findFragmentByTag("NailsInfoDialogFragment"))
        // The fragment's dialog flag must be cleared, or later dialogs could be held back.
        assertFalse(home.isDialogShowing.get())
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("pro_access_dialog"))
    }

    @Test
    fun aPurchaseUnblocksTheStack() {
        voteToday(*(1..21).map { "voted$it" }.toTypedArray())
        val home = launchAndShowCards()
        waitUntil("the blocker") { home.binding.swipeBlocker.visibility == View.VISIBLE }
        // Grants pro while the blocker shows; the stack must unblock without a relaunch.
        Purchases.sharedInstance.grantEntitlementForTest("proaccess", "proaccess_monthly")
        waitUntil("the unblocked stack") { home.binding.swipeBlocker.visibility == View.GONE }
    }

    @Test
    fun recentlyVotedNailsAreHandedToTheStackAsSeen() {
        // The first three trending ids, voted before launch, must be handed to the adapter as
        // already seen.
        val voted = trendingIds().take(3)
        voteToday(*voted.toTypedArray())
        val home = launchAndShowCards()
        waitUntil("the seen ids") { home.adapter!!.seenIds.containsAll(voted) }
    }

    @Test
    fun theNailOnTopSurvivesANewView() {
        val home = launchAndShowCards()
        swipe(home, right = false)
        waitUntil("the next card") { home.cardStackLayoutManager.topPosition == 1 }
        val top: NailRecord = home.adapter!!.shownRecords[1]

        val fragments = home.parentFragmentManager
        fragments.beginTransaction().detach(home).commitNow()
        fragments.beginTransaction().attach(home).commitNow()
        waitUntil("the new stack") { home.adapter!!.shownRecords.isNotEmpty() }
        assertEquals(top, home.adapter!!.shownRecords[0])
        assertEquals(0, home.cardStackLayoutManager.topPosition)
    }

    @Test
    fun theListReloadsOnResumeAfterAnHour() {
        val home = launchAndShowCards()
        // Two hours back (7,200,000 ms), past the one-hour limit, so the pause and resume below
        // must reload and set a later lastViewed.
        val stale = Date(System.currentTimeMillis() - 2 * 60 * 60 * 1000)
        home.viewModel.lastViewed.value = stale
        controller.pause().resume()
        waitUntil("the reload") { home.viewModel.lastViewed.value!!.after(stale) }
    }

    @Test
    fun theReviewPromptComesAfterShowReviewAfterOpsOpenings() {
        // The store page opens in place of the in-app review, which needs the Play Store.
        SettingsService.prefs.edit().putLong("OPPORTUNITY_COUNTERGP_RATE_SNACK", 9).commit()
        // With the counter preset to 9, this first view starts no activity. The second view, made
        // by detach and attach, must open the store page.
        val home = launch()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes what it returns, whereas the loop below only peeks, so
        // repeated polling does not lose the intent.
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        val fragments = home.parentFragmentManager
        fragments.beginTransaction().detach(home).commitNow()
        fragments.beginTransaction().attach(home).commitNow()
        waitUntil("the store page") {
            shadowOf(controller.get()).peekNextStartedActivity()?.data == Uri.parse("market://details?id=com.ralvolio.naillibrary")
        }
    }

    @Test
    fun theMenuHidesProInfoForProUsersAndOpensHistory() {
        val home = launch()
        val menu = controller.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu
        // A free user sees the pro info item once the menu is built.
        waitUntil("the menu") { menu.findItem(R.id.show_pro_access_info)?.isVisible == true }

        Purchases.sharedInstance.grantEntitlementForTest("proaccess", "proaccess_monthly")
        waitUntil("the hidden pro item") {
            // Rebuilds the menu on each poll, since the entitlement arrives later and visibility
            // is decided when the menu is prepared.
            controller.get().invalidateOptionsMenu()
            menu.findItem(R.id.show_pro_access_info).isVisible == false
        }

        // Triggers the history item as a tap would; the history screen is looked up by its tag in
        // the same manager as home.
        shadowOf(controller.get()).clickMenuItem(R.id.show_history)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.parentFragmentManager.findFragmentByTag("HistoryFragment"))
    }

    @Test
    fun theDailyCleanUpIsScheduled() {
        launch()
        // Looks up the unique work by name; single() fails unless exactly one such request exists.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("com.ralvolio.CleanImagesWorker").get()
        // ENQUEUED means the request is scheduled but has not run.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
