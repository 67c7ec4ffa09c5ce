/*
 * Returns true once now is after this date plus amount units of Calendar field period.
 */
package com.ralvolio.naillibrary.extensions

import java.util.Calendar
import java.util.Date

fun Date.hasBeenOver(amount: Int, period: Int): Boolean {
  val calendar = Calendar.getInstance()
  calendar.time = this
  calendar.add(period, amount)
  return Date().after(calendar.time)
}
