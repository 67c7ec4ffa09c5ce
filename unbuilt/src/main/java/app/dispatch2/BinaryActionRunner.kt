/*
 * Two-argument counterpart of ActionRunner: switchingField selects a branch of run(), and field
 * and field1 hold the two objects that branch casts and passes on. Most branches hand the pair to
 * one static method. The longer ones run a script in a web view, run a runnable and then release a
 * latch through ActionRunner branch 14, attach a test-suite ad view, resend or expire stored crash
 * reports, and build and POST a JSON error report over HTTP. The two crash-report branches catch
 * exceptions around each file or send and log or drop them instead of ending the run.
 */
package app.dispatch2

import android.content.Context
import android.os.Build
import android.widget.ProgressBar
import com.android.billingclient.api.BillingClient
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.inmobi.media.i8_2
import com.inmobi.media.j8_2
import com.inmobi.media.m6_2
import com.inmobi.media.o8_2
import com.inmobi.media.ob_2
import com.inmobi.media.q7
import com.inmobi.media.ra
import com.inmobi.media.s8_2
import com.inmobi.media.t1
import com.inmobi.media.ta_2
import com.inmobi.media.u1_2
import com.inmobi.media.v5_2
import com.inmobi.media.x0_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.dc_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.qb_2
import com.renlarix.sdk.RenlaRixOmniAd
import com.monetization.ads.banner.a_2
import com.my.target.da_2
import com.my.target.e2_2
import com.my.target.i6
import com.my.target.k1_2
import com.my.target.m2_2
import com.my.target.o5_2
import com.my.target.t5_2
import com.my.target.z4_2
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntry
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker
import com.revenuecat.purchases.interfaces.Callback
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.yandex.mobile.ads.impl.l5_2
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import storage.CrashReportStore

/**
 * Types are checked only when run() casts them, so a mismatch throws ClassCastException there; any
 * switchingField outside 0 to 28 goes to the else branch, which expects a BiddingBaseManager and
 * BiddingSignals.
 */
public class BinaryActionRunner(@JvmField val switchingField: Int, @JvmField val field: Any, @JvmField val field1: Any) : Runnable {

    override fun run() {
        when (switchingField) {
            0 -> {
                m6_2.a(
                    field as m6_2,
                    field1 as Context,
                )
            }
            1 -> {
                // Only the Map type is checked by this cast; its key and value types are not.
                ob_2.b(
                    field as String,
                    field1 as Map<String, String>,
                )
            }
            2 -> {
                q7.a(
                    field,
                    field1 as q7,
                )
            }
            3 -> {
                ra.a(
                    field as ra,
                    field1 as ta_2,
                )
            }
            4 -> {
                s8_2.a(
                    field as i8_2,
                    field1 as j8_2,
                )
            }
            5 -> {
                t1.a(
                    field as t1,
                    field1 as u1_2,
                )
            }
            6 -> {
                v5_2.a(
                    field as v5_2,
                    field1 as o8_2,
                )
            }
            7 -> {
                x0_2.b(
                    field as com.inmobi.media.f_2,
                    field1 as String,
                )
            }
            8 -> {
                InMobiSdk.c(
                    field as SdkInitializationListener,
                    field1 as String,
                )
            }
            9 -> {
                val webView = field as dc_2
                val script = field1 as String
                // Prefixing javascript: makes the web view in c evaluate the script rather than
                // navigate; the script text goes in unchanged.
                webView.c.loadUrl("javascript:$script")
            }
            10 -> {
                val runnable = field as Runnable
                val readLock = field1 as java.util.concurrent.CountDownLatch
                IronSourceThreadManager.INSTANCE
                // The runnable runs on the current thread first, and the count-down follows only
                // if it returns normally, so a thread released from the latch sees the work
                // already done.
                runnable.run()
                ActionRunner(readLock, 14).run()
            }
            11 -> {
                val nativeAd = field as LevelPlayNativeAd
                val ironSourceError = field1 as com.ironsource.mediationsdk.logger.IronSourceError

                // The error reaches listener c only when one is set; otherwise nothing is
                // reported.
                nativeAd.c?.onAdLoadFailed(nativeAd, ironSourceError)
            }
            12 -> {
                val testSuiteAdUnit = field as qb_2
                val activity = field1 as TestSuiteActivity

                // The content view d goes into wrapper c before c is attached to the activity's
                // container.
                testSuiteAdUnit.c?.addView(testSuiteAdUnit.d)
                activity.getContainer().addView(testSuiteAdUnit.c)
            }
            13 -> {
                val crashReporter = field as com.logrocket.core.e_2
                val profiles = field1 as Array<File>

                // Each file is handled on its own: an exception is logged, that file stays on disk
                // and the loop moves on to the next one.
                for(file in profiles) {
                    try {
                        val report = JSONArray(CrashReportStore.readFile(file)).getJSONObject(0)
                        // Reports older than seven days are deleted without being sent
                        val isRecent = report.getLong("age") > System.currentTimeMillis() - 604800000L
                        val appId = report.getString("appID")
                        // The cutoff is now minus seven days in milliseconds; an age equal to the
                        // cutoff is not greater, so that report counts as old and is deleted
                        // unsent.
                        if (isRecent) {
                            // A recent report is deleted only when sendFile returns true, so a
                            // failed send keeps it for a later pass.
                            if (crashReporter.b.sendFile(file, appId)) {
                                CrashReportStore.deleteFile(file)
                            }
                        } else {
                            CrashReportStore.deleteFile(file)
                        }
                    } catch (e: IOException) {
                        val errorMsg = "Error while sending pending crash report"
                        crashReporter.c.error(errorMsg, e)
                    } catch (e: JSONException) {
                        val errorMsg = "Error while sending pending crash report"
                        crashReporter.c.error(errorMsg, e)
                    } catch (e: RuntimeException) {
                        val errorMsg = "Error while sending pending crash report"
                        crashReporter.c.error(errorMsg, e)
                    }
                }
            }
            14 -> {
                val throwable = field as Throwable
                val url = field1 as String

                val schedor = com.logrocket.core.h0_2.a

                var conn: HttpURLConnection? = null
                try {
                    val jo = JSONObject()

                    // The payload nests one exception entry under exception.values, holding the
                    // class name, the message and the frame list.
                    val thrownException = JSONArray()
                    val exceptionJSONArr = JSONObject()
                    exceptionJSONArr.put("type", throwable.javaClass.canonicalName)

                    val stackTrace = JSONObject()
                    val frames = JSONArray()
                    val stackArray = throwable.stackTrace
                    // Frames are added in reverse, so the outermost call comes first and the
                    // throwing method last: a stack main → load → parse is sent as main, load,
                    // parse.
                    for (i in stackArray.indices.reversed()) {
                        val elem = stackArray[i]
                        val jsonElem = JSONObject()
                        jsonElem.put("filename", elem.fileName)
                        // StackTraceElement uses negative line numbers for unknown or native
                        // lines, so lineno is left out for those frames.
                        if (elem.lineNumber >= 0) {
                            jsonElem.put("lineno", elem.lineNumber)
                        }
                        jsonElem.put("function", elem.methodName)
                        jsonElem.put("module", elem.className)
                        frames.put(jsonElem)
                    }
                    stackTrace.put("frames", frames)
                    exceptionJSONArr.put("stacktrace", stackTrace)
                    // When the throwable has no message, putting null removes the key, so value
                    // and message are both absent.
                    exceptionJSONArr.put("value", throwable.message)
                    thrownException.put(exceptionJSONArr)

                    val exception = JSONObject()
                    exception.put("values", thrownException)

                    val errBody = JSONObject()
                    errBody.put("message", throwable.message)
                    errBody.put("logger", "java")
                    errBody.put("platform", "java")
                    errBody.put("release", "1.4.0")
                    errBody.put("environment", "production")
                    errBody.put("exception", exception)

                    // Session data is optional: with no core instance, or with g null, the body
                    // has no appID tag and no extra block.
                    val logrocket = com.logrocket.core.LogRocketCore.maybeGetInstance()
                    val sessionInfo = logrocket?.g

                    // tags
                    val tags = JSONObject()
                    tags.put("android-version", Build.VERSION.SDK_INT)
                    tags.put("manufacturer", Build.MANUFACTURER)
                    tags.put("model", Build.MODEL)
                    errBody.put("tags", tags)

                    // extra
                    if (sessionInfo != null) {
                        val extra = JSONObject()
                        // appID goes into tags, while recording, session and tab IDs go into
                        // extra.
                        tags.put("appID", sessionInfo.a)
                        extra.put("recordingID", sessionInfo.b)
                        extra.put("sessionID", sessionInfo.c)
                        extra.put("tabID", sessionInfo.d)
                        errBody.put("extra", extra)
                    }

                    val debugMeta = JSONObject()
                    debugMeta.put("type", "proguard")
                    debugMeta.put("uuid", "72c2d1cf-3d05-4f85-b502-42fda8e04281")
                    val images = JSONArray()
                    images.put(debugMeta)
                    val debug = JSONObject()
                    debug.put("images", images)

                    errBody.put("debug_meta", debug)

                    val urlUrl = URL(url)
                    conn = FirebasePerfUrlConnection.instrument(urlUrl.openConnection()) as HttpURLConnection
                    conn.requestMethod = "POST"
                    conn.setRequestProperty("Content-Type", "application/json")
                    conn.setRequestProperty("Origin", "https://app.logrocket.com")
                    conn.doOutput = true
                    // Connect and read each time out after 2000 ms, and any failure lands in the
                    // catch below and is dropped.
                    conn.connectTimeout = 2000
                    conn.readTimeout = 2000

                    val out = OutputStreamWriter(conn.getOutputStream())
                    out.write(errBody.toString())
                    out.flush()
                    com.logrocket.core.h0_2.a(conn)
                } catch (t: Throwable) {
                    // ignore errors trying to send a log
                } finally {
                    // Disconnect runs whether or not the send worked, and its own failures are
                    // ignored too.
                    try {
                        conn?.disconnect()
                    } catch (t: Throwable) { }
                }
            }
            15 -> {
                val ad = field as RenlaRixOmniAd
                val adState = field1 as com.renlarix.sdk.RenlaRixOmniAd.AdState

                RenlaRixOmniAd.g(ad, adState)
            }
            16 -> {
                val bannerView = field as a_2
                val response = field1 as l5_2

                a_2.b(bannerView, response)
            }
            17 -> {
                val mediaController = field as da_2
                val context = field1 as Context

                da_2.a(mediaController, context)
            }
            18 -> {
                val mediaController = field as da_2
                val url = field1 as String

                da_2.b(mediaController, url)
            }
            19 -> {
                val mediaGridView = field as e2_2
                val context = field1 as Context

                e2_2.b(mediaGridView, context)
            }
            20 -> {
                val ratingImageView = field as i6
                val progressBar = field1 as ProgressBar

                i6.b(ratingImageView, progressBar)
            }
            21 -> {
                val mediaController = field as k1_2
                val params = field1 as Map<String, String>

                k1_2.b(mediaController, params)
            }
            22 -> {
                val popupBrowser = field as m2_2
                val context = field1 as Context

                m2_2.a(popupBrowser, context)
            }
            23 -> {
                val promoVideoPlayer = field as o5_2
                val context = field1 as Context

                o5_2.a(promoVideoPlayer, context)
            }
            24 -> {
                val videoController = field as t5_2.d_2
                val videoUrl = field1 as String

                t5_2.d_2.a(videoController, videoUrl)
            }
            25 -> {
                val mediaController = field as z4_2
                val context = field1 as Context

                z4_2.a(mediaController, context)
            }
            26 -> {
                val billingClient = field as BillingClient
                val callback = field1 as Callback<Boolean>

                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.a(
                    billingClient,
                    callback,
                )
            }
            27 -> {
                val diagnosticsTracker = field as DiagnosticsTracker
                val diagnosticsEntry = field1 as DiagnosticsEntry

                DiagnosticsTracker.a(diagnosticsTracker, diagnosticsEntry)
            }
            28 -> {
                val manager = field as BiddingBaseManager
                val jsonData = field1 as String

                BiddingBaseManager.b(manager, jsonData)
            }
            else -> {
                val manager = field as  BiddingBaseManager
                val event = field1 as  BiddingSignals

                BiddingBaseManager.c(manager, event)
            }
        }
    }


}
