/*
 * Wraps exactly one image item under a data field.
 */
package com.ralvolio.naillibrary.data.api.model

data class StrapiImage(
    val data: StrapiImageItem
)
