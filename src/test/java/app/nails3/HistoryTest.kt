/*
 * Robolectric tests of the history dialog, which is a NailFragment shown under the tag
 * "HistoryFragment" in a plain AppCompatActivity. Each test seeds votes straight into the Room
 * database and opens the dialog. It then drives the main looper and Compose until the expected
 * list, dialog, file or intent appears. Images come from the local ContentServer, and paths added
 * to its shared failingPaths set fail to load. Setup and teardown reset that set, Glide, the
 * database tables and the opened activities, so that no test sees what an earlier one left behind.
 */
package app.nails3

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.model.IdentifiedLink
import app.paywall.PaywallFragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.data.database.entity.VoteEntity
import contentserver.ContentServer
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.ralvolio.naillibrary.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryTest {

    /**
     * The empty rule launches nothing itself. It only finds the Compose content of the activities
     * the tests open.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity
    private val db get() = NailsDatabase.get(ApplicationProvider.getApplicationContext())
    /**
     * Matches the nail cards. Every clickable node counts except the "More" button and the close
     * button, so counting matches counts the nails on screen.
     */
    private val nails = hasClickAction() and !hasText("More") and !hasContentDescription("Close Button")

    @Before
    fun server() {
        // Images cached by earlier tests (the home tab's cards) would never fail to load.
        Glide.tearDown()
        ContentServer.start()
        // Votes and nails from an earlier test would show up in this test's list. The
        // empty-history test relies on both tables starting empty.
        runBlocking { db.voteDao().clear(); db.nailDao().clear() }
    }

    @After
    fun reset() {
        // failingPaths is shared static state on the server, so a path that fails in one test
        // would otherwise keep failing in the next.
        ContentServer.failingPaths.clear()
        // Failed loads keep retrying in Glide's threads; the next test starts without them.
        Glide.tearDown()
        AppStart.closeAll()
    }

    /**
     * created orders the history, newest first. Votes at 1000 to 4000 list as n04, n03, n02, n01.
     */
    private fun vote(id: String, created: Long) = runBlocking {
        db.voteDao().insert(VoteEntity(id, true, Date(created), false))
    }

    private fun openHistory(): NailFragment {
        activity = AppStart.open(AppCompatActivity::class.java)
        NailFragment().show(activity.supportFragmentManager, "HistoryFragment")
        idle()
        // Fails the test at once if the dialog was not added once the looper went idle.
        return history()!!
    }

    private fun history() = activity.supportFragmentManager.findFragmentByTag("HistoryFragment") as NailFragment?

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /**
     * Polls for up to 60 s. Each poll runs the paused main looper, because image callbacks and
     * view-model updates posted there would not run otherwise.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Reads the first emission of the view model's nailsIds flow, which holds the ids currently
     * listed.
     */
    private fun shown(fragment: NailFragment): List<IdentifiedLink> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.uiState.value.nailsIds!!.first() as List<IdentifiedLink>
    }

    private fun sweetAlertText(): String {
        // The cast fails if the latest dialog is of another type, for example when no save result
        // has been shown yet.
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        return dialog.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text)!!.text.toString()
    }

    @Test
    fun listsNewestFirstFreePartAndMore() {
        vote("n01", 1000); vote("n02", 2000); vote("n03", 3000); vote("n04", 4000)
        val fragment = openHistory()
        assertEquals(listOf("n04", "n03", "n02", "n01"), shown(fragment).map { it.id })
        // With four votes only three cards show. The rest sits behind "More", which opens the
        // paywall.
        until { compose.onAllNodes(nails).fetchSemanticsNodes().size == 3 }
        compose.onNodeWithText("More").performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("pro_access_dialog") is PaywallFragment)
    }

    @Test
    fun emptyHistoryText() {
        openHistory()
        until { compose.onAllNodesWithText("No history available. Start swiping to build your history.").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun tapOpensViewerThatSavesAndShares() {
        vote("n05", 1000)
        val fragment = openHistory()
        until { compose.onAllNodes(nails).fetchSemanticsNodes().size == 1 }
        compose.onNode(nails).performClick()
        idle()
        val nail = shown(fragment).single()

        // Calls the binding's save and share callbacks directly instead of tapping the viewer's
        // buttons.
        fragment.binding.onSaveClicked(nail)
        // Waits for both the result dialog and loading turning false, so the file and database
        // checks run after the save has finished.
        until { ShadowDialog.getLatestDialog() is SweetAlertDialog && !fragment.viewModel.uiState.value.loading }
        assertEquals("These nails have been saved to your Gallery.", sweetAlertText())
        assertTrue(File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "Nails/n05.jpg").exists())
        assertEquals("n05.jpg", runBlocking { db.nailDao().getNails("n05") }?.fileName)

        fragment.binding.onShareClicked(nail)
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun unloadableNailIsMarkedAndLeaves() {
        // n07's image always fails. Its vote must get unableToDownload set, and n07 must leave the
        // list so that only n08 remains.
        ContentServer.failingPaths += "img/n07.png"
        vote("n07", 1000); vote("n08", 2000)
        val fragment = openHistory()
        until { runBlocking { db.voteDao().getVotesByNailsId("n07") }!!.unableToDownload }
        until { shown(fragment).map { it.id } == listOf("n08") }
    }

    @Test
    fun closeDismisses() {
        openHistory()
        compose.onNodeWithContentDescription("Close Button").performClick()
        idle()
        assertNull(history())
    }
}
