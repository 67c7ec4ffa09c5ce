/*
 * Turns an incoming Firebase message that has a notification payload into a system notification;
 * messages without one go straight to the superclass. Title and body come from the payload, each
 * data entry becomes an extra on an Intent that opens NavActivity, and any image URL is fetched
 * before posting. Posting uses the NotificationManager cached in onCreate, with an id chosen from
 * the notification_type data value.
 */
package com.ralvolio.naillibrary.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.activities.NavActivity

import timber.log.Timber

/**
 * Shows a notification for incoming Firebase messages that carry one.
 */
class NotificationService : FirebaseMessagingService() {

  private var notificationManager: NotificationManager? = null

  override fun onCreate() {
    super.onCreate()
    notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
  }

  override fun onMessageReceived(message: RemoteMessage) {

    val notification = message.notification

    if (notification != null) {
      val type = message.data["notification_type"] ?: ""
      // Both branches give the default channel id, so every type shares one channel.
      val channelId = when (type) {
        "notification_nails_of_the_week" -> getString(R.string.default_notification_channel_id)
        else -> getString(R.string.default_notification_channel_id)
      }
      val builder = NotificationCompat.Builder(this, channelId).apply {
        setContentTitle(notification.title)
        setContentText(notification.body)
        setSmallIcon(R.mipmap.ic_launcher)
        priority = NotificationCompat.PRIORITY_DEFAULT
      }
      val intent = Intent(this, NavActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Inside this block putExtra still acts on the Intent, since the service has no putExtra;
        // each data key keeps its name.
        this@NotificationService.apply {
          for (key in message.data.keys) {
            putExtra(key, message.data[key])
          }

        }
      }

      // With request code 0 and FLAG_UPDATE_CURRENT, a later notification reuses this
      // PendingIntent and replaces its extras, so an older notification opens with the newest
      // data.
      val pendingIntent: PendingIntent = PendingIntent.getActivity(
          this,
          0,
          intent,
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
          } else {
            PendingIntent.FLAG_UPDATE_CURRENT
          }
      )
      builder.setContentIntent(pendingIntent)
      builder.setAutoCancel(true)

      message.notification?.imageUrl?.let {
        runCatching {
          val futureTarget = Glide.with(applicationContext)
              .asBitmap()
              .load(it)
              .submit()
          // get() blocks until Glide finishes; if loading throws, runCatching swallows it and the
          // notification posts without an image.
          futureTarget.get()
        }.onSuccess {
          builder.setLargeIcon(it)
          builder.setStyle(
              BigPictureStyle()
                  .bigPicture(it)
          )
        }
      }

      val notification = builder.build()

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          && notificationManager?.areNotificationsEnabled() == true
      ) {
        // Id 2 for nails_of_the_week and 1 otherwise, so a new message of the same kind replaces
        // the one already shown.
        notificationManager?.notify(
            if ((message.data["notification_type"] ?: "") == "notification_nails_of_the_week")
              2
            else
              1,
            notification
        )
        super.onMessageReceived(message)
        return
      }

      notificationManager?.notify(
          if ((message.data["notification_type"] ?: "") == "notification_nails_of_the_week")
            2
          else
            1,
          notification
      )
    }
    super.onMessageReceived(message)
  }

  override fun onNewToken(token: String) {
    Timber.d("onNewToken %s", token)
  }
}
