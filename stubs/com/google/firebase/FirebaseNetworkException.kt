// Stand-in for Firebase core's network-error exception (not served here).
package com.google.firebase

class FirebaseNetworkException(message: String) : Exception(message)
