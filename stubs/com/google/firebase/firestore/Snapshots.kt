// Stand-in for Firestore's DocumentSnapshot and QuerySnapshot (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    fun exists(): Boolean = data != null
    fun get(field: String): Any? = data?.get(field)
    /**
     * A field that is not a number gives null here, where Firestore throws.
     */
    fun getLong(field: String): Long? = (data?.get(field) as? Number)?.toLong()
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun size(): Int = documents.size
}
