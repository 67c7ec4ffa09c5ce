/*
 * A linked item that also carries an affiliate link and a type string.
 */
package app.model

interface AffiliateOffer : IdentifiedLink {
    val affiliateLink: String

    val type: String
}
