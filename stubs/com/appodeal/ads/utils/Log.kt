// Stand-in for the Appodeal SDK's log-level setting (see ../Appodeal.kt).
package com.appodeal.ads.utils

object Log {
    enum class LogLevel { none, debug, verbose }
}
