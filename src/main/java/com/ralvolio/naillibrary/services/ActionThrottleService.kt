package com.ralvolio.naillibrary.services

import android.os.SystemClock

//class will keep track of any actions that have happened recently
//call canTakeAction to determine if enough time has passed.
//this is throttle to prevent duplicate actions from happening too quickly.
object ActionThrottleService {

  private var tracker: HashMap<String, Long> = hashMapOf()

  val timestamps: HashMap<String, Long>
    get() = tracker

  /**
   * rate is in milliseconds, like elapsedRealtime. A refused call keeps the stored time, so the
   * window counts from the last allowed call.
   */
  fun canTakeAction(key: String, rate: Long): Boolean {
    // An unknown key counts as time 0, so it passes once uptime exceeds rate.
    val lastRecordedTime = tracker[key] ?: 0L
    val timePassed = SystemClock.elapsedRealtime() - lastRecordedTime
    if (timePassed < rate) {
      return false
    }
    tracker[key] = SystemClock.elapsedRealtime()
    return true
  }
}
