/*
 * A UI effect carrying a ready chooser intent to share.
 */
package app.nails4

import android.content.Intent

class ShareIntentEffect(
    val intent: Intent
) : UiEffect()
