/*
 * Holds a technician's title, username, promo flag, images and locations.
 */
package com.ralvolio.naillibrary.data.api.model

data class FeaturedNailTech(
    val title: String,
    val igUsername: String,
    val allowFreePromo: Boolean,
    val images: StrapiImages,
    val locations: List<Location>
)
