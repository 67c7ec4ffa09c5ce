/*
 * Handles the upload response for report files: when the response's c is null and its d holds
 * "success" true, every file in validReports is deleted; otherwise none is. Kind 0 runs this
 * inside AnrReportSender's ExceptionGuard checks, and any other kind runs the same steps
 * unguarded.
 */
package app.anr

import com.facebook.q_2
import com.facebook.y_2
import files.FileUtils
import guard.ExceptionGuard
import org.json.JSONException
import reports.CrashReport

class ReportSendCallback(
  val validReports: List<CrashReport>,
  val kind: Int,
) : q_2 {

  override fun a(response: y_2) {
    when (kind) {
      0 -> {
        if (ExceptionGuard.isObjectCrashing(AnrReportSender::class.java)) {
          return
        }
        try {
          if (response.c != null) {
            return
          }
          val jsonObject = response.d
          try {
            // A missing or non-boolean success key throws JSONException, which is swallowed, so
            // the files are kept.
            if (jsonObject?.getBoolean("success") == true) {
              for (report in validReports) {
                FileUtils.deleteFile(report.file)
              }
            }
          } catch (e: JSONException) {}
        } catch (th: Throwable) {
          ExceptionGuard.handleThrowable(AnrReportSender::class.java, th)
        }
      }
      else -> {
        if (response.c != null) {
          return
        }
        val jsonObject = response.d
        try {
          if (jsonObject?.getBoolean("success") == true) {
            for (report in validReports) {
              FileUtils.deleteFile(report.file)
            }
          }
        } catch (e: JSONException) {}
      }
    }
  }
}
