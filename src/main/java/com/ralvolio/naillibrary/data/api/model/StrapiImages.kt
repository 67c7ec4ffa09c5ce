/*
 * Holds a list of image items and turns one item into an IdentifiedLink carrying its id as text
 * and its attributes' url.
 */
package com.ralvolio.naillibrary.data.api.model

import app.model.IdentifiedLink

data class StrapiImages(
    val data: List<StrapiImageItem>
)

fun StrapiImageItem.toImage(): IdentifiedLink {
    val imageId = this.id.toString()

    return object : IdentifiedLink {
        override val id: String
            get() = imageId

        override val url: String
            get() = this@toImage.attributes.url
    }
}
