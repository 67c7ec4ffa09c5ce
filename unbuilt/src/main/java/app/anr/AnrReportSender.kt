/*
 * Uploads stored ANR reports: listed files become CrashReports, valid ones are sorted by
 * ReportComparator, and at most five go out as "anr_reports". The response goes to
 * ReportSendCallback kind 0 along with the whole sorted valid list. It returns early while
 * ExceptionGuard flags this object or a0_2.i0() is true, and hands any Throwable to the guard.
 */
package app.anr

import com.facebook.internal.a0_2
import com.facebook.internal.z_2
import files.FileUtils
import guard.ExceptionGuard
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import reports.CrashReport
import sorting.ReportComparator

object AnrReportSender {
  val sending = AtomicBoolean(false)

  @JvmStatic
  fun sendAnrReports() {
    if (ExceptionGuard.isObjectCrashing(AnrReportSender::class.java)) {
      return
    }
    try {
      if (a0_2.i0()) {
        return
      }
      // a missing directory or a failed listing counts as no reports
      val reports: Array<File> = FileUtils.getReportsDirectory()?.listFiles(z_2(3)) ?: arrayOf()

      val crashReports: MutableList<CrashReport> = mutableListOf()
      for (file in reports) {
        crashReports.add(CrashReport(file))
      }

      // Invalid reports are dropped before the cap, so eight files with six valid ones send the
      // first five sorted.
      val validReports = crashReports.filter { it.isValid() }.sortedWith(ReportComparator(7))

      // at most five reports are sent at once
      val reportsArray = JSONArray()
      for (i in 0 until min(validReports.size, 5)) {
        reportsArray.put(validReports[i])
      }
      FileUtils.sendReports(
        "anr_reports",
        reportsArray,
        ReportSendCallback(validReports, 0)
      )
    } catch (th: Throwable) {
      ExceptionGuard.handleThrowable(AnrReportSender::class.java, th)
    }
  }
}
