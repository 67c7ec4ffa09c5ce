/*
 * Pairs an image's integer id with attributes that hold its url.
 */
package com.ralvolio.naillibrary.data.api.model

data class StrapiImageItem(
    val id: Int,
    val attributes: StrapiImageAttributes
)
