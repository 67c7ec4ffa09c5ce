package com.ralvolio.naillibrary

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.android.material.chip.ChipGroup
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.ralvolio.naillibrary.data.database.NailsDatabase
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvolio.naillibrary.ui.activities.NavActivity
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import contentserver.ContentServer
import org.junit.After
import androidx.fragment.app.DialogFragment
import events.InitProUnlockEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): NailsLibApp starts, the local content server comes up, NavActivity
 * opens from the MAIN/LAUNCHER intent as a launcher would, and each screen it shows is written as
 * a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @After
    fun close() = closeAll()

    @Test
    fun start() {
        ContentServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch(app)
        // The home tab's first card shows once its image has come from the content server.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        for (i in 0 until 300) {
            if (home.adapter != null && home.binding.loadingOverlay.visibility == View.GONE) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        screen(activity, "main")

        // A swipe right on the top card saves its nail, so the gallery has one to show.
        swipe(home.binding.cardStackView, right = true)
        for (i in 0 until 300) {
            if (runBlocking { NailsDatabase.get(app).nailDao().getNailsList() }.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        for ((tab, name) in listOf(
            R.id.galleryFragment to "gallery",
            R.id.topNailsFragment to "top_nails",
            R.id.settingsFragment to "settings",
            R.id.homeFragment to "home",
        )) {
            tabs.selectedItemId = tab
            if (tab == R.id.topNailsFragment) {
                // Compose lays the top nails' rows out when drawn: a first draw starts their image loads.
                screen(activity, name)
                repeat(5) { settle() }
            }
            screen(activity, name)
        }

        // The pro dialog, as a screen's "go pro" opens it (InitProUnlockEvent).
        EventBus.getDefault().post(InitProUnlockEvent)
        settle()
        val proDialog = activity.supportFragmentManager.findFragmentByTag("pro_access_dialog") as DialogFragment
        screen(activity, "pro_dialog", proDialog.requireDialog().window!!)
        proDialog.dismiss()

        // The gallery's tag manager (one nail selected: Edit), filter and shuffle picker, then the home menu's history.
        tabs.selectedItemId = R.id.galleryFragment
        settle()
        (host.childFragmentManager.primaryNavigationFragment as GalleryFragment).binding.nailsList
            .findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        dialog(activity, R.id.add_tag, "tag_manager_dialog", "tag_manager") {
            it.findViewById<ChipGroup>(R.id.chipGroup)!!.getChildAt(0).performClick()
            it.findViewById<EditText>(R.id.tagEditTxt)!!.setText("Glitter")
        }
        shadowOf(activity).clickMenuItem(R.id.exit_gallery_select_mode)
        dialog(activity, R.id.filter, "nails_filter_dialog", "filter") {
            it.findViewById<ChipGroup>(R.id.chipGroup)!!.getChildAt(0).performClick()
        }
        dialog(activity, R.id.open_picker, "GalleryShufflePickerDialogFragment", "shuffle_picker")
        tabs.selectedItemId = R.id.homeFragment
        settle()
        dialog(activity, R.id.show_history, "HistoryFragment", "history") { repeat(5) { settle() } }
    }

    /** Picks a menu item, lets [act] work in the dialog it opens, then writes the dialog's screen and closes it. */
    private fun dialog(activity: NavActivity, item: Int, tag: String, name: String, act: (View) -> Unit = {}) {
        shadowOf(activity).clickMenuItem(item)
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val dialog = host.findFragmentByTag(tag) as DialogFragment
        act(dialog.requireView())
        screen(activity, name, dialog.requireDialog().window!!)
        dialog.dismiss()
    }

    companion object {
        private val opened = ArrayList<ActivityController<*>>()

        /**
         * Destroys the activities that tests opened: a screen left running (a Compose progress
         * indicator, say) would keep later tests' Compose from ever getting idle.
         */
        fun closeAll() {
            opened.forEach { runCatching { it.pause().stop().destroy() } }
            opened.clear()
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun <T : android.app.Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

        /** Opens the activity that the launcher intent resolves to, and lets its start settle. */
        fun launch(app: Application): NavActivity {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            intent.setClassName(info.packageName, info.name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<NavActivity>
            val activity = open(type, intent)
            settle()
            return activity
        }

        /** Drags the top card of [stack] sideways, as a finger does. */
        fun swipe(stack: View, right: Boolean) {
            val t = SystemClock.uptimeMillis()
            val (x, y, dx) = Triple(stack.width / 2f, stack.height / 2f, stack.width * 0.6f * (if (right) 1 else -1))
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            for (i in 1..10) stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0))
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x + dx, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun settle() {
            repeat(3) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Draws the activity's window into target/screens/<name>.png. */
        fun screen(activity: android.app.Activity, name: String, window: android.view.Window = activity.window) {
            settle()
            val root = window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
