// Stand-in for Firebase's Timestamp (Firestore is not served here): a point in time as seconds and
// nanoseconds since the epoch, as the Firestore stand-in stores it.
package com.google.firebase

class Timestamp(val seconds: Long, val nanoseconds: Int) {
    companion object {
        @JvmStatic
        fun now(): Timestamp {
            val millis = System.currentTimeMillis()
            return Timestamp(millis / 1000, (millis % 1000).toInt() * 1_000_000)
        }
    }
}
