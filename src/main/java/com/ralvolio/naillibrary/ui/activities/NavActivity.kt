/*
 * Hosts the main screen: a toolbar and a bottom navigation bar bound to a NavHostFragment. It also
 * starts the ads SDK, the purchases listener and a startup coroutine. onCreate builds the views,
 * wires the bottom bar to the NavController and registers on the EventBus, which onDestroy undoes.
 * Each onStart checks Play Services and, from Android 13, the notification permission. If every
 * check passes and "notif_nails_of_the_week_enabled" (default true) is on, subscribeToWeeklyTopic
 * joins the weekly FCM topic. checkPlayServices sits in the companion and takes any Activity.
 */
package com.ralvolio.naillibrary.ui.activities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import app.util.AnalyticsLogger
import com.ralvolio.naillibrary.databinding.ActivityNavBinding

import app.ui.AppodealInitCallback
import callbacks.CustomerInfoListener
import callbacks.StartupCoroutine

import com.appodeal.ads.Appodeal
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.ralvolio.naillibrary.R
import com.revenuecat.purchases.Purchases

import events.InitProUnlockEvent


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

import utils.SettingsPrefs
import app.nails2.NailHelper

class NavActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the Activity starts. On a grant it repeats onStart's Play Services and preference
     * checks. A denial does nothing here, and the next onStart on Android 13 or later launches the
     * request again.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                if (checkPlayServices(this) &&
                    SettingsPrefs.prefs.getBoolean("notif_nails_of_the_week_enabled", true)
                ) {
                    subscribeToWeeklyTopic()
                }
            }
        }

    private lateinit var binding: ActivityNavBinding

    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Inflated with no parent. A missing required child throws NullPointerException naming its
        // resource ID, so a broken layout fails here rather than later.
        val view = layoutInflater.inflate(R.layout.activity_nav, null, false)
        val bottomNavigationView =
            view.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.bottomNavigationView)
                )
        val flFragment = view.findViewById<FrameLayout>(R.id.flFragment)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.flFragment)
            )
        val navHostFragment =
            view.findViewById<FragmentContainerView>(R.id.navHostFragment)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.navHostFragment)
                )
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        // The root is cast to CoordinatorLayout, so the layout's root element must be one or a
        // ClassCastException is thrown.
        binding = ActivityNavBinding(
            view as CoordinatorLayout,
            bottomNavigationView, flFragment, navHostFragment, toolbar,
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Runs on every onCreate, so it runs again each time the Activity is recreated.
        Appodeal.initialize(
            this,
            "YOUR_APPODEAL_APP_KEY",
            135, AppodealInitCallback()
        )

        val navHostFragment1 =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment1.navController

        // Bottom-bar item IDs are matched to nav-graph destination IDs: a tap navigates, and
        // navigation updates the selection.
        binding.bottomNavigationView.setupWithNavController(navController)

        // Paired with onDestroy, so events are received for the whole created lifetime, including
        // while stopped.
        EventBus.getDefault().register(this)

        Purchases.sharedInstance.setUpdatedCustomerInfoListener(
            CustomerInfoListener()
        )

        // The result is ignored; the call only shows the resolution dialog for a user-resolvable
        // error.
        checkPlayServices(this)
        if (intent.hasExtra("notification_type")) {
            // hasExtra rules out a missing key, but a non-String value stored under it makes !!
            // throw. Other types are ignored. Setting selectedItemId navigates through the bound
            // NavController.
            when (intent.getStringExtra("notification_type")!!) {
                "notification_nails_of_the_week" -> {
                    binding.bottomNavigationView.selectedItemId = R.id.topNailsFragment
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = StartupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitProUnlockEvent(event: InitProUnlockEvent) {
        // ThreadMode.MAIN delivers this on the UI thread, and the isDestroyed check skips the
        // dialog after teardown.
        if (!supportFragmentManager.isDestroyed) {
            NailHelper.newConfig(null).show(supportFragmentManager, "pro_access_dialog")
        }
    }

    override fun onStart() {
        super.onStart()
        val isPlayServicesAvailable: Boolean = checkPlayServices(this)
        // POST_NOTIFICATIONS needs a runtime grant only from API 33 (TIRAMISU). Older versions go
        // straight to the Play Services and preference checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (isPlayServicesAvailable &&
                    SettingsPrefs.prefs.getBoolean("notif_nails_of_the_week_enabled", true)
                ) {
                    subscribeToWeeklyTopic()
                }
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            if (isPlayServicesAvailable &&
                SettingsPrefs.prefs.getBoolean("notif_nails_of_the_week_enabled", true)
            ) {
                subscribeToWeeklyTopic()
            }
        }
    }

    /**
     * Runs on every qualifying onStart, so each success logs the analytics event again.
     */
    fun subscribeToWeeklyTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.topic_nails_of_the_week))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    AnalyticsLogger.logEvent("subscribed_to_nails_of_the_week")
                    Timber.d("Successfully subscribed to " + getString(R.string.topic_nails_of_the_week))
                } else {
                    Timber.d("Failed to subscribe to " + getString(R.string.topic_nails_of_the_week) + " topic")
                }
            }
    }

    companion object {
        const val defaultCode = 0

        /**
         * Returns true only for ConnectionResult.SUCCESS. Any other result returns false, first
         * showing the error dialog when the error is user-resolvable; getErrorDialog may return
         * null, hence the safe call.
         */
        fun checkPlayServices(activity: Activity): Boolean {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(activity)
            if (result != com.google.android.gms.common.ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(activity, result, 2404)?.show()
                }
                return false
            }
            return true
        }
    }
}
