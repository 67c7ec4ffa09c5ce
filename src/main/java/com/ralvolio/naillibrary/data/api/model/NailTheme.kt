/*
 * Holds a titled theme with its images and an integer order.
 */
package com.ralvolio.naillibrary.data.api.model

data class NailTheme(
    val title: String,
    val order: Int,
    val images: StrapiImages
)
