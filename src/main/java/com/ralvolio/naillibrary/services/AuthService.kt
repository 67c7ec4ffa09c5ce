/*
 * Signs in anonymously with Firebase, then forces a fresh ID token for the signed-in user, and
 * wraps both callback steps in one Task. That Task completes with the token string or with the
 * exception from whichever step failed.
 */
package com.ralvolio.naillibrary.services

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

object AuthService {

    private val auth = FirebaseAuth.getInstance()

    fun getToken(): Task<String?> {
        val tokenSource = TaskCompletionSource<String?>()
        auth.signInAnonymously().addOnCompleteListener { authResult ->
            if (authResult.isSuccessful) {
                auth.currentUser?.getIdToken(true)?.addOnCompleteListener { tokenResult ->
                    if (tokenResult.isSuccessful) {
                        tokenSource.setResult(tokenResult.result.token)
                    } else {
                        tokenResult.exception?.let { tokenSource.setException(it) }
                    }
                } ?: tokenSource.setException(Exception("Failed to get token"))
            } else {
                authResult.exception?.let { tokenSource.setException(it) }
            }
        }
        return tokenSource.task
    }
}
