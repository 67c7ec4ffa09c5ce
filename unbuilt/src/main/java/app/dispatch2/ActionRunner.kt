/*
 * Packs many unrelated one-shot jobs into one Runnable type: switchingField picks a branch of
 * run(), and field holds the single object that branch casts and works on. Most branches pass that
 * object to one static method or call one method on it. The longer branches load a native ad once,
 * detach a test-suite ad view, upload or save a crash report, scan and encode view bitmaps with a
 * frame capture, and run a repeating task before scheduling it again. An instance always runs the
 * branch fixed at construction.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import com.google.protobuf.ByteString
import com.inmobi.media.k4_2
import com.inmobi.media.q8_2
import com.inmobi.media.qc
import com.inmobi.media.r1_2
import com.inmobi.media.v2_2
import com.inmobi.media.wc_2
import com.inmobi.media.x0_2
import com.inmobi.media.yb_2
import com.inmobi.media.z1_2
import com.inmobi.media.z2_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.`dc$b`
import com.ironsource.dc_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.qb_2
import com.ironsource.x6_2
import com.logrocket.core.LogRocketCore
import com.logrocket.core.z_2
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.SdkInitListener
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector
import com.my.target.a8_2
import com.my.target.common.MyTargetContentProvider
import com.my.target.common.views.StarsRatingView
import com.my.target.m2_2
import com.my.target.pa_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import lr.android.`Android$ResourceInitializationEvent`
import org.json.JSONException
import platform.MainThread
import platform.RepeatingTask
import platform.WindowService

/**
 * Nothing checks that field matches switchingField until run() casts it, and a mismatch throws
 * ClassCastException there. Any switchingField outside 0 to 28, negatives included, falls to the
 * else branch, which needs a pa_2.
 */
public class ActionRunner(@JvmField val field: Any, @JvmField val switchingField: Int) : Runnable {

    // Runs the task's action, then clears the pending run and schedules the next one.
    private fun runAndReschedule() {
        val repeatingTask = field as RepeatingTask
        // Throwables from the action are printed and swallowed, and the finally block reschedules
        // with the task's own delay whether or not the action failed, so one bad run does not end
        // the cycle.
        try {
            repeatingTask.action.run()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // pending is cleared under the task's lock before schedule is called, so the run that
            // just finished is no longer recorded when the next one is set up.
            synchronized(repeatingTask.lock) {
                repeatingTask.pending = null
            }
            repeatingTask.schedule(repeatingTask.delay)
        }
    }

    override fun run() {
        when (switchingField) {
            0 -> {
                k4_2.a(
                    field as k4_2,
                )
            }
            1 -> {
                q8_2.a(
                    field as q8_2,
                )
            }
            2 -> {
                qc.a(
                    field as qc,
                )
            }
            3 -> {
                r1_2.a(
                    field as r1_2,
                )
            }
            4 -> {
                v2_2.a(
                    field as v2_2,
                )
            }
            5 -> {
                wc_2.a(
                    field as wc_2,
                )
            }
            6 -> {
                x0_2.b(
                    field as com.inmobi.media.f_2,
                )
            }
            7 -> {
                yb_2.a(
                    field as Map<Int, String>,
                )
            }
            8 -> {
                z2_2.b(
                    field as z1_2,
                )
            }
            9 -> {
                InMobiUnifiedIdService.a(
                    field as InMobiUserDataModel,
                )
            }
            10 -> {
                InMobiUnifiedIdService.b(
                    field as InMobiUnifiedIdInterface,
                )
            }
            11 -> {
                (field as dc_2).f = true
            }
            12 -> {
                val callback: x6_2 = field as x6_2
                callback.onUIReady()
            }
            13 -> {
                (field as `dc$b`).onUIReady()
            }
            14 -> {
                val readLock = field as java.util.concurrent.CountDownLatch
                IronSourceThreadManager.INSTANCE
                // Releases one count, waking any thread waiting on the latch once the count
                // reaches zero; BinaryActionRunner branch 10 reuses this branch to signal that its
                // runnable has finished.
                readLock.countDown()
            }
            15 -> {
                val nativeAd = field as LevelPlayNativeAd

                // compareAndSet lets only the first run on an ad fetch d and set placement b;
                // later runs reuse whatever d holds, even null.
                if (nativeAd.g.compareAndSet(false, true)) {
                    nativeAd.d = com.ironsource.mediationsdk.p_2.o().i()
                    nativeAd.d?.let {
                        nativeAd.d?.a(nativeAd)
                        nativeAd.b = Placement(com.ironsource.mediationsdk.p_2.o().o(nativeAd.a))
                    }
                }

                // This is null both when d is null and when d.a returns null for the placement;
                // either way listener c, if set, gets an init-failed error.
                val lastLoadedAd = nativeAd.d?.a(nativeAd.b)

                if (lastLoadedAd == null) {
                    nativeAd.c?.onAdLoadFailed(
                        nativeAd,
                        ErrorBuilder.buildInitFailedError(
                            "init() has failed",
                            "Native Ad"
                        )
                    )
                }
            }
            16 -> {
                val testSuiteAdUnit = field as qb_2

                // The children of c are removed first, then c leaves the activity's container only
                // when a.get() still returns an activity, and the field is cleared in every case.
                testSuiteAdUnit.c?.removeAllViews()
                val activity = testSuiteAdUnit.a.get() as TestSuiteActivity?
                activity?.getContainer()?.removeView(testSuiteAdUnit.c)
                testSuiteAdUnit.c = null
            }
            17 -> {
                val crashReporter = field as com.logrocket.core.e_2
                val logger = crashReporter.c
                val uploader = crashReporter.b
                // Only JSON, IO and runtime exceptions are caught and logged; the body is saved to
                // a new report file only when send returns false, not when an exception is thrown.
                try {
                    val body = uploader.buildReport()
                    // Keep the report on disk when it could not be sent
                    if (!uploader.send(body, (uploader.session as com.logrocket.core.f0).a)) {
                        com.facebook.appevents.k_2.l1(crashReporter.a.createReportFile(), body)
                    }
                } catch (e: JSONException) {
                    logger.error("Error while building crash report body", e)
                } catch (e: IOException) {
                    logger.error("Error while attempting to upload crash report", e)
                } catch (e: RuntimeException) {
                    logger.error("Error while attempting to upload crash report", e)
                }
            }
            18 -> {
                val scanner = field as z_2
                var totalSize = 0
                try {
                    synchronized(scanner.i) {
                        scanner.m = null
                    }
                    val latch = CountDownLatch(1)
                    val list = ArrayList<Any?>()
                    val startTime = System.currentTimeMillis()
                    val captureTask = com.google.android.exoplayer2.source.j_2(scanner, list, latch, 22)
                    // The main-thread handler is created on first use and cached in handlerRef, so
                    // later scans reuse it.
                    val handlerRef = MainThread.handlerRef
                    var handler = handlerRef.get() as Handler?
                    if (handler == null) {
                        val mainLooper = Looper.getMainLooper()
                        handler = Handler(mainLooper)
                        handlerRef.set(handler)
                    }
                    // Capture runs on the main thread; wait for it to finish
                    handler.postAtFrontOfQueue(captureTask)
                    try {
                        latch.await()
                        // elapsed below is capturedTime minus startTime, the time spent posting
                        // and waiting for the capture; it feeds graphics.m and scanner.b.e.
                        val capturedTime = System.currentTimeMillis()
                        val bitmaps = scanner.f.d()
                        if (!bitmaps.isEmpty()) {
                            val encodeStart = System.currentTimeMillis()
                            val resourceBuilder = `Android$ResourceInitializationEvent`.BitmapResource.newBuilder()
                            for (entry in bitmaps.entries) {
                                val value = entry.value as Bitmap
                                if (value.isRecycled) {
                                    continue
                                }
                                val stream = ByteArrayOutputStream()
                                // WebP at quality 50; the size limits below apply to the
                                // compressed bytes, not to the bitmap's dimensions.
                                value.compress(Bitmap.CompressFormat.WEBP, 50, stream)
                                val bytes = stream.toByteArray()
                                totalSize += bytes.size
                                // Skip single bitmaps that are too large, stop once the total is too large
                                if (bytes.size > 15000) {
                                    totalSize -= bytes.size
                                    continue
                                }
                                // Example: bitmaps of 12000 bytes each give running totals 12000,
                                // 24000 up to 144000 after twelve; the thirteenth makes 156000,
                                // which is over 150000, so the loop stops without adding it. A
                                // 20000-byte bitmap is subtracted back out and skipped instead.
                                if (totalSize > 150000) {
                                    break
                                }
                                val id = entry.key as Int
                                val bitmapBuilder = `Android$ResourceInitializationEvent`.Bitmap.newBuilder()
                                bitmapBuilder.a(ByteString.copyFrom(bytes))
                                resourceBuilder.a(id, bitmapBuilder.build() as `Android$ResourceInitializationEvent`.Bitmap)
                            }
                            // The event is sent whenever the map was non-empty, even if every
                            // bitmap was skipped or recycled, and its duration covers only
                            // encoding.
                            val encodeEnd = System.currentTimeMillis()
                            val eventSink = scanner.b
                            val eventType = com.logrocket.core.j_2.ResourceInitializationEvent
                            val eventBuilder = `Android$ResourceInitializationEvent`.newBuilder()
                            eventBuilder.b(resourceBuilder)
                            eventBuilder.a(encodeEnd - encodeStart)
                            eventSink.b(eventType, eventBuilder)
                        }
                        val metrics = DisplayMetrics()
                        // Real metrics give the full display size, which graphics.m receives
                        // together with elapsed.
                        WindowService.windowManager.getDefaultDisplay().getRealMetrics(metrics)
                        val graphics = scanner.f.m
                        val widthPixels = metrics.widthPixels
                        val heightPixels = metrics.heightPixels
                        val elapsed = capturedTime - startTime
                        val capture = graphics.m(widthPixels, heightPixels, elapsed)
                        if (!capture.isEmpty()) {
                            val captureTime = System.currentTimeMillis()
                            val currentGraphics = scanner.f.m
                            // The pending list is swapped for a new empty one before being sent,
                            // so the list handed to scanner.n.g is no longer stored on
                            // currentGraphics; it shares captureTime with the capture.
                            val pending = currentGraphics.n
                            currentGraphics.n = ArrayList()
                            if (!pending.isEmpty()) {
                                scanner.n.g(captureTime, pending)
                            }
                            scanner.b.a(com.logrocket.core.j_2.FlatViewCapture, capture, null, false, null, captureTime)
                        }
                        // Reported after every wait that finishes, whether or not bitmaps or a
                        // capture were produced.
                        scanner.b.e(elapsed)
                    } catch (e: InterruptedException) {
                        // An interrupt while scanner.a reports shutdown stays silent; otherwise it
                        // is logged twice and passed to h0_2.c.
                        if (!scanner.a.isShutdown()) {
                            scanner.e.j("Interrupted while processing frame.")
                            LogRocketCore.j("Interrupted while processing frame.", e)
                            com.logrocket.core.h0_2.c(e)
                        }
                    }
                    // Runs after a normal wait and after an interrupt, but is skipped when any
                    // other throwable reaches the outer catch.
                    scanner.a()
                } catch (e: Throwable) {
                    // Any other failure, unless scanner.a is shut down, is logged, passed to
                    // h0_2.c and reported to the core through o with the key errorScanningView.
                    if (!scanner.a.isShutdown()) {
                        scanner.d.l("Error scanning views, shutting down LogRocket", e)
                        com.logrocket.core.h0_2.c(e)
                        (scanner.c as LogRocketCore).o("errorScanningView", true, true)
                    }
                }
            }
            19 -> {
                runAndReschedule()
            }
            20 -> {
                RenlaRix.a(
                    field as SdkInitListener,
                )
            }
            21 -> {
                RenlaRixBannerAd.c(
                    field as RenlaRixBannerAd,
                )
            }
            22 -> {
                RenlaRixInterstitialAd.d(
                    field as RenlaRixInterstitialAd,
                )
            }
            23 -> {
                ViewTreeInspector.a(
                    field as ViewTreeInspector,
                )
            }
            24 -> {
                a8_2.a(
                    field as a8_2,
                )
            }
            25 -> {
                MyTargetContentProvider.a(
                    field as MyTargetContentProvider,
                )
            }
            26 -> {
                StarsRatingView.a(
                    field as StarsRatingView,
                )
            }
            27 -> {
                com.my.target.h0_2.a(
                    field as com.my.target.h0_2,
                )
            }
            28 -> {
                m2_2.b(
                    field as m2_2,
                )
            }
            else -> {
                (field as pa_2).b()
            }
        }
    }
}
