/*
 * Pairs an affiliate link and its type with one nested image record.
 */
package com.ralvolio.naillibrary.data.api.model

data class AffiliatedPressOnNails(
    val url: String,
    val type: String,
    val image: StrapiImage
)
