/*
 * Sets up app-wide services when the process starts, in two stages. attachBaseContext starts
 * LogRocket before anything else runs. onCreate then stores the instance in the companion object,
 * initializes Firebase and RevenueCat purchases, creates the default notification channel, plants
 * Timber trees, loads two sounds and installs Helpshift. The class also acts as WorkManager's
 * configuration provider. Because the companion's app is lateinit, reading application before
 * onCreate has run throws UninitializedPropertyAccessException.
 */
package com.ralvolio.naillibrary

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.work.Configuration

import com.appodeal.ads.Appodeal
import com.appodeal.ads.utils.Log.LogLevel
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.helpshift.Helpshift
import com.logrocket.core.LogRocketCore
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import sound.SoundManager

import trees.FirebaseTree
import trees.PaperTrailTree

import app.notifications.NotificationChannels

import timber.log.Timber


class NailsLibApp : Application(), Configuration.Provider {
    /**
     * Set in onCreate and null before that, which is why the channel is created through a safe
     * call.
     */
    private var notificationManager: NotificationManager? = null

    // WorkManager starts on demand from this configuration (the daily clean-up and the save retry).
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()


    override fun attachBaseContext(newContext: Context?){
        super.attachBaseContext(newContext)
        val options = LogRocketCore.Options()
        options.appID = "YOUR_LOGROCKET_APP_ID"
        LogRocketCore.logLevel = 1
        // The LogRocket exception is caught first. The final Throwable catch takes anything else
        // and also hands it to LogRocket, so a setup failure never stops the app from starting.
        try {
            LogRocketCore.init(this, newContext, options)
        } catch (e: LogRocketCore.InitException) {
            Log.e("LogRocket", e.message!!)
        } catch (e: Throwable) {
            Log.e("LogRocket", e.message, e.cause)
            LogRocketCore.captureException(e)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first, so code called later in onCreate can already reach the instance through
        // application.
        app = this
        Firebase.initialize(this)
        Purchases.configure(PurchasesConfiguration.Builder(this,  "YOUR_REVENUECAT_API_KEY").build())

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = getString(R.string.default_notification_channel_id)
            val channel = NotificationChannels.createDefaultChannel(id)
            NotificationChannels.setDefaultDescription(channel)
            channel.enableLights(true)
            NotificationChannels.setRedLight(channel)
            channel.enableVibration(false)
            notificationManager?.createNotificationChannel(channel)
        }

        // Each d call reaches every tree planted so far, so the first message goes only to
        // PaperTrailTree and the second goes to both trees.
        with (Timber.Forest) {
            plant(PaperTrailTree())
            d("Planted PaperTrail Tree")
            plant(FirebaseTree())
            d("Planted Firebase Tree")
        }

        // When soundPool is null the block is skipped and spinLoopId and successId keep their
        // previous values. use closes each AssetFileDescriptor after load has returned its sound
        // id, and 1 is the load priority.
        SoundManager.soundPool?.apply {
            SoundManager.spinLoopId = resources.openRawResourceFd(R.raw.spin_loop).use { load(it, 1) }
            SoundManager.successId = resources.openRawResourceFd(R.raw.success).use { load(it, 1) }
        }

        try {
            Helpshift.install(this@NailsLibApp, mutableMapOf())
        } catch (xcp: Helpshift.InitializationException) {
            // A failed initialization is ignored
        }

        // Sets Appodeal's SDK logging to its verbose level.
        Appodeal.setLogLevel(LogLevel.verbose)
    }

    companion object {
        lateinit var app: Application

        val application: Application
            get() = app
    }
}
