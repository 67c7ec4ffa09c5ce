// Stand-in for Firestore's DocumentReference (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")

    /** Replaces the document's fields with the map's entries. */
    fun set(data: Any): Task<Void> {
        val fields = HashMap<String, Any?>()
        (data as Map<*, *>).forEach { (key, value) -> fields[key as String] = FieldValue.applyTo(null, value) }
        firestore.documents[path] = fields
        return Tasks.forResult(null)
    }

    /** Updates one field of an existing document; a missing document fails with NOT_FOUND. */
    fun update(field: String, value: Any?): Task<Void> {
        val fields = firestore.documents[path]
            ?: return Tasks.forException(
                FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            )
        synchronized(fields) {
            fields[field] = FieldValue.applyTo(fields[field], value)
        }
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> =
        Tasks.forResult(DocumentSnapshot(id, firestore.documents[path]?.let { HashMap(it) }))
}
