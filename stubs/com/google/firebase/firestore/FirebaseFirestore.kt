// Stand-in for Cloud Firestore (not served here): an in-process document store. Documents live in
// memory under their slash-separated paths ("Nails/<id>/weight_shards/0"); writes apply at once
// and answer with completed play-services Tasks, whose listeners run as the real ones do (on the
// main thread unless an executor is given). The local content server seeds the weight shards.
package com.google.firebase.firestore

import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore private constructor() {

    internal val documents = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
