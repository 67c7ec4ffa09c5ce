/*
 * Adapts one function into a one-argument mapper. Its kind picks how the incoming value is cast,
 * what the function receives and what is returned. The snapshot kinds take ids and update the
 * open-snapshot set while holding SnapshotGlobals.lock. The interstitial kind reads and writes a
 * last-shown time in preferences, reports one Boolean to the function and returns Unit. A value of
 * the wrong type for its kind throws ClassCastException.
 */
package motion

import com.appodeal.ads.Appodeal
import com.revenuecat.purchases.CustomerInfo
import config.RemoteConfig
import material.ConfirmableState
import material.StateValue
import snapshots.ReadonlySnapshot
import snapshots.Snapshot
import snapshots.SnapshotGlobals
import snapshots.SnapshotIdSet
import storage.AppPreferences
import text.Match
import java.util.Date

class ResultMapper(val function: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {

    // Creates a snapshot through the function and records its id as open.
    private fun registerSnapshot(value: Any?): Snapshot {
        val invalid = value as SnapshotIdSet
        val snapshot = function.invoke(invalid) as Snapshot
        // The read and reassignment of openSnapshots happen under the lock, so two concurrent
        // registrations can't overwrite each other's id.
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(snapshot.id)
        }
        return snapshot
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Dividing by 1L leaves the number unchanged: an Int 5 reaches the function as 5L.
            0 -> function.invoke((value as Number).toLong() / 1L)
            3 -> ConfirmableState(value as StateValue, function)
            4 -> {
                val invalid = value as SnapshotIdSet
                // Post-increment returns the old id, so with nextSnapshotId at 7 the snapshot gets
                // 7 and the counter moves to 8.
                val id = synchronized(SnapshotGlobals.lock) { SnapshotGlobals.nextSnapshotId++ }
                ReadonlySnapshot(id, invalid, function)
            }
            5 -> registerSnapshot(value)
            9 -> {
                val adsDisabled = value as Boolean
                // Each of the three paths calls the function exactly once. Only the loaded,
                // timed-out path can pass true.
                if (!adsDisabled) {
                    if (Appodeal.isLoaded(3)) {
                        val preferences = AppPreferences.preferences
                        val lastShown = preferences.getLong("KEY_LAST_INTERSTINTIAL_DATE", 0L)
                        // The timeout is read as seconds and scaled to milliseconds. For example,
                        // a timeout of 60 and a last show at 1,000,000 ms allow the next show
                        // after 1,060,000 ms. With no saved time, lastShown is 0, so the limit
                        // lies far in the past.
                        val nextAllowed = Date(RemoteConfig.getLong("interstitial_timeout") * 1000 + lastShown)
                        val canShow: Boolean
                        if (Date().after(nextAllowed)) {
                            // The time is stored only when showing is allowed, so the timeout
                            // restarts from this show.
                            preferences.edit().putLong("KEY_LAST_INTERSTINTIAL_DATE", Date().time).apply()
                            canShow = true
                        } else {
                            canShow = false
                        }
                        function.invoke(canShow)
                    } else {
                        function.invoke(false)
                    }
                } else {
                    function.invoke(false)
                }
                Unit
            }
            // Kind 10 is built in src/main/java (same path).
            // Throws NullPointerException if function returns null.
            11 -> function.invoke(value as Match)!!.toString()
            // The else kind (exception copy) is built in src/main/java (same path).
        }
    }
}
