/*
 * Drives the gallery tab end to end on a real Room database, with image files written under
 * filesDir/Nails. Before each test, the singletons that would outlive one test's application are
 * reset, so every test starts empty. Background work runs for real, so each step polls with
 * waitFor, which drains the main looper and sleeps between checks. Other helpers open the tab, tap
 * or long-press grid cells, and find dialogs on either fragment manager. They also search dialog
 * windows for views by type. The tests cover the grid, the viewer overlay, deletion, selection
 * mode, the tag manager's three modes, tag filtering and the shuffle picker.
 */
package com.ralvolio.naillibrary.ui.fragments.gallery

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.nails.picker.GalleryShufflePickerDialogFragment
import app.util.SoundEffects
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.database.entity.TagEntity
import com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsTagCrossRef
import com.ralvolio.naillibrary.services.ActionThrottleService
import com.ralvolio.naillibrary.services.NailsImageService
import com.ralvolio.naillibrary.services.SettingsService
import com.ralvolio.naillibrary.ui.activities.NavActivity
import com.ralvolio.naillibrary.ui.adapters.GalleryAdapter
import com.ralvolio.naillibrary.ui.adapters.NailCell
import com.ralvolio.naillibrary.ui.adapters.TitleCell
import com.ralvolio.naillibrary.ui.fragments.tag_manager.TagManagerDialogFragment
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

/** The gallery tab's jobs, through GalleryFragment inside NavActivity, on nails saved through Room. */
@RunWith(RobolectricTestRunner::class)
class GalleryFragmentTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value, so each use reads whatever instance the database holds after
     * freshSingletons has cleared it.
     */
    private val nailsDao get() = NailsDatabase.getInstance(app).nailsDao
    private val tagsDao get() = NailsDatabase.getInstance(app).tagsDao
    private lateinit var activity: NavActivity

    @Before
    fun freshSingletons() {
        // Started before anything loads images, so image URLs have a server to answer them.
        ContentServer.start()
        // The database, the image store, the click throttle and FileProvider's roots outlive a
        // test's application.
        NailsDatabase.instance = null
        // The static INSTANCE field is set to null by reflection, so the next use builds the image
        // service again for this test's application.
        NailsImageService::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Clearing the stored timestamps keeps taps from an earlier test from throttling this
        // test's first taps.
        ActionThrottleService.timestamps.clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Writes a 2000-byte file and the matching row, because the viewer, sharing, deletion and the
     * storage total all read the file as well as the database.
     */
    private fun saveNails(id: String, created: Date = Date()): NailsEntity {
        val nails = NailsEntity(id, "$id.jpg", created)
        File(app.filesDir, "Nails").apply { mkdirs() }.resolve(nails.fileName).writeBytes(ByteArray(2000))
        // runBlocking returns only after the row is stored, so the gallery sees it once it opens.
        runBlocking { nailsDao.insert(nails) }
        return nails
    }

    /**
     * Up to 400 rounds of draining the main looper and then checking. That adds at least 4000 ms
     * of sleep in total before the test fails with the given label.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            // Draining the looper lets results posted by background work reach the views before
            // cond is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            // The pause gives background threads real time to finish, because idling the looper
            // alone does not run them.
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun openGallery(): GalleryFragment {
        activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        // Selecting the tab makes the bottom bar navigate to the gallery destination.
        activity.window.decorView.v<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.galleryFragment
        var fragment: GalleryFragment? = null
        waitFor("the gallery") {
            // The visible destination is the nav host's primary navigation fragment. The cast
            // yields null until the gallery has become that fragment.
            fragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                ?.childFragmentManager?.primaryNavigationFragment as? GalleryFragment
            // A non-null view means onCreateView has run, so binding and viewModel can be used.
            fragment?.view != null
        }
        return fragment!!
    }

    /**
     * Returns an empty list until the grid's adapter is set, so waitFor can poll this before the
     * data loads.
     */
    private fun cells(f: GalleryFragment) = (f.binding.nailsList.adapter as? GalleryAdapter)?.currentList.orEmpty()

    /**
     * Title cells are dropped, so positions in this list match the viewer's pages, not adapter
     * positions.
     */
    private fun nailIds(f: GalleryFragment) = cells(f).filterIsInstance<NailCell>().map { it.nails.nailsId }

    /**
     * Clicks the activity's menu item, then drains the looper so dialogs and state changes it
     * posts are in place before returning.
     */
    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id).also { shadowOf(Looper.getMainLooper()).idle() }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Depth-first, in pre-order, and the view itself is included. A match is still searched
     * inside, so nested matches are found too.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    private inline fun <reified T : View> View.find(): List<T> = all(T::class.java)

    private fun sweetConfirm(): SweetAlertDialog {
        // The cast fails unless the newest dialog is a SweetAlertDialog, so this only works right
        // after a confirmation prompt has opened.
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        dialog.window!!.decorView.v<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // The dialog is returned so a caller can watch it change type in place once the confirmed
        // work finishes.
        return dialog
    }

    /** Dialogs open on the gallery's own fragment manager (the nav host's), or on the activity's. */
    private fun dialogFragment(tag: String): DialogFragment {
        // Idling first lets a pending show() commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        return (host.findFragmentByTag(tag) ?: activity.supportFragmentManager.findFragmentByTag(tag)) as DialogFragment
    }

    /** A tap on a grid cell (past the adapter's one-second throttle) opens the viewer after the ad gate. */
    private fun tapNail(f: GalleryFragment, id: String): ViewPager {
        // Advancing the looper clock by two seconds gets past the one-second throttle even right
        // after an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // This index counts title cells too, as adapter positions do. An unknown id gives -1, and
        // then the view holder lookup fails.
        val position = cells(f).indexOfFirst { it is NailCell && it.nails.nailsId == id }
        f.binding.nailsList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The viewer counts as open once the newest dialog's window holds at least one ViewPager.
        waitFor("the viewer") { ShadowDialog.getLatestDialog()?.window?.decorView?.find<ViewPager>()?.isNotEmpty() == true }
        return ShadowDialog.getLatestDialog().window!!.decorView.find<ViewPager>().single()
    }

    private fun overlayToolbar() = ShadowDialog.getLatestDialog().window!!.decorView.find<Toolbar>().single()

    @Test
    fun gridShowsSavedNailsUnderDateTitlesWithStorageInTitleAndKeepsScroll() {
        // These two timestamps are 100,000,000,000 ms (about 1,157 days) apart, so a and b share
        // one titled group and c gets another. The expected cells are [title, a/b, a/b, title, c].
        // That puts title cells at 0 and 3 only if the newer group comes first.
        saveNails("a", Date(1_700_000_000_000))
        saveNails("b", Date(1_700_000_000_000))
        saveNails("c", Date(1_600_000_000_000))
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 3 }
        val cells = cells(f)
        assertTrue(cells[0] is TitleCell && cells[3] is TitleCell)
        // Only which nails appear is compared, not their order within a day.
        assertEquals(listOf("a", "b", "c").sorted(), nailIds(f).sorted())
        val grid = f.binding.nailsList.layoutManager as GridLayoutManager
        assertEquals(3, grid.spanCount)
        // In a 3-span grid, a title cell fills the whole row (3) and a nail cell takes one column.
        assertEquals(3, grid.spanSizeLookup.getSpanSize(0))
        assertEquals(1, grid.spanSizeLookup.getSpanSize(1))
        assertEquals(View.GONE, f.binding.noSavedNailsText.visibility)
        // The title's storage total is computed in the background, so it appears later than the
        // grid.
        waitFor("the storage in the title") { activity.title.toString().startsWith("Gallery (") }
        // Clearing the saved scroll state first shows that onPause is what stores a new one.
        f.viewModel.listState = null
        f.onPause()
        assertTrue(f.viewModel.listState != null)
    }

    @Test
    fun emptyGalleryShowsNoSavedNailsText() {
        val f = openGallery()
        waitFor("the empty text") { f.binding.noSavedNailsText.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.gallery_no_saved_nails), f.binding.noSavedNailsText.text.toString())
        // With nothing saved, the filter and picker items are disabled.
        val menu = activity.window.decorView.v<Toolbar>(R.id.toolbar).menu
        waitFor("disabled filter and picker items") {
            menu.findItem(R.id.filter)?.isEnabled == false && menu.findItem(R.id.open_picker)?.isEnabled == false
        }
    }

    @Test
    fun tapOpensViewerAtTappedNailWithShareDeleteAndTags() {
        // Timestamps of 3000, 2000 and 1000 ms fall in one day, so the grid holds one title
        // followed by the three nails.
        saveNails("a", Date(3000)); saveNails("b", Date(2000)); saveNails("c", Date(1000))
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 3 }
        val pager = tapNail(f, "b")
        assertEquals(3, pager.adapter!!.count)
        // The pager shows every saved nail, so its index is the nail's place among nail cells,
        // with titles not counted.
        assertEquals(nailIds(f).indexOf("b"), pager.currentItem)
        val items = overlayToolbar().menu
        assertTrue(items.findItem(R.id.share).isVisible && items.findItem(R.id.deleteImage).isVisible && items.findItem(R.id.add_tag).isVisible)
        // The nail is already saved, so the overlay hides Save while it shows Share, Delete and
        // Add Tag.
        assertFalse(items.findItem(R.id.save).isVisible)
        // Paging moves the overlay's actions to the shown nail: its tags open for that nail.
        pager.currentItem = nailIds(f).indexOf("c")
        items.performIdentifierAction(R.id.add_tag, 0)
        val tags = dialogFragment(TagManagerDialogFragment.TAG)
        // The tag manager receives only the id of the page now shown, c, and not the nail first
        // tapped.
        assertEquals(listOf("c"), tags.requireArguments().getStringArray("arg_nail_ids")!!.toList())
    }

    @Test
    fun shareStartsChooserWithImageThroughFileProvider() {
        saveNails("a")
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 1 }
        tapNail(f, "a")
        overlayToolbar().menu.performIdentifierAction(R.id.share, 0)
        var chooser: Intent? = null
        waitFor("the chooser") {
            // Started activities are taken off the queue one by one until a chooser shows up.
            shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared file goes through the app's FileProvider, whose authority is checked to be
        // the package name.
        assertEquals("com.ralvolio.naillibrary", uri.authority)
    }

    @Test
    fun deleteFromViewerConfirmsThenTurnsDialogIntoSuccess() {
        saveNails("a"); saveNails("b")
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 2 }
        tapNail(f, "a")
        overlayToolbar().menu.performIdentifierAction(R.id.deleteImage, 0)
        val dialog = sweetConfirm()
        // Only b remains once the row is deleted and the list has reloaded.
        waitFor("the deletion") { nailIds(f) == listOf("b") }
        // The same confirmation dialog turns into a success dialog; no new dialog is opened.
        waitFor("the success dialog") { dialog.alertType == SweetAlertDialog.SUCCESS_TYPE }
        // The image file is removed along with the database row.
        assertFalse(File(app.filesDir, "Nails/a.jpg").exists())
    }

    @Test
    fun selectionModeSelectAllAndDeleteSelected() {
        saveNails("a"); saveNails("b"); saveNails("c")
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 3 }
        // Position 1 is the first nail, because position 0 holds the day's title.
        f.binding.nailsList.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        waitFor("selection mode") { f.viewModel.inSelectionMode.value == true }
        // The long-pressed nail is the only one selected at first.
        assertEquals(1, f.viewModel.selectedItems!!.size)
        menu(R.id.select_all)
        assertEquals(3, f.viewModel.selectedItems!!.size)
        // Deleting all three nails also ends selection mode.
        menu(R.id.delete_selected_gallery_items)
        sweetConfirm()
        waitFor("the deletion") { nailIds(f).isEmpty() }
        waitFor("the end of selection mode") { f.viewModel.inSelectionMode.value == false }
    }

    /**
     * Long-presses the first nail and, for a count above one, selects everything. It then opens
     * the tag manager from the menu, which sets its mode by the number of nails selected.
     */
    private fun selectAndOpenTagManager(f: GalleryFragment, count: Int): View {
        f.binding.nailsList.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        waitFor("selection mode") { f.viewModel.selectedItems?.size == 1 }
        if (count > 1) menu(R.id.select_all)
        menu(R.id.add_tag)
        return dialogFragment(TagManagerDialogFragment.TAG).requireView()
    }

    private fun createTag(root: View, title: String): String {
        // Clearing earlier toasts keeps an old message from satisfying the wait.
        ShadowToast.reset()
        root.v<android.widget.EditText>(R.id.tagEditTxt).setText(title)
        root.v<View>(R.id.addTagBtn).performClick()
        waitFor("a tag toast") { ShadowToast.getTextOfLatestToast()?.contains("tag", ignoreCase = true) == true }
        // The toast text is returned so that a caller can tell whether the tag was created or
        // refused.
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun tagManagerEditModeKeepsTheFreeLimitDeletesAfterConfirmAndReplacesTags() {
        saveNails("a")
        val f = openGallery()
        // The app provides five tags in the first-run data, which is the count the free-tier
        // checks below work from.
        waitFor("the grid and the five given tags") { nailIds(f).size == 1 && runBlocking { tagsDao.tagsCount() } == 5 }
        val root = selectAndOpenTagManager(f, 1)
        // With one nail selected, the manager opens in edit mode.
        assertEquals(app.getString(R.string.edit_tags), root.v<TextView>(R.id.titleTxtView).text.toString())
        // With the five given tags, the free tier refuses a sixth.
        assertEquals("Unlock Pro Access to add more tags.", createTag(root, "t1"))
        val chips = root.v<ChipGroup>(R.id.chipGroup)
        waitFor("the chips") { chips.childCount == 5 }
        (chips.getChildAt(0) as Chip).performCloseIconClick()
        // Deleting a tag happens only after the SweetAlert prompt is confirmed.
        sweetConfirm()
        waitFor("the deleted tag") { chips.childCount == 4 }
        // With four tags left, the same title can now be created, bringing the count back to five.
        assertEquals("Successfully created tag.", createTag(root, "t1"))
        waitFor("the new chip") { chips.childCount == 5 }
        (chips.getChildAt(4) as Chip).isChecked = true
        root.v<View>(R.id.saveBtn).performClick()
        waitFor("the saved-tags toast") { ShadowToast.getTextOfLatestToast() == "Successfully saved tags." }
        // Saving in edit mode replaces the nail's tags with exactly the checked set, so only t1
        // remains.
        assertEquals(listOf("t1"), runBlocking { nailsDao.getNailsWithTags("a")!!.tags.map { it.title } })
    }

    @Test
    fun tagManagerAddModeAddsToEachSelectedNailsTags() {
        saveNails("a"); saveNails("b")
        val f = openGallery()
        waitFor("the grid and the five given tags") { nailIds(f).size == 2 && runBlocking { tagsDao.tagsCount() } == 5 }
        val first = runBlocking { tagsDao.getAllTags() }[0]
        runBlocking { tagsDao.insertNailsTagCrossRef(NailsTagCrossRef("a", first.tagId)) }
        val root = selectAndOpenTagManager(f, 2)
        // With two nails selected, the manager opens in add mode.
        assertEquals(app.getString(R.string.gallery_menu_add_tags), root.v<TextView>(R.id.titleTxtView).text.toString())
        val chips = root.v<ChipGroup>(R.id.chipGroup)
        waitFor("the chips") { chips.childCount == 5 }
        (chips.getChildAt(1) as Chip).isChecked = true
        root.v<View>(R.id.saveBtn).performClick()
        waitFor("the saved-tags toast") { ShadowToast.getTextOfLatestToast() == "Successfully saved tags." }
        // Add mode keeps existing tags: a keeps its first tag and gains the checked one (2), while
        // b gets only the checked one (1).
        assertEquals(2, runBlocking { nailsDao.getNailsWithTags("a")!!.tags.size })
        assertEquals(1, runBlocking { nailsDao.getNailsWithTags("b")!!.tags.size })
    }

    @Test
    fun tagManagerManageModeOnlyDeletes() {
        openGallery()
        // A null id list in Manage mode means the manager is opened with no nails to tag.
        TagManagerDialogFragment.newInstance(null, TagManagerDialogFragment.Mode.Manage)
            .show(activity.supportFragmentManager, TagManagerDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialogFragment(TagManagerDialogFragment.TAG).requireView()
        // Manage mode has no Save button.
        assertEquals(View.GONE, root.v<View>(R.id.saveBtn).visibility)
        val chips = root.v<ChipGroup>(R.id.chipGroup)
        waitFor("the chips") { chips.childCount == 5 }
        // Chips cannot be checked in Manage mode, so the dialog can only delete tags.
        assertFalse((chips.getChildAt(0) as Chip).isCheckable)
    }

    @Test
    fun tagManagerAnswersNoTagForANailNoLongerStored() {
        openGallery()
        val dialog = TagManagerDialogFragment.newInstance(listOf("gone"), TagManagerDialogFragment.Mode.Edit)
        dialog.show(activity.supportFragmentManager, TagManagerDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        var contains: Boolean? = null
        // "gone" has no stored row, so the callback is expected to answer false rather than fail
        // or never return.
        dialog.vm.nailsContainTag("gone", tagId = 1) { contains = it }
        waitFor("the answer") { contains != null }
        assertEquals(false, contains)
    }

    @Test
    fun filterKeepsNailsWithEveryChosenTagClearsAndDropsDeletedTag() {
        saveNails("a"); saveNails("b")
        runBlocking {
            // a gets red and gel, and b gets red only, so a filter on both tags should keep a
            // alone.
            tagsDao.insertTag(TagEntity(title = "red")); tagsDao.insertTag(TagEntity(title = "gel"))
            val red = tagsDao.getTagByTitle("red")!!; val gel = tagsDao.getTagByTitle("gel")!!
            tagsDao.insertNailsTagCrossRef(NailsTagCrossRef("a", red.tagId))
            tagsDao.insertNailsTagCrossRef(NailsTagCrossRef("a", gel.tagId))
            tagsDao.insertNailsTagCrossRef(NailsTagCrossRef("b", red.tagId))
        }
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 2 }
        menu(R.id.filter)
        val root = dialogFragment("nails_filter_dialog").requireView()
        val chips = root.v<ChipGroup>(R.id.chipGroup)
        // The five given tags also appear as chips, so only red and gel are counted.
        waitFor("the chips") { chips.find<Chip>().count { it.text == "red" || it.text == "gel" } == 2 }
        chips.find<Chip>().filter { it.text == "red" || it.text == "gel" }.forEach { it.isChecked = true }
        root.v<View>(R.id.filterBtn).performClick()
        // A nail is kept only if it carries every chosen tag, which is why b (red only) drops out.
        waitFor("the filtered grid") { nailIds(f) == listOf("a") }
        menu(R.id.filter)
        dialogFragment("nails_filter_dialog").requireView().v<View>(R.id.clearBtn).performClick()
        waitFor("the unfiltered grid") { nailIds(f).size == 2 }
        // Filters can also be set directly on the view model, by tag title.
        f.viewModel.setFilters(arrayOf("gel"))
        waitFor("the filtered grid") { nailIds(f) == listOf("a") }
        // Deleting a tag that is in use as a filter clears the filter, so both nails show again.
        runBlocking { tagsDao.deleteTagAndNailRefs(tagsDao.getTagByTitle("gel")!!) }
        waitFor("the dropped filter") { f.viewModel.filters.value == null && nailIds(f).size == 2 }
    }

    @Test
    fun shufflePickerStopsOnAPickThatOpensInViewerWithShareOnly() {
        saveNails("a"); saveNails("b")
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 2 }
        menu(R.id.open_picker)
        val picker = dialogFragment("GalleryShufflePickerDialogFragment") as GalleryShufflePickerDialogFragment
        val shuffle = picker.requireView().v<Button>(R.id.shuffleBtn)
        waitFor("a ready picker") { shuffle.isEnabled }
        // The stream id is cleared so that a non-null value after the click can only come from
        // this shuffle.
        SoundEffects.shuffleStreamId = null
        shuffle.performClick()
        waitFor("the shuffle") { picker.viewModel.uiState.value.inProgress }
        assertTrue("the looping sound plays", SoundEffects.shuffleStreamId != null)
        // While shuffling, the same button reads Stop.
        assertEquals(app.getString(R.string.picker_stop), shuffle.text.toString())
        shuffle.performClick()
        // The second click stops the shuffle and shows the pick, counting one use of the picker.
        waitFor("the pick") { picker.viewModel.uiState.value.pickShowing }
        assertEquals(1, SettingsService.preferences.getInt("number_of_times_picker_used", 0))
        // Tapping the picked image opens it in the viewer, where the overlay offers only Share.
        picker.requireView().v<View>(R.id.pickImage).performClick()
        waitFor("the viewer") { ShadowDialog.getLatestDialog()?.window?.decorView?.find<ViewPager>()?.isNotEmpty() == true }
        val items = overlayToolbar().menu
        assertTrue(items.findItem(R.id.share).isVisible)
        assertFalse(items.findItem(R.id.deleteImage).isVisible || items.findItem(R.id.add_tag).isVisible || items.findItem(R.id.save).isVisible)
    }

    @Test
    fun shufflePickerPastTheFreeLimitOpensTheProDialog() {
        saveNails("a")
        // commit() writes synchronously, so the picker reads four earlier uses when it opens.
        SettingsService.preferences.edit().putInt("number_of_times_picker_used", 4).commit()
        val f = openGallery()
        waitFor("the grid") { nailIds(f).size == 1 }
        menu(R.id.open_picker)
        val shuffle = dialogFragment("GalleryShufflePickerDialogFragment").requireView().v<Button>(R.id.shuffleBtn)
        waitFor("a ready picker") { shuffle.isEnabled }
        shuffle.performClick()
        // dialogFragment throws until the dialog exists, so runCatching turns each attempt into a
        // yes or no.
        waitFor("the pro dialog") { runCatching { dialogFragment("pro_access_dialog") }.isSuccess }
    }

    @Test
    fun openingTheTabResetsTheUnseenSavedNailsCounter() {
        SettingsService.unseenSavedNails = 3
        openGallery()
        // Opening the tab is expected to reset the counter to zero right away, with no waiting.
        assertEquals(0, SettingsService.unseenSavedNails)
    }
}
