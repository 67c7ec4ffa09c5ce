/*
 * Runs one of many unrelated deferred actions, chosen by the integer type given at construction,
 * using an untyped owner and payload that each case casts to the classes it needs. The actions
 * include reporting task success or failure to listeners, turning a Future into a ResultCallback,
 * opening the HSMainActivity web chat, attaching WebViews, posting a support notification,
 * re-scoring experiment arms, draining a task queue and resuming coroutines. Because owner and
 * payload are plain Objects, a caller that pairs a type with the wrong classes fails only when
 * run() reaches the cast, with a ClassCastException. Only type 2 adds detail to toString.
 */
package app.tasks2;

import ai.NailsUiState;
import ai.RequestState;

import aj.StringUtils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.widget.p4_2;
import androidx.core.app.f0;
import androidx.fragment.app.Fragment;

import app.annotations.ToStringHelper;
import app.collectors.CompletableTask;
import app.crashreport.CrashReportUploader;
import app.crashreport.NetworkCallbackHandler;
import app.diagnostics.AppHelper;
import app.dispatch.Dispatcher;
import app.dispatch.PendingPost;
import app.nails.db.ConfigManager;
import app.notifications.InAppNotificationTrigger;
import app.notifications.NotificationChannels;
import app.support2.SupportHolder;
import app.support2.SupportView;
import app.webchat.WebChatHolder;
import app.webchat.WebChatView;

import bh.BackoffController;

import com.facebook.appevents.i_2;
import com.facebook.appevents.k_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.p0_2;
import com.google.common.collect.q0_2;
import com.helpshift.activities.HSMainActivity;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import ih.ExperimentScheduler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONObject;

import t9.FutureBase;
import t9.ResultCallback;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(); codes 0 to 24 have their own case, and any other value reaches
     * default, which treats owner as an Exception and payload as a Continuation.
     */
    public final int type;
    public final Object owner;
    /**
     * Not final because case 23 replaces it with each runnable it polls while draining the queue.
     */
    public Object payload;

    /**
     * Argument order (type, owner, payload); the constructor further down stores the same fields
     * from (payload, owner, type), so a caller must match the overload it picks.
     */
    public DispatchRunnable(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Reads the listener and calls it inside the holder's lock, so clearing or swapping the
     * listener cannot happen while it runs; a null listener silently drops the result. The
     * callback runs with that lock held.
     */
    private final void deliverSuccess() {
        synchronized (((ListenerHolder) this.owner).lock) {
            Object listener = ((ListenerHolder) this.owner).listener;
            if ((SuccessCallback)listener != null) {
                ((SuccessCallback) listener).onSuccess(((CompletableTask) this.payload).getResult());
            }
        }
    }

    @Override
    public final void run() {
        // These locals serve single cases: failure for case 2, map for case 3 and spins for case
        // 23.
        int kind = type;
        Throwable failure = null;
        Map map = null;
        int spins = 0;
        switch (kind) {
            // Mirrors deliverSuccess for the failure side: it uses the same lock and passes the
            // task's exception, and does nothing when no listener is set.
            case 0:
                synchronized (((ListenerHolder) this.owner).lock) {
                    Object listener = ((ListenerHolder) this.owner).listener;
                    if ((FailureCallback)listener != null) {
                        ((FailureCallback) listener).onFailure(((CompletableTask) this.payload).getException());
                    }
                }
                return;
            case 1:
                deliverSuccess();
                return;
            // When the future is a FutureAdapter whose stored value is a FailureValue, its
            // throwable goes to onFailure at once without calling getDone. Otherwise getDone
            // decides the outcome. An ExecutionException is unwrapped to its cause, a
            // RuntimeException or Error is passed as it is, and onSuccess is reached only when
            // getDone returns normally.
            case 2: {
                Future future = (Future)this.payload;
                boolean isAdapter = future instanceof u9.FutureAdapter;
                Object callback = this.owner;
                if (isAdapter) {
                    FutureBase futureBase = (FutureBase)(u9.FutureAdapter)future;
                    // Calling getClass() forces a NullPointerException here if the reference is
                    // null, before any field is read.
                    futureBase.getClass();
                    if (futureBase instanceof t9.ValueFuture) {
                        Object value = futureBase.value;
                        if (value instanceof t9.FailureValue) {
                            failure = ((t9.FailureValue)value).throwable;
                        }
                    }
                    if (failure != null) {
                        ((ResultCallback)callback).onFailure(failure);
                        return;
                    }
                }
                Object result;
                // The labelled block lets the success path break out to the onSuccess call after
                // it, while every failure path returns from inside the block.
                done: {
                    Throwable error;
                    try {
                        result = ac.FutureUtils.getDone((Future)this.payload);
                        break done;
                    }
                    catch (ExecutionException e) {
                        ((ResultCallback)callback).onFailure(e.getCause());
                        return;
                    }
                    catch (RuntimeException e) {
                        error = e;
                    }
                    catch (Error e) {
                        error = e;
                    }
                    ((ResultCallback)callback).onFailure(error);
                    return;
                }
                ((ResultCallback)callback).onSuccess(result);
                return;
            }
            // A null payload skips storage, but the activity is still started. The custom field
            // entry is removed from the caller's map before the rest is stored, so it is saved
            // under its own key and never inside "config". A failure while saving it is caught, so
            // "config" is still written and the activity still opens.
            case 3: {
                Map config = (Map)this.payload;
                if (config != null) {
                    Object customFields = config.remove("customIssueFields");
                    try {
                        i_2.E("Helpshift", "Setting CIFs.", null);
                        if (customFields instanceof Map) {
                            map = (Map)customFields;
                        }
                        ConfigManager configManager = gc.SupportState.settings.configManager;
                        configManager.getClass();
                        // A Map value such as {a=1} is stored as the JSON text {"a":1}; a missing
                        // entry or a value that is not a Map is stored as "".
                        String fieldsJson = map != null ? new JSONObject((Map)map).toString() : "";
                        ((com.appodeal.ads.adapters.iab.unified.h_2)configManager.store).w("custom_issue_fields", fieldsJson);
                    }
                    catch (Exception e) {
                        i_2.F("Helpshift", "Error setting CIFs", e);
                    }
                    ConfigManager configManager = gc.SupportState.settings.configManager;
                    configManager.getClass();
                    String configJson = new JSONObject((Map)config).toString();
                    ((com.appodeal.ads.adapters.iab.unified.h_2)configManager.store).w("config", configJson);
                }
                Activity activity;
                Intent intent = new Intent((Context)(activity = (Activity)this.owner), HSMainActivity.class);
                intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG");
                activity.startActivity(intent);
                return;
            }
            case 4: {
                // The view is held through a WeakReference, so once the holder has been collected
                // the WebView is dropped rather than attached.
                WebChatHolder holder = (WebChatHolder)((WeakReference)((p4_2)this.owner).h).get();
                if (holder != null) {
                    WebView webView = (WebView)this.payload;
                    ((WebChatView)holder).container.addView(webView);
                }
                return;
            }
            case 5:
                StringUtils.release(((AppHelper)this.owner).primary);
                return;
            case 6: {
                ((fc.TaskExecutor)((CrashReportUploader)this.owner).session).submit((Runnable)this.payload);
                return;
            }
            case 7: {
                // Same pattern as case 4 for the support view: nothing is attached if the weakly
                // held holder is gone.
                SupportHolder supportHolder = (SupportHolder)((WeakReference)((CrashReportUploader)this.owner).primary).get();
                if (supportHolder != null) {
                    WebView webView = (WebView)this.payload;
                    ((SupportView)supportHolder).container.addView(webView);
                }
                return;
            }
            case 8: {
                SupportHolder supportHolder = (SupportHolder)((WeakReference)((CrashReportUploader)this.owner).primary).get();
                if (supportHolder != null) {
                    Intent intent = (Intent)this.payload;
                    Fragment fragment = (SupportView)supportHolder;
                    // Any exception from startActivity, such as no activity matching the intent,
                    // is caught and only reported under the "HelpCenter" tag, so it never reaches
                    // the caller.
                    try {
                        fragment.startActivity(intent);
                    }
                    catch (Exception e) {
                        i_2.F("HelpCenter", "Unable to resolve the activity for this intent", null);
                    }
                }
                return;
            }
            case 9: {
                WebView webView = ((SupportView)this.owner).webView;
                // Runs the script only while the view still has a WebView, and passes no result
                // callback, so nothing is returned from it.
                if (webView != null) {
                    String js = (String)this.payload;
                    webView.evaluateJavascript(js, null);
                }
                return;
            }
            case 10: {
                // Builds and posts the support notification. Each icon id from the settings is
                // used only if its resource name resolves. A failed small icon falls back to the
                // app logo, or to the app icon when the logo is 0. A failed large icon is simply
                // left out.
                InAppNotificationTrigger trigger = (InAppNotificationTrigger)this.owner;
                String message = (String)this.payload;
                com.appodeal.ads.adapters.iab.unified.h_2 settings = trigger.featureFlags;
                int iconId = settings.l("notificationIcon");
                int largeIconId = settings.l("notificationLargeIcon");
                int soundId = settings.l("notificationSoundId");
                String title = trigger.tracker.getTitle();
                // When the k_2.v0 check on the message fails, an empty body is used instead.
                if (!k_2.v0(message)) {
                    message = "";
                }
                i_2.E("SDKXNotif", "Creating Support notification :\n Title : ".concat(title), null);
                Context context = trigger.context;
                int logo = context.getApplicationInfo().logo;
                if (logo == 0) {
                    logo = context.getApplicationInfo().icon;
                }
                int hasIcon;
                // For example, an iconId of 0 or one that throws NotFoundException leaves hasIcon
                // at 0, so the small icon becomes logo.
                if (iconId != 0) {
                    try {
                        if (context.getResources().getResourceName(iconId) != null) {
                            hasIcon = 1;
                        } else {
                            hasIcon = 0;
                        }
                    }
                    catch (Resources.NotFoundException e) {
                        hasIcon = 0;
                    }
                } else {
                    hasIcon = 0;
                }
                if (hasIcon == 0) {
                    iconId = logo;
                }
                int hasLargeIcon;
                if (largeIconId != 0) {
                    try {
                        if (context.getResources().getResourceName(largeIconId) != null) {
                            hasLargeIcon = 1;
                        } else {
                            hasLargeIcon = 0;
                        }
                    }
                    catch (Resources.NotFoundException e) {
                        hasLargeIcon = 0;
                    }
                } else {
                    hasLargeIcon = 0;
                }
                Bitmap bitmap;
                if (hasLargeIcon != 0) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), largeIconId);
                } else {
                    bitmap = null;
                }
                Intent intent = new Intent(context, HSMainActivity.class);
                intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required to start an
                // activity from a context that is not an Activity.
                intent.setFlags(268435456);
                int sdkInt = Build.VERSION.SDK_INT;
                // 0x4000000 is PendingIntent.FLAG_IMMUTABLE, which is passed only from API 23 on;
                // earlier levels get 0. Request code 50 ties this PendingIntent to that slot, so a
                // later call with the same code and intent reuses it.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 50, intent, sdkInt < 23 ? 0 : 0x4000000);
                f0 compatBuilder = new f0(context, null);
                compatBuilder.C.icon = iconId;
                compatBuilder.d(title);
                compatBuilder.c(message);
                compatBuilder.g = pendingIntent;
                compatBuilder.f(16, true);
                if (bitmap != null) {
                    compatBuilder.g(bitmap);
                }
                // The value passed to e() is chosen from two facts: whether a custom sound URI
                // resolved, which also sets it with h(), and the result of f_2.k1 on the context.
                Uri uri = b7.UriUtils.getSoundUri(soundId, context);
                if (uri == null) {
                    if (com.bumptech.glide.f_2.k1(context)) {
                        compatBuilder.e(-1);
                    } else {
                        compatBuilder.e(5);
                    }
                } else {
                    compatBuilder.h(uri);
                    if (com.bumptech.glide.f_2.k1(context)) {
                        compatBuilder.e(6);
                    } else {
                        compatBuilder.e(4);
                    }
                }
                i_2.E("notifMngr", "Notification posted", null);
                Notification notification = compatBuilder.a();

                // From API 26 on, and only when the app's target SDK is also 26 or higher, the
                // notification is rebuilt with a channel id. If reading the target SDK throws, 0
                // is used, which skips the channel step.
                if (sdkInt >= 26) {
                    int targetSdkVersion;
                    try {
                        targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                    }
                    catch (Exception e) {
                        i_2.E("AppUtil", "Target SDK version not found", e);
                        targetSdkVersion = 0;
                    }
                    if (targetSdkVersion >= 26) {
                        Notification.Builder builder = io.sentry.android.core.internal.util.j_2.c(notification, context);
                        String channelId = settings.r("notificationChannelId");
                        // When k_2.m0 accepts the configured id, the fixed "In-app Support"
                        // channel is created on first use, with the configured sound when it
                        // resolves, and that channel is used. Otherwise any existing in-app
                        // channel is deleted and the configured id is kept.
                        if (k_2.m0(channelId)) {
                            NotificationManager manager = com.bumptech.glide.f_2.U0(context);
                            if (manager != null && NotificationChannels.getInAppChannel(manager) == null) {
                                NotificationChannel channel = NotificationChannels.createInAppChannel();
                                NotificationChannels.clearDescription(channel);
                                Uri soundUri = b7.UriUtils.getSoundUri(settings.l("notificationSoundId"), context);
                                if (soundUri != null) {
                                    channel.setSound(soundUri, new AudioAttributes.Builder().build());
                                }
                                manager.createNotificationChannel(channel);
                            }
                            channelId = "In-app Support";
                        } else {
                            NotificationManager manager = com.bumptech.glide.f_2.U0(context);
                            if (manager != null && NotificationChannels.getInAppChannel(manager) != null) {
                                NotificationChannels.deleteInAppChannel(manager);
                            }
                        }
                        NotificationChannels.setBuilderChannelId(builder, channelId);
                        notification = builder.build();
                    }
                }
                if (notification != null) {
                    i_2.E("AppUtil", "Showing notification : Tag : " + "hsft_notification_tag", null);
                    NotificationManager manager = com.bumptech.glide.f_2.U0(context);
                    if (manager != null) {
                        // Posting under a fixed tag and id means each new notification replaces
                        // the previous one rather than adding another.
                        manager.notify("hsft_notification_tag", 121, notification);
                    }
                }
                return;
            }
            case 11: {
                ((com.unity3d.scar.adapter.common.h_2)this.owner).c.show((Activity)this.payload);
                return;
            }
            case 12: {
                ((ve.EventListener)this.payload).onEvent(null);
                return;
            }
            case 13: {
                ((ye.EventListener)this.payload).onEvent(null);
                return;
            }
            case 14: {
                // Reports the swipe direction first, then the new top value if d() is non-null.
                // The second d() call's result is discarded.
                CardStackLayoutManager manager = (CardStackLayoutManager)this.owner;
                manager.i.onSwiped((pg.SwipeDirection)this.payload);
                if (manager.d() != null) {
                    pg.SwipeTracker tracker = manager.i;
                    manager.d();
                    tracker.onTopChanged(manager.k.f);
                }
                return;
            }
            case 15: {
                ((ah.NetworkMonitor)this.owner).connectivityManager.unregisterNetworkCallback((NetworkCallbackHandler)this.payload);
                return;
            }
            case 16: {
                ((ah.NetworkMonitor)this.owner).context.unregisterReceiver((ah.NetworkReceiver)this.payload);
                return;
            }
            case 17: {
                // Doubles the value with compareAndSet against the value the task captured, so a
                // change made elsewhere since then makes this a no-op, and the warning is logged
                // only when the swap succeeds. For example, current 500 with value still 500
                // becomes 1000.
                bh.BackoffTask task = (bh.BackoffTask)this.payload;
                long current = task.current;
                long max = Math.max(2L * current, current);
                BackoffController controller = task.controller;
                if (controller.value.compareAndSet(current, max)) {
                    BackoffController.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{controller.name, Long.valueOf(max)});
                }
                return;
            }
            case 18: {
                // Rolls every arm to a new period first. The old snapshot is reset and becomes the
                // new live counters, and the previous live counters become the snapshot that the
                // rules below read.
                ExperimentScheduler scheduler = (ExperimentScheduler)this.owner;
                scheduler.currentTime = ((d7.Clock)scheduler.clock).now();
                for (ih.ExperimentArm arm : (Collection<ih.ExperimentArm>)scheduler.registry.armsById.values()) {
                    arm.snapshot.reset();
                    AppHelper previous = arm.live;
                    arm.live = arm.snapshot;
                    arm.snapshot = previous;
                }
                ih.ExperimentConfig config = (ih.ExperimentConfig)this.payload;
                q0_2 empty = ImmutableList.c;
                p0_2 builder = new p0_2();
                // The deviation trigger (mode 1) is queued before the threshold trigger (mode 0),
                // so deviation picks count toward maxSelected first.
                if (config.deviationRule != null) {
                    builder.n((ih.ExperimentStep)new ih.ExperimentTrigger(config, 1));
                }
                if (config.thresholdRule != null) {
                    builder.n((ih.ExperimentStep)new ih.ExperimentTrigger(config, 0));
                }
                com.google.common.collect.a_2 iterator = builder.s().listIterator(0);
                while (iterator.hasNext()) {
                    ih.ExperimentStep step = (ih.ExperimentStep)iterator.next();
                    ExperimentScheduler loopScheduler = (ExperimentScheduler)this.owner;
                    ih.ExperimentRegistry registry = loopScheduler.registry;
                    long now = loopScheduler.currentTime;
                    ih.ExperimentTrigger trigger = (ih.ExperimentTrigger) step;
                    int mode = trigger.mode;
                    ih.ExperimentConfig cfg = trigger.config;
                    switch (mode) {
                        case 0: {
                            // Threshold rule: the rule is skipped when fewer arms qualify than
                            // minimumArms. Otherwise an arm with at least minimumVolume total is a
                            // candidate when its secondary count divided by its total exceeds
                            // threshold percent. Selection stops once the active count reaches
                            // maxSelected.
                            ArrayList arms = ExperimentScheduler.collectArms(registry, cfg.thresholdRule.minimumVolume);
                            int size = arms.size();
                            q.RuleConfig rule = cfg.thresholdRule;
                            if (size < rule.minimumArms.intValue() || arms.size() == 0) continue;
                            for (ih.ExperimentArm arm : (ArrayList<ih.ExperimentArm>)arms) {
                                if (registry.getActiveCount() >= cfg.maxSelected.intValue()) break;
                                if (arm.getTotal() < rule.minimumVolume.intValue()) continue;
                                // For example, threshold 20 gives 0.2; an arm with secondary 30 of
                                // total 100 has 0.3 > 0.2 and is then picked if a draw from 0 to
                                // 99 falls below probability.
                                double ratio = rule.threshold.intValue() / 100.0;
                                if ((double)((AtomicLong)arm.snapshot.secondary).get() / arm.getTotal() > ratio && new Random().nextInt(100) < rule.probability.intValue()) {
                                    arm.markSelected(now);
                                }
                            }
                            continue;
                        }
                        default: {
                            // Deviation rule: the primary count divided by the total is computed
                            // for each qualifying arm, followed by their mean and population
                            // standard deviation. Arms below mean minus deviation × threshold/1000
                            // are candidates, again subject to probability and maxSelected.
                            ArrayList arms = ExperimentScheduler.collectArms(registry, cfg.deviationRule.minimumVolume);
                            int size = arms.size();
                            q.RuleConfig rule = cfg.deviationRule;
                            // The zero-size check keeps the mean from dividing by zero when
                            // minimumArms is 0.
                            if (size < rule.minimumArms.intValue() || arms.size() == 0) continue;
                            ArrayList values = new ArrayList();
                            for (ih.ExperimentArm arm : (ArrayList<ih.ExperimentArm>)arms) {
                                values.add(Double.valueOf((double)((AtomicLong)arm.snapshot.primary).get() / arm.getTotal()));
                            }
                            double sum = 0.0;
                            for (Double value : (ArrayList<Double>)values) {
                                sum += value.doubleValue();
                            }
                            double mean = sum / values.size();
                            double sumSq = 0.0;
                            for (Double value : (ArrayList<Double>)values) {
                                double diff = value.doubleValue() - mean;
                                sumSq += diff * diff;
                            }
                            // For example, ratios 0.9, 0.8 and 0.7 give mean 0.8 and deviation
                            // ≈0.0816. With threshold 1000 the limit is ≈0.718, so only the arm at
                            // 0.7 qualifies.
                            double limit = mean - Math.sqrt(sumSq / values.size()) * ((float)rule.threshold.intValue() / 1000.0f);
                            for (ih.ExperimentArm arm : (ArrayList<ih.ExperimentArm>)arms) {
                                if (registry.getActiveCount() >= cfg.maxSelected.intValue()) break;
                                if ((double)((AtomicLong)arm.snapshot.primary).get() / arm.getTotal() < limit && new Random().nextInt(100) < rule.probability.intValue()) {
                                    arm.markSelected(now);
                                }
                            }
                            continue;
                        }
                    }
                }
                ExperimentScheduler scheduler1 = (ExperimentScheduler)this.owner;
                ih.ExperimentRegistry registry1 = scheduler1.registry;
                Long now = scheduler1.currentTime;
                // Release pass: an unavailable arm has its backoffLevel lowered by one, stopping
                // at 0. An available arm is released once now exceeds min(lower × backoffLevel,
                // max(lower, upper)) + cooldownMillis. For example, lower 1000, upper 5000 and
                // level 3 give 3000 + cooldownMillis.
                for (ih.ExperimentArm arm : (Collection<ih.ExperimentArm>)registry1.armsById.values()) {
                    if (!arm.isAvailable()) {
                        int level = arm.backoffLevel;
                        if (level == 0) {
                            level = 0;
                        } else {
                            level = level - 1;
                        }
                        arm.backoffLevel = level;
                    }
                    if (!(arm.isAvailable() && now > Math.min(arm.bounds.lower * arm.backoffLevel, Math.max(arm.bounds.lower, arm.bounds.upper)) + arm.cooldownMillis)) continue;
                    arm.tryRelease();
                }
                return;
            }
            case 19: {
                kh.ChannelHolder holder = (kh.ChannelHolder)this.owner;
                kh.ChannelEvent event = (kh.ChannelEvent)this.payload;
                ((kh.ChannelSink)holder).deliver(event);
                return;
            }
            case 20: {
                ((RequestState)this.payload).getClass();
                ((NailsUiState)this.owner).getClass();
                throw null;
            }
            case 21: {
                ((il.ContinuationTask)this.owner).dispatchResume((CoroutineDispatcher)this.payload, Unit.a);
                return;
            }
            case 22: {
                ((il.ContinuationTask)this.payload).dispatchResume((jl.ResumeDispatcher)this.owner, Unit.a);
                return;
            }
            // Drains the queue on this thread: each task's throwable goes to the handler, so one
            // failure does not stop the loop, which ends when poll returns null. After 16 tasks,
            // if the dispatcher is busy, this runnable is dispatched again with the next task as
            // payload. For example, with a busy dispatcher tasks 1 to 16 run inline and task 17 is
            // handed back.
            case 23: {
                nl.TaskQueue queue;
                do {
                    try {
                        ((Runnable)this.payload).run();
                    }
                    catch (Throwable error) {
                        ac.FutureUtils.handleUncaught(li.Dispatchers.handler, error);
                    }
                    queue = (nl.TaskQueue)this.owner;
                    AtomicIntegerFieldUpdater updater = nl.TaskQueue.updater;
                    Runnable runnable = queue.poll();
                    if (runnable == null) return;
                    this.payload = runnable;
                } while (++spins < 16 || !queue.dispatcher.isBusy());
                queue.dispatcher.dispatch(queue, (Runnable)this);
                return;
            }
            case 24: {
                // Every run must match one enqueued post; an empty queue throws
                // IllegalStateException instead of dispatching nothing.
                PendingPost post = ((ak.PendingQueue)this.payload).poll();
                if (post == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((Dispatcher)this.owner).dispatch(post);
                return;
            }
            default: {
                // Resumes the payload continuation, after passing it through intercepted, with the
                // value i_2.C builds from the owner exception.
                Continuation continuation = mi.IntrinsicsHelper.intercepted((Continuation)this.payload);
                Exception exception = (Exception)this.owner;
                hi.Result.Companion companion = hi.Result.companion;
                continuation.resumeWith(i_2.C((Throwable)exception));
                return;
            }
        }
    }

    /**
     * For type 2, appends the callback as a new tail node in the helper's linked value list, so it
     * appears in the output. All other types fall back to Object.toString.
     */
    public final String toString() {
        switch (type) {
            case 2: {
                ToStringHelper helper = b7.ObjectHelper.toStringHelper((Object)this);
                ResultCallback callback = (ResultCallback)this.owner;
                a6.Node node = new a6.Node();
                ((a6.Node)helper.tail).next = node;
                helper.tail = node;
                node.value = callback;
                return helper.toString();
            }
        }
        return super.toString();
    }

    public DispatchRunnable(Object payload, Object owner, int type) {
        this.type = type;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * The only constructor that sets type 24 and gives it its own new PendingQueue, which case 24
     * polls on each run.
     */
    public DispatchRunnable(Dispatcher dispatcher) {
        this.type = 24;
        this.owner = dispatcher;
        this.payload = new ak.PendingQueue();
    }
}
