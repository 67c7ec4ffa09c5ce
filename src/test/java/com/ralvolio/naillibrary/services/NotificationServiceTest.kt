/*
 * Tests how NotificationService turns incoming messages into posted notifications. Each message is
 * handed to a freshly created service on a worker thread, and the test waits for that thread
 * before it inspects what the shadow NotificationManager recorded. The first case reads back the
 * weekly-nails notification's channel, title, picture and tap intent. It then opens NavActivity
 * with that intent to see which bottom tab it selects. The second case checks how other
 * notification types and messages without a notification part are handled.
 */
package com.ralvolio.naillibrary.services

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ralvolio.naillibrary.AppStart
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.activities.NavActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    /**
     * Both tests read posted notifications through this manager. Robolectric gives each test a
     * fresh application, so nothing carries over from earlier runs.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Messages arrive off the main thread, as the messaging service delivers them. */
    private fun deliver(message: RemoteMessage) {
        // Creating the service runs its onCreate, so it is ready before any message reaches it.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // join() blocks until the handler returns, so every notification it posts is already
        // recorded when the assertions run.
        thread { service.onMessageReceived(message) }.join()
    }

    /**
     * Closes every activity opened through AppStart, so the next test starts with none left open.
     */
    @After
    fun close() = AppStart.closeAll()

    @Test
    fun weeklyNailsMessagePostsItsNotificationAndItsTapOpensTopNails() {
        // The image is served by the local content server, so loading the notification's picture
        // needs no outside network.
        val image = Uri.parse(ContentServer.start() + "img/n01.png")
        deliver(RemoteMessage(
            mapOf("notification_type" to "notification_nails_of_the_week"),
            RemoteMessage.Notification("Nails of the week", "New nails are in", image)
        ))

        // The weekly-nails type is expected to post under id 2.
        val posted = shadowOf(manager).getNotification(2)
        assertNotNull(posted)
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.channelId)
        assertEquals("Nails of the week", posted.extras.getString(Notification.EXTRA_TITLE))
        // A picture in the extras shows that the image URL was loaded and attached to the
        // notification.
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE))

        // savedIntent is the Intent wrapped inside the notification's PendingIntent, that is, what
        // a tap would launch.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NavActivity::class.java.name, tap.component!!.className)
        // Starting NavActivity with the tap's own intent checks that the activity reads the type
        // extra and acts on it.
        val activity = AppStart.open(NavActivity::class.java, tap)
        AppStart.settle()
        assertEquals(R.id.topNailsFragment, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId)
    }

    @Test
    fun otherMessageTakesIdOneAndMessageWithoutNotificationPostsNothing() {
        // A message with no notification part is expected to post nothing, even when it carries a
        // type.
        deliver(RemoteMessage(mapOf("notification_type" to "promo"), null))
        assertEquals(0, shadowOf(manager).size())

        deliver(RemoteMessage(mapOf("notification_type" to "promo"), RemoteMessage.Notification("Hi", "Body")))
        // Any type other than the weekly one is expected to use id 1.
        assertEquals("Hi", shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE))
        // The tap intent carries the message's notification_type, so the activity can tell
        // messages apart.
        assertEquals("promo", shadowOf(shadowOf(manager).getNotification(1).contentIntent).savedIntent.getStringExtra("notification_type"))
    }
}
