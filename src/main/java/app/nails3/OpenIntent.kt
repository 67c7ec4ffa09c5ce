/*
 * Action result carrying an Android Intent for the caller to handle.
 */
package app.nails3

import android.content.Intent

data class OpenIntent(val intent: Intent) : ActionResult()
