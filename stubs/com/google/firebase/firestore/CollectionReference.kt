// Stand-in for Firestore's CollectionReference (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    /** A new document with a generated id, stored on its first set(). */
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")

    /** The documents directly in this collection. */
    fun get(): Task<QuerySnapshot> {
        val prefix = "$path/"
        val docs = firestore.documents.entries
            .filter { it.key.startsWith(prefix) && !it.key.removePrefix(prefix).contains('/') }
            .sortedBy { it.key }
            .map { DocumentSnapshot(it.key.removePrefix(prefix), HashMap(it.value)) }
        return Tasks.forResult(QuerySnapshot(docs))
    }
}
