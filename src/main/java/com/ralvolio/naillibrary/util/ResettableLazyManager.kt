/*
 * Tracks delegates as they are first read; reset resets each one and empties the list under one
 * lock, so each re-registers on its next read.
 */
package com.ralvolio.naillibrary.util

import java.util.LinkedList

class ResettableLazyManager {
    val managedDelegates = LinkedList<Resettable>()

    fun register(managed: Resettable) {
        synchronized(managedDelegates) {
            managedDelegates.add(managed)
        }
    }

    fun reset() {
        synchronized(managedDelegates) {
            managedDelegates.forEach(Resettable::reset)
            managedDelegates.clear()
        }
    }
}
