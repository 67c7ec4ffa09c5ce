/*
 * Wraps Firebase anonymous sign-in in a separate Task that fails with the sign-in error when there
 * is one and otherwise completes with the sign-in result.
 */
package app.util

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

object AuthHelper {

    val auth = FirebaseAuth.getInstance()

    fun signInAnonymously(): Task<Any> {
        val tcs = TaskCompletionSource<Any>()
        auth.signInAnonymously()
            .addOnCompleteListener { task ->
                task.exception?.let { tcs.setException(it) } ?: tcs.setResult(task.result)
            }
        return tcs.task
    }
}
