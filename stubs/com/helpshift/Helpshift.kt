// Stand-in for the Helpshift in-app support SDK (a support service; not rebuilt here). install
// does nothing; a conversation request shows a plain dialog saying that in-app support is not
// available in this build.
package com.helpshift

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AlertDialog

object Helpshift {
    class InitializationException(message: String) : Exception(message)

    @JvmStatic
    fun install(application: Application, config: Map<String, Any>) {}

    @JvmStatic
    fun showConversation(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("Send feedback")
            .setMessage("In-app support is not available in this build.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
