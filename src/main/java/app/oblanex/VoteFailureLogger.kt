/*
 * Logs a failed Task for one nail to Timber and to analytics, with kind picking the event name.
 * Kind 0 logs a failed like, kind 1 a failed decrement, and any other kind a failed increment.
 */
package app.oblanex

import app.util.AnalyticsLogger
import com.google.android.gms.tasks.OnFailureListener
import com.ralvolio.naillibrary.model.NailRecord
import timber.log.Timber

class VoteFailureLogger(val nailRecord: NailRecord, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                Timber.d(e)
                AnalyticsLogger.logErrorEvent("failed_to_log_like", nailRecord, e)
            }
            1 -> {
                Timber.d(e)
                AnalyticsLogger.logErrorEvent("failed_decrement", nailRecord, e)
            }
            else -> {
                Timber.d(e)
                AnalyticsLogger.logErrorEvent("failed_increment", nailRecord, e)
            }
        }
    }
}
