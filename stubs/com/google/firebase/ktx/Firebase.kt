// Stand-in for Firebase core's Kotlin extensions (not served here): `Firebase` and `initialize`.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

fun Firebase.initialize(context: Context): FirebaseApp = FirebaseApp.initializeApp(context)
