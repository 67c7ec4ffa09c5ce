/*
 * A snack-engage snack that, once all its conditions approve, requests a Google Play in-app review
 * flow and launches it on the given activity. If requesting the flow fails, it opens the app's
 * Play Store page with a market intent instead, and shows an error snackbar when no activity can
 * handle that intent. The review work finishes asynchronously after opportunity has already
 * returned true, and the show is registered only in the in-app path.
 */
package com.ralvolio.naillibrary.ui.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.services.AnalyticsService
import org.ligi.snackengage.SnackContext
import org.ligi.snackengage.conditions.AfterNumberOfOpportunities
import org.ligi.snackengage.snacks.BaseSnack

/**
 * numOfOps only feeds the AfterNumberOfOpportunities condition. The activity is needed both to
 * create the ReviewManager and to launch the review flow.
 */
class GPRateSnack(numOfOps: Int = 20, private val activity: Activity) : BaseSnack() {
    override val text: String
        get() = NailsLibApp.application.getString(R.string.rate_title_text)

    override val actionText: String
        get() = NailsLibApp.application.getString(R.string.rate_action_text)

    init {
        withConditions(AfterNumberOfOpportunities(numOfOps))
    }

    override fun opportunity(snackContext: SnackContext): Boolean {
        // Stored before the conditions run, so the conditions and the later async callbacks can
        // read it.
        this.snackContext = snackContext
        // Every condition must approve. A single refusal returns false, and no review is
        // requested.
        if (conditionList.any { !it.isAppropriate(snackContext, this) }) {
            return false
        }

        //call a in app review
        val reviewManager = ReviewManagerFactory.create(activity)
        val reviewFlow: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        // Runs later on task completion, after opportunity has already returned true.
        reviewFlow.addOnCompleteListener { request->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(activity,reviewInfo)
                flow.addOnCompleteListener {p->
                    // The flow has finished; log it and count the show whatever the result.
                    AnalyticsService.logEvent("showed_review_request_inapp")
                    // The show is counted only when the in-app flow completes, so the Play Store
                    // fallback never registers a show.
                    snackContext.stats.registerSnackShow(this)
                }
            } else {
                // The review flow request failed, fall back to the Play Store page.
                try {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ralvolio.naillibrary"))
                    // NEW_TASK is needed because the snack context's Android context may not be an
                    // activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    snackContext.androidContext.startActivity(i)
                    AnalyticsService.logEvent("showed_review_request_play")
                } catch (anfe: ActivityNotFoundException) {
                    // Shown on the snack context's root view when no store app handles the market
                    // URI.
                    Snackbar.make(snackContext.rootView, R.string.err_no_activity, Snackbar.LENGTH_LONG).show()
                }
            }
        }
        // Returned regardless of how the asynchronous review request turns out.
        return true
    }

    override val id: String
        get() = "GP_RATE_SNACK"

}
