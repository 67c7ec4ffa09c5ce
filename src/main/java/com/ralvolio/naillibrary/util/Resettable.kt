/*
 * Contract for objects that discard their state when reset is called.
 */
package com.ralvolio.naillibrary.util

interface Resettable {
    fun reset()
}
