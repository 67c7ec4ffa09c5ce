/*
 * Holds one entitlement identifier constant in a companion object.
 */
package com.ralvolio.naillibrary.util

class RevenueCatEntitlements {
    companion object {
        const val PRO_ACCESS = "proaccess"
    }
}
