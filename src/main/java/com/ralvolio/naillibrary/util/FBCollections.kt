/*
 * Holds two collection name constants, reachable without an instance.
 */
package com.ralvolio.naillibrary.util

class FBCollections {
    companion object {
        const val nails = "Nails"
        const val likes = "Likes"
    }
}
