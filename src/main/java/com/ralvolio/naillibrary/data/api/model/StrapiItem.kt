/*
 * Pairs an integer id with an attributes payload of any type T.
 */
package com.ralvolio.naillibrary.data.api.model

data class StrapiItem<T>(
    val id: Int,
    val attributes: T
)
