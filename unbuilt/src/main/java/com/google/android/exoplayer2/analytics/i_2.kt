/*
 * A single callback class that serves many listener interfaces by casting the captured values c
 * and d to the types a handler needs and passing them on. Where one interface is used by several
 * callers, the tag b picks the branch. For example, then() sends tags 5 and 6 to remote-config
 * fetch helpers and every other tag to the realtime client. A few methods do their own work:
 * writing a Sentry ANR marker file, binding a transaction to a scope under its lock, updating
 * review-snack counters in shared preferences, and switching the notification topic subscription.
 * If b, c and d don't match the method being called, the first cast throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.widget.j4_2
import androidx.preference.Preference
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.ralvolio.naillibrary.ui.fragments.settings.SettingsFragment
import com.renlarix.sdk.AdController
import com.renlarix.sdk.fullscreen.BaseContentController
import com.my.target.a3_2
import com.my.target.c5_2
import com.my.target.e0_2
import com.my.target.h3_2
import com.my.target.i6
import com.my.target.m_2
import com.my.target.nativeads.NativeAdLoader
import com.my.target.nativeads.NativeBannerAdLoader
import com.my.target.o2_2
import com.my.target.q6_2
import com.my.target.q_2
import com.my.target.s2_2
import com.my.target.va_2
import com.my.target.w2_2
import com.my.target.z0_2
import com.revenuecat.purchases.CustomerInfo
import com.yandex.div.core.expression.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import compat.PermissionCompat
import contexts.ContextHost
import coroutines.DispatcherProvider
import gallery.GalleryItemJob
import imageactions.ImageActionsMenu
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.y_2
import io.sentry.b1_2
import io.sentry.b4_2
import io.sentry.g2
import io.sentry.h2_2
import io.sentry.i1_2
import io.sentry.i2_2
import io.sentry.m0_2
import io.sentry.s0_2
import model.GalleryItem
import model.Tag
import review.ReviewRequestListener
import reviewtask.ReviewRequestResult
import settings.TopicTaskListener
import snack.SnackContext
import tags.TagJob
import tags.TagsFragment
import tracking.EventTracker
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.Date

/**
 * One callback object serving several listener interfaces; [b] picks the action where an
 * interface is served for more than one caller, [c] and [d] hold the captured values.
 */
class i_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : ListenerSet.Event<AnalyticsListener>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    FirebaseInAppMessagingDisplay,
    Continuation<Any?, Any?>,
    SweetAlertDialog.OnSweetClickListener,
    androidx.preference.n_2,
    androidx.preference.o_2,
    ReviewRequestListener,
    j4_2,
    AdController.FullscreenAdBridge,
    z0_2.a_2,
    com.my.target.l_2.b_2,
    e0_2.d_2,
    StoredValueProvider,
    TabTitlesLayoutView.OnScrollChangedListener,
    b1_2,
    g2,
    io.sentry.util.c_2,
    i2_2 {
    override fun a() {
        // There is no tag check here, so c must be a va_2 and d a String whatever b holds.
        va_2.a(c as va_2, d as String)
    }

    /**
     * Saves the timestamp from the hint as text in a last_anr_report file under the Sentry cache
     * directory. FileOutputStream opens without append, so each call replaces the earlier marker.
     * A null timestamp is written as the text null, because toString on a nullable Long gives
     * that.
     */
    override fun accept(o: Any?) {
        val cache = c as io.sentry.android.core.cache.a_2
        val options = d as SentryAndroidOptions
        val hint = o as y_2
        val timestamp: Long? = hint.a()
        options.logger.log(SentryLevel.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp)
        val cacheOptions = cache.b
        val cacheDirPath = cacheOptions.cacheDirPath
        // With no cache directory set, nothing is written and only a debug line is logged.
        if (cacheDirPath == null) {
            cacheOptions.logger.log(SentryLevel.DEBUG, "Cache dir path is null, the ANR marker will not be written")
        } else {
            val file = File(cacheDirPath, "last_anr_report")
            try {
                // use closes the stream even if write throws. The catch takes every Throwable and
                // logs it at error level, so a failed write never reaches the caller.
                FileOutputStream(file).use { stream ->
                    stream.write(timestamp.toString().toByteArray(io.sentry.cache.a_2.f))
                    stream.flush()
                }
            } catch (e: Throwable) {
                cacheOptions.logger.log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e)
            }
        }
    }

    /**
     * Calls a() on d only when the given transaction is the very same instance (reference check)
     * as the one the tag names. For tags 24 and 26 that is c itself; for any other tag it is the f
     * field of c as a gesture listener.
     */
    override fun b(transaction: s0_2?) {
        when (b) {
            24 -> {
                if (transaction === (c as b4_2)) {
                    (d as h2_2).a()
                }
            }

            26 -> {
                if (transaction === (c as s0_2)) {
                    (d as h2_2).a()
                }
            }

            else -> {
                if (transaction === (c as io.sentry.android.core.internal.gestures.f_2).f) {
                    (d as h2_2).a()
                }
            }
        }
    }

    override fun c() {
        // Passes c as i6 and d as k_2 to i6.a, without reading the tag.
        i6.a(c as i6, d as com.my.target.k_2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        selectedGroup: Int,
        group: TrackGroup,
        formatSupport: IntArray
    ): List<Nothing> = when (b) {
        // Tag 2 treats d as a String and calls DefaultTrackSelector.d; any other tag treats d as
        // an IntArray and calls DefaultTrackSelector.c. Generics are erased, so the final cast to
        // List<Nothing> checks only that the result is a List.
        2 -> (DefaultTrackSelector.d(
            c as DefaultTrackSelector.Parameters,
            d as String,
            selectedGroup,
            group,
            formatSupport
        ))

        else -> {
            (DefaultTrackSelector.c(
                c as DefaultTrackSelector.Parameters,
                d as IntArray,
                selectedGroup,
                group,
                formatSupport
            ))
        }
    } as List<Nothing>

    override fun d(): Any? {
        val reader = d as i1_2
        // Tries three reads on the reader in turn, moving on only when the one before throws: R
        // first, then z, then S. An exception from S goes up to the caller.
        val number: Number = try {
            reader.R()
        } catch (e: Exception) {
            try {
                reader.z()
            } catch (e1: Exception) {
                reader.S()
            }
        }
        return number
    }

    override fun displayMessage(
        inAppMessage: InAppMessage,
        displayCallbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        // Hands the in-app message and its callbacks to the display helper, together with c as the
        // display instance and d as the Activity.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            c as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
            d as Activity,
            inAppMessage,
            displayCallbacks
        )
    }

    /**
     * Resolves a stored value by name through ExpressionsRuntimeProvider.b, with d as the error
     * collector.
     */
    override fun e(name: String): Any? =
        (ExpressionsRuntimeProvider.b(
            c as ExpressionsRuntimeProvider,
            d as ErrorCollector,
            name
        ))

    override fun f(scope: m0_2) {
        val listener = c as io.sentry.android.core.internal.gestures.f_2
        val transaction = d as s0_2
        val currentScope = scope as h2_2
        // Checking for an existing transaction and setting a new one both happen while holding the
        // scope's n lock. So no other code that locks n can bind a transaction between the check
        // and the set.
        synchronized(currentScope.n) {
            if (currentScope.b == null) {
                currentScope.b(transaction)
            } else {
                // If a transaction is already bound, it is kept, and only a debug message with the
                // new transaction's name is logged.
                listener.d.logger.log(
                    SentryLevel.DEBUG,
                    "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                    transaction.name
                )
            }
        }
    }

    override fun g() {
        DivTabsBinder.b(c as DivTabsBinder, d as Div2View)
    }

    /**
     * Tag 0 hands the event time and d as PlaybackParameters to r. Any other tag hands d as a List
     * to q. In both cases the listener being notified is passed too.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (b) {
            0 -> DefaultAnalyticsCollector.r(
                c as AnalyticsListener.EventTime,
                d as PlaybackParameters,
                listener
            )

            else -> {
                DefaultAnalyticsCollector.q(
                    c as AnalyticsListener.EventTime,
                    d as List<*>,
                    listener
                )
            }
        }
    }

    /**
     * The result argument is not read. An event is logged, then the preferences are updated in one
     * commit. The current opportunity counter is copied into the last-shown key, and the
     * times-shown count goes up by one. Example: with the counter at 15 and times-shown at 2, the
     * last-shown key becomes 15 and times-shown becomes 3. Missing keys count as 0, so a first
     * show stores 0 and 1.
     */
    override fun j(result: ReviewRequestResult) {
        val snackContext = c as SnackContext
        EventTracker.logEvent("showed_review_request_inapp", null)
        val host = snackContext.host as ContextHost
        val editor = PreferenceManager.getDefaultSharedPreferences(host.context).edit()
        editor.putLong(
            "KEY_LAST_SNACK_SHOWGP_RATE_SNACK",
            PreferenceManager.getDefaultSharedPreferences(host.context).getLong("OPPORTUNITY_COUNTERGP_RATE_SNACK", 0L)
        )
        editor.putInt(
            "KEY_TIMES_SHOWNGP_RATE_SNACK",
            PreferenceManager.getDefaultSharedPreferences(host.context).getInt("KEY_TIMES_SHOWNGP_RATE_SNACK", 0) + 1
        )
        // commit writes synchronously on the calling thread and returns only when the write is
        // done.
        editor.commit()
    }

    override fun onAdClosed() {
        BaseContentController.a(c as BaseContentController, d as BaseContentController.ContentListener)
    }

    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        when (b) {
            8 -> {
                val fragment = c as GalleryFragment
                val item = d as GalleryItem
                val viewModel = fragment.viewModel
                val layoutManager = fragment.binding.recyclerView.layoutManager
                // The layout manager's saved state is kept on the view model before the job
                // starts. With no layout manager, null is stored.
                viewModel.recyclerViewState = layoutManager?.onSaveInstanceState()
                val itemViewModel = fragment.viewModel
                // Passes GalleryItemJob for the item's id, along with the background dispatcher,
                // to s0_2.D. The 0 and 2 arguments are passed exactly as given.
                com.google.android.play.core.oblanex.s0_2.D(
                    com.bumptech.glide.c_2.v(itemViewModel),
                    DispatcherProvider.background,
                    0,
                    GalleryItemJob(itemViewModel, item.id, null),
                    2
                )
            }

            else -> {
                val fragment = c as TagsFragment
                val tag = d as Tag
                val viewModel = fragment.viewModel
                com.google.android.play.core.oblanex.s0_2.D(
                    com.bumptech.glide.c_2.v(viewModel),
                    DispatcherProvider.background,
                    0,
                    TagJob(viewModel, tag, null),
                    2
                )
                // The job has already been handed off by this point, so the non-null assertion
                // throws only after the tag work has started if the dialog is null.
                sweetAlertDialog!!.dismiss()
            }
        }
    }

    override fun c(preference: Preference) {
        val customerInfo = c as CustomerInfo
        val fragment = d as SettingsFragment
        // Opens the management URL from the customer info with an ACTION_VIEW intent. When there
        // is no URL, the click does nothing.
        val managementURL = customerInfo.managementURL
        if (managementURL != null) {
            fragment.startActivity(Intent("android.intent.action.VIEW", managementURL))
        }
    }

    override fun a(preference: Preference, newValue: Serializable?) {
        val context = c as Context
        val fragment = d as SettingsFragment
        // Any value other than Boolean true, including null, falls to the unsubscribe branch.
        if (newValue is Boolean && newValue) {
            // POST_NOTIFICATIONS became a runtime permission on API 33. Below that, the
            // subscription starts at once.
            if (Build.VERSION.SDK_INT >= 33) {
                // 0 is PackageManager.PERMISSION_GRANTED. Without the grant, the permission name
                // is handed to the fragment's notificationPermissionLauncher instead of
                // subscribing.
                if (PermissionCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    fragment.subscribeToNotifications()
                } else {
                    fragment.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS")
                }
            } else {
                fragment.subscribeToNotifications()
            }
        } else {
            // Unsubscribes from the weekly topic named by the string resource, and passes the
            // task's completion to a TopicTaskListener.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(fragment.getString(R.string.topic_nails_of_the_week))
                .addOnCompleteListener(TopicTaskListener(fragment, 0))
        }
    }

    /**
     * Each known item id calls the matching handler from c with d as its argument. Unknown ids do
     * nothing, but true is returned in every case, so the click always counts as handled. A
     * handler that is not a one-argument function fails its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val actions = c as ImageActionsMenu
        when (menuItem.itemId) {
            R.id.add_tag -> (actions.onAddTag as (Any?) -> Unit).invoke(d)
            R.id.deleteImage -> (actions.onDeleteImage as (Any?) -> Unit).invoke(d)
            R.id.openIg -> (actions.onOpenIg as (Any?) -> Unit).invoke(d)
            R.id.save -> (actions.onSave as (Any?) -> Unit).invoke(d)
            R.id.share -> (actions.onShare as (Any?) -> Unit).invoke(d)
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? = when (b) {
        5 -> {
            (ConfigFetchHandler.d(
                c as ConfigFetchHandler,
                d as Date,
                task
            ))
        }

        6 ->
            (ConfigFetchHandler.e(
                c as ConfigFetchHandler,
                d as Map<String, String>,
                task
            ))

        else -> (ConfigRealtimeHttpClient.a(
            c as ConfigRealtimeHttpClient,
            d as Task<*>,
            task
        ))
    }

    /**
     * Tags 16 and 17 go to the native and native-banner loaders, with d as l_2 and the ad cast to
     * q6_2. Tag 18 goes to o2_2, and any other tag to w2_2. Each handler gets c, d, the ad cast to
     * its own type and the error unchanged. The nullable casts let a null ad reach the handler.
     */
    override fun a(ad: q_2?, error: m_2?) {
        when (b) {
            16 -> NativeAdLoader.a(
                c as NativeAdLoader,
                d as com.my.target.l_2,
                ad as q6_2?, error
            )

            17 -> NativeBannerAdLoader.a(
                c as NativeBannerAdLoader,
                d as com.my.target.l_2,
                ad as q6_2?, error
            )

            18 -> o2_2.a(
                c as o2_2,
                d as h3_2,
                ad as s2_2?, error
            )

            else -> w2_2.a(
                c as w2_2,
                d as c5_2,
                ad as a3_2?, error
            )
        }
    }
}
