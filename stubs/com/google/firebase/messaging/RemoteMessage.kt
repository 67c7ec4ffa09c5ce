// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): the data payload and
// the optional notification part (title, body, image URL).
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?, val imageUrl: Uri? = null)
}
