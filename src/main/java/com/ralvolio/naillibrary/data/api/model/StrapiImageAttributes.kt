/*
 * Holds only the image url, which the affiliate offer adapter reads.
 */
package com.ralvolio.naillibrary.data.api.model

data class StrapiImageAttributes(
    val url: String
)
