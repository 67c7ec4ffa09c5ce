package com.ralvolio.naillibrary

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.appcompat.app.g0
import androidx.work.u_2

import com.appodeal.ads.Appodeal
import com.appodeal.ads.utils.Log.LogLevel
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.logrocket.core.LogRocketCore
import com.logrocket.core.a0_2
import com.logrocket.core.c0_2
import com.logrocket.core.d0_2
import com.logrocket.core.d_2
import com.logrocket.core.e0_2
import com.logrocket.core.h0_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import sound.SoundManager

import trees.FirebaseTree
import trees.PaperTrailTree

import app.notifications.NotificationChannels

import persistence.PersistenceException

import config.LoggerConfig

import logging.Logger

import startup.Initializer
import startup.InitializationException

class NailsLibApp : Application() {
    private var notificationManager: NotificationManager? = null


    /**
     * Android calls attachBaseContext before onCreate, so LogRocket is set up before any other
     * initialization here.
     */
    override fun attachBaseContext(newContext: Context?){
        super.attachBaseContext(newContext)
        e0_2.a
        val options = d_2()
        options.a = "YOUR_LOGROCKET_APP_ID"
        LoggerConfig.level = 1
        // The specific LogRocket exceptions are caught first. The final Throwable catch takes
        // anything else and also hands it to h0_2.c, so a setup failure never stops the app from
        // starting.
        try {
            LogRocketCore.g(this, newContext, options)
        } catch (e: a0_2) {
            Log.e("LogRocket", e.message!!)
        } catch (e: d0_2) {
            Log.w("LogRocket", e.message!!)
        } catch (e: c0_2) {
            Log.w("LogRocket", e.message!!)
        } catch (e: PersistenceException) {
            Log.e("LogRocket", "Failed to initialize persistence system.", e)
        } catch (e: Throwable) {
            Log.e("LogRocket", e.message, e.cause)
            h0_2.c(e)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // This is set first so that the lateinit app is ready for the setup below. Reading it
        // before onCreate throws UninitializedPropertyAccessException.
        app = this
        Firebase.initialize(this)
        Purchases.configure(PurchasesConfiguration.Builder(this,  "YOUR_REVENUECAT_API_KEY").build())

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // NotificationChannel exists only from API 26, so older devices get no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = getString(R.string.default_notification_channel_id)
            g0.h()

            val channel = NotificationChannels._createDefaultChannel(id)
            NotificationChannels.setDefaultDescription(channel)
            channel.enableLights(true)
            NotificationChannels.setRedLight(channel)
            channel.enableVibration(false)
            notificationManager?.createNotificationChannel(channel)
        }

        with (Logger.forest) {
            plant(PaperTrailTree())
            d("Planted PaperTrail Tree")
            plant(FirebaseTree())
            d("Planted Firebase Tree")
        }

        // If soundPool is null, spinLoopId and successId are never assigned.
        SoundManager.soundPool?.apply {
            SoundManager.spinLoopId = load(u_2.A().resources.openRawResourceFd(R.raw.spin_loop), 1)
            SoundManager.successId = load(u_2.A().resources.openRawResourceFd(R.raw.success), 1)
        }

        try {
            Initializer.initialize(this@NailsLibApp, mutableMapOf())
        } catch (xcp: InitializationException) {
            // A failed initialization is ignored
        }

        Appodeal.setLogLevel(LogLevel.verbose)
    }

    companion object {
        lateinit var app: Application
    }
}
