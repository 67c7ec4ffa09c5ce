/*
 * Creates a tag from user input as an extension on the view model. It counts existing tags and,
 * once five or more exist, suspends on a customer-info request before allowing another. It then
 * rejects a duplicate title, inserts the tag, logs analytics and emits events. Any exception
 * becomes a failure status message.
 */
package app.tags

import android.os.CancellationSignal
import app.entity.TagEntity
import app.nails.db.TagQueryCallable
import app.util.AnalyticsLogger
import app.util.ProAccessCallback
import app.util.PurchaseErrorCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import room.RoomCoroutines
import sqlite.SqlQuery

suspend fun ElsaLixViewModel.createTagSuspend(input: String?) {
    /**
     * Tag limit capped at five for free users
     */
    try {
        //Free user can only create up to five tags.
        val countQuery = SqlQuery.acquire(0, "SELECT COUNT(*) FROM tags_table")
        // The count query's result is cast to Number and converted to Int.
        val tagQuantity = (RoomCoroutines.executeQuery(tagsDao.db, CancellationSignal(), TagQueryCallable(tagsDao, countQuery, 2)) as Number).toInt()
        // With four tags the insert goes ahead; with five or more, pro access decides.
        if (tagQuantity >= 5) {
            // suspendCoroutine parks this coroutine until one of the two callbacks holding the
            // continuation resumes it with a Boolean.
            val hasProAccess = suspendCoroutine<Boolean> { continuation ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    PurchaseErrorCallback(continuation),
                    ProAccessCallback(continuation)
                )
            }

            if (!hasProAccess) {
                sendEvent(StatusMessage("Unlock Pro Access to add more tags."))
                return
            }
        }

        //Check if tag already exists.
        val findQuery = SqlQuery.acquire(1, "SELECT * FROM tags_table WHERE title == ?")
        if (input == null) {
            findQuery.bindNull(1)
        } else {
            findQuery.bindString(1, input)
        }
        // A non-null result means a row with this title already exists, so nothing is inserted.
        if (RoomCoroutines.executeQuery(tagsDao.db, CancellationSignal(), TagQueryCallable(tagsDao, findQuery, 1)) != null) {
            sendEvent(StatusMessage("Tag already exists."))
            return
        }

        val tagEntity = TagEntity(0, input)
        tagsDao.insert(tagEntity)
        AnalyticsLogger.logEvent("created_tag") {
            // A null input is logged as the literal text "null".
            param(FirebaseAnalytics.Param.VALUE, input ?: "null")
        }
        sendEvent(SavedTagEvent)
        sendEvent(StatusMessage("Successfully created tag."))
    } catch (e: Exception) {
        Timber.d(e)
        sendEvent(StatusMessage("Failed to save tag."))
    }
}
