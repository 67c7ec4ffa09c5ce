// Stand-in for Firestore's FirebaseFirestoreException (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND }
}
