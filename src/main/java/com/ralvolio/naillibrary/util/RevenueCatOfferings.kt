/*
 * Holds one offering identifier constant in a companion object.
 */
package com.ralvolio.naillibrary.util

class RevenueCatOfferings {
    companion object {
        const val PRO_ACCESS = "com.ralvolio.naillibrary.proaccess"
    }
}
