/*
 * The id and picture URL that the history list and the viewer load images from.
 */
package app.model

interface IdentifiedLink {
    val id: String

    val url: String
}
