package trees

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The remote log tree. The remote syslog endpoint is not configured in this build, so its lines
 * go to Logcat as a debug tree's do.
 */
class PaperTrailTree : Timber.DebugTree()

/** Hands log lines to Crashlytics, and exceptions logged at warning level or above as well. */
class FirebaseTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        if (t != null && priority >= Log.WARN) crashlytics.recordException(t)
    }
}
