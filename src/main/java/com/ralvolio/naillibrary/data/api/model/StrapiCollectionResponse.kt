/*
 * Wraps a response's list of StrapiItem entries, generic over T.
 */
package com.ralvolio.naillibrary.data.api.model

data class StrapiCollectionResponse<T>(
    val data: List<StrapiItem<T>>
)
