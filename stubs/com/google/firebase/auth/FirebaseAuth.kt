// Stand-in for Firebase Authentication (not served here; a sign-in service): there is no sign-in
// server, so anonymous sign-in ends in an error and there is no current user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? = null

    fun signInAnonymously(): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("Sign-in is not available here"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

interface AuthResult

abstract class FirebaseUser {
    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}

class GetTokenResult(val token: String?)

class FirebaseAuthException(message: String) : Exception(message)
