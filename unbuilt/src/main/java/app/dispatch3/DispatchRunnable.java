/*
 * Runs one of many small tasks picked by kind. Each constructor stores up to three objects in
 * primary, secondary and tertiary, and run() casts them to the types its selected case expects, so
 * a caller must pair each kind with matching argument types or run() throws ClassCastException.
 * Some cases post follow-up work to a Handler or executor, some drive worker futures, one copies
 * and verifies split APKs under a file lock, and one runs a database migration before building a
 * graph of support objects. Kind 21, built by the copy-style constructor, wraps another Runnable
 * so a second thread can block in awaitCompletion until that Runnable has run.
 */
package app.dispatch3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.p4_2;
import androidx.appcompat.widget.x_2;
import androidx.core.app.s0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.t_2;
import androidx.work.u_2;

import async.AsyncUtils;

import callback.ResultConsumer;

import codeless.CodelessMatcher;

import com.appodeal.ads.b7_2;
import com.appodeal.ads.f7_2;
import com.appodeal.ads.g7_2;
import com.appodeal.ads.h0_2;
import com.appodeal.ads.i3_2;
import com.appodeal.ads.i4_2;
import com.appodeal.ads.l5_2;
import com.appodeal.ads.n_2;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.o_2;
import com.appodeal.ads.v3_2;
import com.google.android.play.core.assetpacks.p0_2;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.android.play.core.assetpacks.z1_2;
import com.google.android.play.core.assetpacks.zzbn;

import app.nails.db.ConfigManager;

import fontload.FontRequestTask;

import fonts.FontRetrievalCallback;

import future.SettableResult;

import app.diagnostics.AppHelper;

import app.support.DispatchHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.JobExecutor;

import lifecycle.LifecycleTracker;

import migration.MigrationLogger;
import migration.MigrationManager;

import migrationdb.MigrationDatabase;

import navigation.NavigationUtils;

import app.notifications.InAppNotificationTrigger;

import org.json.JSONObject;

import overlay.OverlayManager;

import queue.QueueExecutor;

import render.ViewBinder;

import routing.RouteConfig;

import rpc.CallHeaders;
import rpc.CallListener;
import rpc.CallStatus;
import rpc.ManagedRunnable;
import rpc.SyncContext;

import rpcimpl.ClosingListener;
import rpcimpl.PendingCall;

import signals.SignalsCallback;

import spec.TrackedSpec;

import splitcompat.SplitEmulator;
import app.network.TaggedHolder;

import splitinstall.SplitListenerRegistry;
import splitinstall.SplitSession;

import splits.LazyProvider;
import splits.SplitInstallTask;

import splitstore.SplitFileStore;

import state.NailsUiState;

import support.ConfigWatcher;
import support.SupportState;
import support.SupportThreadFactory;

import tracking.DeferredTask;
import tracking.SpecTracker;

import app.crashreport.CrashReportUploader;

import vast.VastLoadListener;
import vast.VastRequest;
import vast.VastShowListener;

import vastmodel.LoadMode;
import vastmodel.VastError;

import viewability.ViewabilityTracker;

import webchat.WebChatBridge;

import worker.WorkCompletionListener;
import worker.WorkLauncher;
import worker.WorkerRunner;

public final class DispatchRunnable implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    /**
     * What each slot holds depends on kind. For kind 21, primary is the AtomicBoolean done flag,
     * secondary is the wrapped Runnable and tertiary is the monitor object used for wait and
     * notify.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Stores the arguments in the same order as the fields, so a caller gives primary first.
     */
    public DispatchRunnable(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Takes the three objects in secondary, tertiary, primary order. Callers using this overload
     * must put the object that run() reads as primary last.
     */
    public DispatchRunnable(Object secondary, Object tertiary, Object primary, int kind, int unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    /**
     * Builds a kind 21 wrapper around another runnable. A private lock object and a done flag that
     * starts false let awaitCompletion block until runAndSignal has executed the wrapped task.
     */
    public DispatchRunnable(DispatchRunnable runnable) {
        this.kind = 21;
        this.tertiary = new Object();
        this.secondary = runnable;
        this.primary = new AtomicBoolean(false);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 27:
                return ((Runnable) this.tertiary).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind 9 refresh task. The renderer goes in primary and the ad wrapper in tertiary,
     * and case 9 may post this same instance again after a delay.
     */
    public DispatchRunnable(f7_2 view, l5_2 loadedAdWrapper) {
        this.kind = 9;
        this.primary = view;
        this.secondary = new CodelessMatcher(null);
        this.tertiary = loadedAdWrapper;
    }

    /**
     * Runs the wrapped task while holding the monitor and sets the done flag in finally. A waiter
     * is therefore woken even if the wrapped task throws, and the exception still propagates to
     * the caller of run().
     */
    private void runAndSignal() {
        synchronized (this.tertiary) {
            try {
                ((Runnable) this.secondary).run();
            } finally {
                ((AtomicBoolean) this.primary).set(true);
                // notifyAll rather than notify, so every thread blocked in awaitCompletion
                // rechecks the flag.
                this.tertiary.notifyAll();
            }
        }
    }

    /**
     * Blocks until runAndSignal has set the done flag. The flag is checked in a loop under the
     * same monitor, so this returns at once if the task already finished and keeps waiting after a
     * spurious wakeup.
     */
    public final void awaitCompletion() {
        synchronized (this.tertiary) {
            try {
                while (!((AtomicBoolean) this.primary).get()) {
                    this.tertiary.wait();
                }
            } catch (InterruptedException e) {
                // On interrupt the wait ends early, possibly before the task has run. The
                // interrupt status is restored so callers further up can still see it.
                com.facebook.appevents.i_2.E("NotifyingRunnable", "Exception in NotifyingRunnable", e);
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // The kind field picks the case. Any value not listed, including negatives, reaches the
        // default branch at the end.
        switch (this.kind) {
            case 0:
                FontRequestTask fontRequestTask = (FontRequestTask) this.secondary;
                Typeface typeface = (Typeface) this.tertiary;
                // Forwards the retrieved typeface to the request's callback. When no callback is
                // set, the result is dropped.
                FontRetrievalCallback fontCallback = (FontRetrievalCallback) fontRequestTask.callback;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                return;
            case 1:
                ((ResultConsumer) this.secondary).accept(this.tertiary);
                return;
            case 2:
                // Runs the Callable on the current thread. Any exception leaves the result null,
                // and that null is still delivered.
                Object callResult = null;
                try {
                    callResult = ((Callable) this.secondary).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.primary).post(new DispatchRunnable(this, (ResultConsumer) this.tertiary, callResult, 1));
                return;
            case 3:
                // The outcome defaults to true. If get() is interrupted or the future fails with
                // ExecutionException, the listener is still told true for this id.
                boolean outcome = true;
                try {
                    outcome = ((Boolean) ((NailsUiState) this.primary).get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((WorkCompletionListener) this.secondary).onWorkFinished((String) this.tertiary, outcome);
                return;
            case 4:
                Object resultFuture = this.tertiary;
                Object runner = this.primary;
                // Blocks on the future in secondary before starting the worker. If that future
                // fails, or starting the worker throws, the catch moves the failure into the
                // result future instead of letting it escape run().
                try {
                    ((NailsUiState) this.secondary).get();
                    u_2.z().w(WorkerRunner.TAG, String.format("Starting work for %s", ((WorkerRunner) runner).spec.workerClassName));
                    ((WorkerRunner) runner).innerFuture = ((WorkerRunner) runner).worker.startWork();
                    ((SettableResult) resultFuture).setFuture(((WorkerRunner) runner).innerFuture);
                    return;
                } catch (Throwable throwable) {
                    ((SettableResult) resultFuture).setException(throwable);
                    return;
                }
            case 5:
                Object description = this.tertiary;
                Object wrapper = this.primary;
                try {
                    // Reads the worker's finished result. A null result is logged as a failure and
                    // is not stored, so the runner's result field keeps whatever it held before.
                    t_2 workResult = (t_2) ((SettableResult) this.secondary).get();
                    if (workResult == null) {
                        u_2.z().x(WorkerRunner.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkerRunner) wrapper).spec.workerClassName));
                    } else {
                        u_2.z().w(WorkerRunner.TAG, String.format("%s returned a %s result.", ((WorkerRunner) wrapper).spec.workerClassName, workResult));
                        ((WorkerRunner) wrapper).result = workResult;
                    }
                    return;
                } catch (CancellationException e) {
                    // Cancellation and failure are only logged here. The finally block below still
                    // resolves the runner in every path, including these.
                    u_2.z().D(WorkerRunner.TAG, String.format("%s was cancelled", (String) description), e);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    u_2.z().x(WorkerRunner.TAG, String.format("%s failed because it threw an exception/error", (String) description), e);
                    return;
                } finally {
                    ((WorkerRunner) wrapper).resolve();
                }
            case 6:
                // Looks up the spec by id in the work database. Only a spec that exists and
                // reports constraints is tracked; anything else is ignored.
                TrackedSpec trackedSpec = ((WorkDatabase) this.secondary).v().i((String) this.tertiary);
                if (trackedSpec != null && trackedSpec.hasConstraints()) {
                    // The map entry, the list addition and the controller update happen under one
                    // lock, so the controller always receives the full current list. For example,
                    // with two specs already tracked, adding a third passes all three to replace.
                    synchronized (((SpecTracker) this.primary).lock) {
                        ((SpecTracker) this.primary).specsById.put((String) this.tertiary, trackedSpec);
                        ((SpecTracker) this.primary).trackedSpecs.add(trackedSpec);
                        SpecTracker specTracker = (SpecTracker) this.primary;
                        specTracker.controller.replace(specTracker.trackedSpecs);
                    }
                    return;
                }
                return;
            case 7:
                ((WorkLauncher) this.secondary).processor.startWork((String) this.tertiary, (androidx.appcompat.app.e_2) this.primary);
                return;
            case 8:
                ((l5_2) this.primary).g.i((i4_2) this.secondary, (i3_2) this.tertiary, LoadingError.TimeoutError);
                return;
            case 9:
                ((CodelessMatcher) this.secondary).getClass();
                // Takes the resumed activity only when v3_2.m is set, then falls back to the other
                // provider. With no activity at all, the refresh is skipped.
                Activity resumedActivity = v3_2.m ? com.appodeal.ads.context.h_2.b.getResumedActivity() : null;
                if (resumedActivity == null) {
                    resumedActivity = com.appodeal.ads.context.f_2.b.a.a();
                }
                if (resumedActivity == null) {
                    com.appodeal.ads.utils.Log.debug("ViewAdRenderer", "Refresh", "skip: no running activities fund");
                    f7_2 renderer = (f7_2) this.primary;
                    // Each skip path clears p only when p still refers to this runnable, so an
                    // entry stored by another task is left untouched.
                    if (this == renderer.p) {
                        renderer.p = null;
                        return;
                    }
                    return;
                }
                f7_2 adRenderer = (f7_2) this.primary;
                b7_2 activityState = adRenderer.C(resumedActivity);
                l5_2 adController = (l5_2) this.tertiary;
                i4_2 adRequest = (h0_2) adController.t();
                View adView = (View) adRenderer.j.get();
                // Rendering needs all of the following: a current request, a view that exists and
                // is shown, and an activity state of VISIBLE. If any one is missing, the refresh
                // is skipped.
                boolean canShow = (adRequest == null || adView == null || !adView.isShown() || activityState.b != g7_2.VISIBLE) ? false : true;
                if (!canShow) {
                    com.appodeal.ads.utils.Log.debug("ViewAdRenderer", "Refresh", String.format("skip: %s / %s / %s", activityState.b, adRequest, adView));
                    if (this == adRenderer.p) {
                        adRenderer.p = null;
                        return;
                    }
                    return;
                }
                // If the check on the resumed activity passes, this same runnable is posted again
                // after 1000 ms instead of rendering. p is not cleared on this path, so it keeps
                // pointing at this instance while the refresh waits.
                if (com.appodeal.ads.utils.c_2.a(com.appodeal.ads.context.h_2.b.getResumedActivity())) {
                    com.appodeal.ads.utils.Log.debug("ViewAdRenderer", "Refresh", "postponed: ads activity is visible");
                    f7_2.t.postDelayed(this, 1000L);
                    return;
                }
                String placementName = adController.s().b;
                // The request counts as having an ad when w or x is set or when its p map holds
                // the current placement name. It is still skipped when y or E is set.
                boolean hasAd = adRequest.w || adRequest.x || adRequest.p.containsKey(placementName);
                if (!hasAd || adRequest.y || adRequest.E) {
                    com.appodeal.ads.utils.Log.debug("ViewAdRenderer", "Refresh", "skip: current ad request is loading or hasn't any loaded ad");
                    if (this == adRenderer.p) {
                        adRenderer.p = null;
                        return;
                    }
                    return;
                }
                com.appodeal.ads.utils.Log.debug("ViewAdRenderer", "Refresh", "requesting render");
                if (this == adRenderer.p) {
                    adRenderer.p = null;
                }
                com.appodeal.ads.segments.d_2 segment = adController.s();
                o_2 placement = adRenderer.C(resumedActivity).a;
                // The placement comes from the activity state first, then from n, then from m. The
                // first non-null value wins.
                if (placement == null && (placement = adRenderer.n) == null) {
                    placement = adRenderer.m;
                }
                o_2 selectedPlacement = placement;
                boolean requestFlag = adRequest.g;
                // Starts the render for this activity with a new descriptor built from the
                // segment, the chosen placement, false and the request's g flag.
                adRenderer.I(resumedActivity, new n_2(segment, selectedPlacement, false, requestFlag), adController);
                return;
            case 10:
                OverlayManager overlayManager = (OverlayManager) this.primary;
                View targetView = (View) this.secondary;
                int defaultState = OverlayManager.defaultState;
                // Shows the overlay on the target view first, then runs the optional completion on
                // the calling thread.
                overlayManager.show(targetView);
                Runnable completion = (Runnable) this.tertiary;
                if (completion != null) {
                    completion.run();
                    return;
                }
                return;
            case 11:
                // Opens the parsed target first. The optional follow-up is then passed to
                // NavigationUtils.runOnUiThread instead of being run directly.
                NavigationUtils.open((Context) this.secondary, NavigationUtils.parse((String) this.tertiary));
                Runnable followUp = (Runnable) this.primary;
                if (followUp != null) {
                    NavigationUtils.runOnUiThread(followUp);
                    return;
                }
                return;
            case 12:
                VastLoadListener loadListener = (VastLoadListener) this.secondary;
                if (loadListener != null) {
                    VastRequest vastRequest = (VastRequest) this.primary;
                    // Passes the original error through unless the request is in PartialLoad mode,
                    // was already displayed, and is not yet loaded. In that one case the listener
                    // gets error code 6, which wraps the original error. For example: PartialLoad,
                    // displayed true, loaded false gives code 6, while PartialLoad with loaded
                    // true passes the original error.
                    if (vastRequest.loadMode != LoadMode.PartialLoad || !vastRequest.displayed.get() || vastRequest.loaded.get()) {
                        loadListener.onVastLoadFailed((VastRequest) this.primary, (VastError) this.tertiary);
                        return;
                    }
                    loadListener.onVastLoadFailed((VastRequest) this.primary, new VastError(6, String.format("%s load failed after display - %s", new Object[]{LoadMode.PartialLoad, (VastError) this.tertiary})));
                    return;
                }
                return;
            case 13:
                VastShowListener showListener = (VastShowListener) this.secondary;
                if (showListener != null) {
                    // Forwards the show failure only when a listener is set.
                    showListener.onVastShowFailed((VastRequest) this.primary, (VastError) this.tertiary);
                    return;
                }
                return;
            case 14:
                View trackedView = (View) this.tertiary;
                if (trackedView != null) {
                    ((ViewabilityTracker) this.primary).getClass();
                    return;
                }
                return;
            case 15:
                ((ViewBinder) this.primary).attach((View) this.secondary, (FrameLayout) this.tertiary);
                return;
            case 16:
                zzbn packUpdate = (zzbn) this.primary;
                com.google.android.play.core.assetpacks.n_2 packService = (com.google.android.play.core.assetpacks.n_2) this.secondary;
                Bundle bundle = (Bundle) this.tertiary;
                x0_2 taskStore = packService.g;
                taskStore.getClass();
                // Runs a p0_2 check built from the bundle through the task store's c method. Only
                // when that returns true are the update posted to the service's o handler and zzf
                // called on the lazily provided object.
                if (((Boolean) taskStore.c(new p0_2(taskStore, bundle, 0))).booleanValue()) {
                    packService.o.post(new androidx.appcompat.widget.j_2(packService, packUpdate, 24));
                    ((z1_2) ((LazyProvider) packService.i).zza()).zzf();
                    return;
                }
                return;
            case 17:
                Object splitIntents = this.secondary;
                Object splitUploader = this.tertiary;
                Object splitTask = this.primary;
                boolean allVerified;
                try {
                    // The first pass checks whether every requested split already has a
                    // verified-splits/<split_id>.apk file. It stops at the first missing file.
                    // String.valueOf turns a missing extra into the name "null.apk".
                    ConfigManager configManager = ((SplitInstallTask) splitTask).configManager;
                    List list = (List) splitIntents;
                    configManager.getClass();
                    // An empty intent list leaves allVerified true, so the code goes straight to
                    // installing without copying anything.
                    allVerified = true;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        String splitId = ((Intent) iterator.next()).getStringExtra("split_id");
                        SplitFileStore store = (SplitFileStore) configManager.storage;
                        store.getClass();
                        File verifiedDir = new File(store.getBaseDir(), "verified-splits");
                        SplitFileStore.ensureDirectory(verifiedDir);
                        if (!SplitFileStore.childFile(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                            allVerified = false;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while checking is reported as code -11 and ends the task.
                    Log.e("SplitCompat", "Error checking verified files.", e);
                    ((CrashReportUploader) splitUploader).scheduleRefresh(-11);
                    return;
                }
                if (allVerified) {
                    SplitInstallTask verifiedTask = (SplitInstallTask) splitTask;
                    CrashReportUploader verifiedUploader = (CrashReportUploader) splitUploader;
                    boolean installed;
                    try {
                        Context taskContext = verifiedTask.context;
                        Context applicationContext = taskContext.getApplicationContext();
                        // Installs using the application context when one exists, otherwise the
                        // task's own context. An exception and a false return are both reported as
                        // -12.
                        installed = SplitEmulator.install(applicationContext != null ? applicationContext : taskContext, true);
                    } catch (Exception e) {
                        Log.e("SplitCompat", "Error emulating splits.", e);
                        verifiedUploader.scheduleRefresh(-12);
                        return;
                    }
                    if (!installed) {
                        Log.e("SplitCompat", "Emulating splits failed.");
                        verifiedUploader.scheduleRefresh(-12);
                        return;
                    }
                    Log.i("SplitCompat", "Splits installed.");
                    SplitListenerRegistry registry = (SplitListenerRegistry) verifiedUploader.sender;
                    SplitSession session = (SplitSession) verifiedUploader.request;
                    // After a successful install, a kind 5 DeferredTask for the session is posted
                    // to the registry's handler.
                    registry.handler.post(new DeferredTask(registry, session, 5, 0));
                    return;
                }
                SplitInstallTask installTask = (SplitInstallTask) splitTask;
                List intents = (List) splitIntents;
                CrashReportUploader crashReportUploader = (CrashReportUploader) splitUploader;
                ConfigManager verifier = installTask.configManager;
                SplitFileStore fileStore = installTask.fileStore;
                Integer resultCode;
                try {
                    fileStore.getClass();
                    // Copying and verifying happen under an exclusive lock on lock.tmp in the base
                    // directory. tryLock returns null when another process holds the lock and
                    // throws OverlappingFileLockException when this JVM does. Both cases leave
                    // fileLock null, so resultCode becomes null and nothing is reported.
                    File lockFile = new File(fileStore.getBaseDir(), "lock.tmp");
                    FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
                    try {
                        FileLock fileLock = null;
                        try {
                            fileLock = channel.tryLock();
                        } catch (OverlappingFileLockException ignored) {
                        }
                        if (fileLock != null) {
                            int splitStatus;
                            // Every failure inside this block sets splitStatus and breaks out to
                            // the line after it. The lock is therefore released on success and on
                            // every handled failure alike.
                            copy:
                            {
                                try {
                                    Log.i("SplitCompat", "Copying splits.");
                                    for (Intent intent : (List<Intent>) intents) {
                                        String stringExtra = intent.getStringExtra("split_id");
                                        AssetFileDescriptor descriptor = installTask.context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                                        File unverifiedDir = new File(fileStore.getBaseDir(), "unverified-splits");
                                        SplitFileStore.ensureDirectory(unverifiedDir);
                                        File unverifiedSplit = SplitFileStore.childFile(unverifiedDir, String.valueOf(stringExtra).concat(".apk"));
                                        // Copies a split when its unverified file is missing or
                                        // its length differs from the source descriptor, and no
                                        // verified copy exists yet. For example, an existing
                                        // 1000-byte file with a 1200-byte source is copied again,
                                        // while a 1200-byte file is kept.
                                        if (unverifiedSplit.exists() && unverifiedSplit.length() != descriptor.getLength() || !unverifiedSplit.exists()) {
                                            File verifiedSplitDir = new File(fileStore.getBaseDir(), "verified-splits");
                                            SplitFileStore.ensureDirectory(verifiedSplitDir);
                                            File verifiedSplit = SplitFileStore.childFile(verifiedSplitDir, String.valueOf(stringExtra).concat(".apk"));
                                            if (!verifiedSplit.exists()) {
                                                FileInputStream descriptorStream = descriptor.createInputStream();
                                                InputStream input = new BufferedInputStream(descriptorStream);
                                                try {
                                                    FileOutputStream output = new FileOutputStream(unverifiedSplit);
                                                    try {
                                                        // Streams the split in 4096-byte chunks until read
                                                        // returns zero or less.
                                                        byte[] buffer = new byte[4096];
                                                        while (true) {
                                                            int read = input.read(buffer);
                                                            if (read <= 0) {
                                                                break;
                                                            } else {
                                                                output.write(buffer, 0, read);
                                                            }
                                                        }
                                                    } catch (Throwable t) {
                                                        // If copying fails, the output is closed and any
                                                        // close failure is attached as suppressed before
                                                        // rethrowing. The enclosing handler does the same
                                                        // for the input stream.
                                                        try {
                                                            output.close();
                                                        } catch (Throwable suppressed) {
                                                            t.addSuppressed(suppressed);
                                                        }
                                                        throw t;
                                                    }
                                                    output.close();
                                                } catch (Throwable t) {
                                                    try {
                                                        input.close();
                                                    } catch (Throwable suppressed) {
                                                        t.addSuppressed(suppressed);
                                                    }
                                                    throw t;
                                                }
                                                input.close();
                                            }
                                        }
                                        descriptor.close();
                                    }
                                    Log.i("SplitCompat", "Splits copied.");
                                } catch (Exception e) {
                                    Log.e("SplitCompat", "Error copying splits.", e);
                                    // Any failure while copying or opening a split is reported as
                                    // code -13.
                                    splitStatus = -13;
                                    break copy;
                                }
                                File[] unverifiedFiles;
                                try {
                                    File unverifiedListDir = new File(fileStore.getBaseDir(), "unverified-splits");
                                    SplitFileStore.ensureDirectory(unverifiedListDir);
                                    // Lists every file in unverified-splits, including files left
                                    // there by earlier runs, so all of them go through
                                    // verification.
                                    unverifiedFiles = unverifiedListDir.listFiles();
                                } catch (IOException e) {
                                    Log.e("SplitCompat", "Cannot access directory for unverified splits.", e);
                                    splitStatus = -13;
                                    break copy;
                                }
                                boolean verified;
                                try {
                                    // Signatures are checked before contents. Because of the
                                    // short-circuit, contents are never checked when signatures
                                    // fail. Both a false result and an exception map to code -11.
                                    verified = verifier.verifySignatures(unverifiedFiles) && verifier.verifyContents(unverifiedFiles);
                                } catch (Exception e) {
                                    Log.e("SplitCompat", "Error verifying splits.", e);
                                    splitStatus = -11;
                                    break copy;
                                }
                                if (!verified) {
                                    Log.e("SplitCompat", "Split verification failed.");
                                    splitStatus = -11;
                                    break copy;
                                }
                                try {
                                    File sourceDir = new File(fileStore.getBaseDir(), "unverified-splits");
                                    SplitFileStore.ensureDirectory(sourceDir);
                                    File[] sortedFiles = sourceDir.listFiles();
                                    // Sorts the files and walks them from last to first. Each file
                                    // is made non-writable for its owner and for everyone else
                                    // before it is renamed into verified-splits.
                                    Arrays.sort(sortedFiles);
                                    for (int length = sortedFiles.length; length - 1 >= 0; length--) {
                                        File readOnlyFile = sortedFiles[length - 1];
                                        readOnlyFile.setWritable(false, true);
                                        readOnlyFile.setWritable(false, false);
                                        File movedFile = sortedFiles[length - 1];
                                        File targetDir = new File(fileStore.getBaseDir(), "verified-splits");
                                        SplitFileStore.ensureDirectory(targetDir);
                                        movedFile.renameTo(SplitFileStore.childFile(targetDir, movedFile.getName()));
                                    }
                                } catch (IOException e) {
                                    // A failure while listing or moving verified files is reported
                                    // as -13.
                                    Log.e("SplitCompat", "Cannot write verified split.", e);
                                    splitStatus = -13;
                                    break copy;
                                }
                                Log.i("SplitCompat", "Splits verified.");
                                // Status 0 is set only after every file has been copied, verified
                                // and moved.
                                splitStatus = 0;
                            }
                            resultCode = splitStatus;
                            fileLock.release();
                        } else {
                            resultCode = null;
                        }
                    } catch (Throwable t) {
                        if (channel != null) {
                            try {
                                channel.close();
                            } catch (Throwable suppressed) {
                                t.addSuppressed(suppressed);
                            }
                        }
                        throw t;
                    }
                    if (channel != null) {
                        channel.close();
                    }
                } catch (Exception e) {
                    // Failures opening or locking the lock file are also reported as -13.
                    Log.e("SplitCompat", "Error locking files.", e);
                    resultCode = -13;
                }
                // A null code means the lock was busy, so nothing is reported. A non-zero code
                // goes to scheduleRefresh: -11 for verification, -12 for emulation, -13 for file
                // and lock errors.
                if (resultCode != null) {
                    if (resultCode.intValue() != 0) {
                        crashReportUploader.scheduleRefresh(resultCode.intValue());
                        return;
                    }
                    // On success the stored intent is broadcast once, with a flag marking that
                    // verification has already run. If that flag is already set, the repeat is
                    // only logged and nothing is broadcast.
                    if (!((Intent) crashReportUploader.secondary).getBooleanExtra("triggered_from_app_after_verification", false)) {
                        ((Intent) crashReportUploader.secondary).putExtra("triggered_from_app_after_verification", true);
                        ((Context) crashReportUploader.session).sendBroadcast((Intent) crashReportUploader.secondary);
                    } else {
                        ((SplitListenerRegistry) crashReportUploader.sender).logger.log("Splits copied and verified more than once.");
                    }
                }
                return;
            case 18:
                // Migrates the legacy database and then builds the support objects; see
                // migrateDatabase.
                migrateDatabase();
                return;
            case 19:
                WebView webView = ((WebChatBridge) this.primary).webView;
                if (webView != null) {
                    // Evaluates the script only while the bridge still holds a WebView. Otherwise
                    // the script and its callback are dropped.
                    webView.evaluateJavascript((String) this.secondary, (ValueCallback) this.tertiary);
                    return;
                }
                return;
            case 20:
                // Hands the helper's primary object to AsyncUtils.launch.
                AsyncUtils.launch(((AppHelper) this.primary).primary);
                return;
            case 21:
                runAndSignal();
                return;
            case 22:
                // A non-empty map is sent as a JSON string. An empty map with no error message is
                // sent as an empty string. An empty map with a message reports a failure carrying
                // that message.
                AppHelper appHelper = (AppHelper) this.tertiary;
                Map map = (Map) appHelper.primary;
                if (map.size() > 0) {
                    ((SignalsCallback) this.secondary).onSignalsCollected(new JSONObject(map).toString());
                } else if (appHelper.secondary == null) {
                    ((SignalsCallback) this.secondary).onSignalsCollected("");
                } else {
                    ((SignalsCallback) this.secondary).onSignalsCollectionFailed((String) appHelper.secondary);
                }
                return;
            case 23:
                ((QueueExecutor) this.secondary).submit(new MigrationLogger(this, 3));
                return;
            case 24:
                ((QueueExecutor) this.secondary).submit(new TaggedHolder(this, 7));
                return;
            case 25:
                ((JobExecutor) this.secondary).submit(new MigrationLogger(this, 4));
                return;
            case 26:
                ((JobExecutor) this.secondary).submit(new TaggedHolder(this, 8));
                return;
            case 27:
                ((SyncContext) this.primary).execute((ManagedRunnable) this.secondary);
                return;
            case 28:
                ((PendingCall) this.primary).delegate.start((CallListener) this.secondary, (CallHeaders) this.tertiary);
                return;
            default:
                ((ClosingListener) this.primary).listener.onClose((CallStatus) this.secondary, (CallHeaders) this.tertiary);
                return;
        }
    }

    /**
     * Runs the migration while holding the manager's monitor, so concurrent calls run one after
     * another. It runs only when the legacy database exists and the stored migration_state is
     * still 0. Once 1 or -1 has been written, later calls skip it.
     */
    private void migrateDatabase() {
        MigrationManager migrationManager = ((SupportState) this.secondary).migrationManager;
        synchronized (migrationManager) {
            try {
                int storedState = migrationManager.prefs.getInt("migration_state", 0);
                boolean required = migrationManager.databaseExists("__hs__db_support_key_values") && storedState == 0;
                if (required) {
                    migrationManager.primaryDatabase = new MigrationDatabase(migrationManager.context, 0);
                    migrationManager.secondaryDatabase = new MigrationDatabase(migrationManager.context, 1);
                    boolean baseMigrated = false;
                    boolean userMigrated = false;
                    boolean analyticsMigrated = false;
                    // Tries up to three times. Each attempt runs all three steps again, even ones
                    // that succeeded before, and the loop stops at the first attempt where all
                    // three succeed. For example, if user data fails on attempt 1 and everything
                    // succeeds on attempt 2, one failure is logged and the stored state becomes 1.
                    for (int attempt = 0; attempt < 3; attempt++) {
                        migrationManager.attempts++;
                        baseMigrated = migrationManager.migrateBaseData();
                        userMigrated = migrationManager.migrateUserData();
                        migrationManager.logStep("User data migration", userMigrated);
                        migrationManager.recordResult("User Data : ", userMigrated);
                        analyticsMigrated = migrationManager.migrateLegacyAnalyticsIds();
                        migrationManager.logStep("Legacy analytics event ID data migration", analyticsMigrated);
                        migrationManager.recordResult("Legacy Analytics Id : ", analyticsMigrated);
                        if (baseMigrated && userMigrated && analyticsMigrated) {
                            break;
                        }
                        migrationManager.logger.error("Native SDK to SDK X migration failed! Attempt : " + (attempt + 1), null);
                    }
                    // Only the flags from the last attempt count: 1 when every step succeeded,
                    // otherwise -1. The result is reported, tracked, and then committed
                    // synchronously, so the skip check sees it on the next call.
                    int migrationState = (baseMigrated && userMigrated && analyticsMigrated) ? 1 : -1;
                    migrationManager.notifyResult(migrationState);
                    migrationManager.trackResult(migrationState);
                    migrationManager.prefs.edit().putInt("migration_state", migrationState).commit();
                } else {
                    migrationManager.logger.getClass();
                    Log.d("hsft_Migrator", "Migration not required, skipping");
                }
            } catch (Exception e) {
                // If an exception is thrown before the commit, migration_state keeps its old
                // value. A state of 0 means a later call with the legacy database still present
                // tries again.
                migrationManager.logger.error("Migration failed with exception", e);
            } finally {
                // Both database helpers are closed whether the migration succeeded, failed or was
                // skipped. Errors while closing are only logged.
                try {
                    SQLiteOpenHelper primaryDatabase = migrationManager.primaryDatabase;
                    if (primaryDatabase != null) {
                        primaryDatabase.close();
                    }
                    SQLiteOpenHelper secondaryDatabase = migrationManager.secondaryDatabase;
                    if (secondaryDatabase != null) {
                        secondaryDatabase.close();
                    }
                } catch (Exception e) {
                    Log.e("hsft_Migrator", "Error closing DB instance", e);
                }
            }
        }
        // Runs after the migration lock is released and whatever the migration outcome.
        // Construction order matters because each object takes earlier fields as arguments:
        // appHelper comes before the notification trigger, and the router comes before the config
        // manager.
        SupportState supportState = (SupportState) this.secondary;
        Application application = (Application) this.tertiary;
        supportState.getClass();
        supportState.executor = new ScheduledThreadPoolExecutor(1, new SupportThreadFactory());
        supportState.appHelper = new AppHelper(application, supportState.core, 4);
        supportState.notificationTrigger = new InAppNotificationTrigger(application, supportState.appHelper, supportState.core, supportState.uploader);
        supportState.wrappedCore = new com.appodeal.ads.adapters.iab.unified.h_2(supportState.core, 1);
        supportState.workHelper = new u_2(24);
        supportState.crashReportUploader = new CrashReportUploader(supportState.core, supportState.appHelper);
        supportState.uploaderHelper = new AppHelper(supportState.uploader, 3);
        x_2 binderSetup = new x_2(supportState.appHelper, supportState.core, supportState.uploader, supportState.uploaderHelper, supportState.workHelper, supportState.wrappedCore);
        supportState.router = new android.support.v4.media.d_2(supportState.core, binderSetup, supportState.wrappedCore, supportState.uploader, supportState.notificationTrigger);
        supportState.configManager = new ConfigManager(supportState.core, supportState.crashReportUploader, supportState.appHelper, supportState.router);
        p4_2 bannerClickHandler = new p4_2(supportState.appHelper, supportState.core, supportState.wrappedCore, supportState.router, supportState.notificationTrigger, supportState.workHelper, supportState.uploaderHelper, 7);
        RouteConfig routeConfig = new RouteConfig();
        s0_2 scheduler = new s0_2(bannerClickHandler, supportState.router, routeConfig, supportState.executor);
        android.support.v4.media.d_2 router = supportState.router;
        // The router is built before its helper and click handler exist. They are assigned into
        // its d and e fields afterwards to close the loop.
        supportState.routerHelper = new AppHelper(scheduler, router, 5);
        router.d = supportState.routerHelper;
        router.e = bannerClickHandler;
        supportState.binder = new x_2(supportState.appHelper, supportState.router, supportState.core, supportState.crashReportUploader, supportState.uploader, supportState.workHelper);
        supportState.configWatcher = new ConfigWatcher(supportState.configManager);
        Application trackedApplication = (Application) this.tertiary;
        Object manualTracking = ((Map) this.primary).get("manualLifecycleTracking");
        // Manual tracking is enabled only when the map holds a Boolean true. A missing key or a
        // non-Boolean value such as the string "true" selects automatic tracking.
        boolean manualLifecycle = (manualTracking instanceof Boolean) && ((Boolean) manualTracking).booleanValue();
        // The shared holder is created on first use. Its target is set only when still null, so
        // the first call's choice of manual or automatic tracking stays in place even if later
        // calls pass a different flag.
        if (DispatchHolder.instance == null) {
            DispatchHolder.instance = new DispatchHolder(6, 0);
        }
        DispatchHolder instance = DispatchHolder.instance;
        u_2 lifecycleHelper = new u_2(23);
        if (instance.target == null) {
            if (manualLifecycle) {
                instance.target = new com.appodeal.ads.adapters.admobmediation.customevent.d_2(lifecycleHelper);
            } else {
                instance.target = new LifecycleTracker(trackedApplication, lifecycleHelper);
            }
        }
    }
}
