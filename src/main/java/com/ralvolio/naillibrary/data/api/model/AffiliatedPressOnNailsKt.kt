/*
 * Adapts an AffiliatedPressOnNails to the AffiliateOffer interface through an anonymous object
 * whose getters read the wrapped record each time they are called.
 */
@file:JvmName("AffiliatedPressOnNailsKt")

package com.ralvolio.naillibrary.data.api.model

import app.model.AffiliateOffer

fun AffiliatedPressOnNails.toAffiliateImage(): AffiliateOffer {
    return object : AffiliateOffer {
        override val affiliateLink: String
            get() = this@toAffiliateImage.url
        override val id: String
            get() = this@toAffiliateImage.image.data.id.toString()
        override val type: String
            get() = this@toAffiliateImage.type
        override val url: String
            get() = this@toAffiliateImage.image.data.attributes.url
    }
}
