// Stand-in for the Appodeal SDK's initialization callback (see ../Appodeal.kt).
package com.appodeal.ads.initializing

class ApdInitializationError(message: String) : Exception(message)

interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}
