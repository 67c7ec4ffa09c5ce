/*
 * LoadState variant that carries one nullable payload of any type.
 */
package app.image

data class Failure(
    val data: Any?
): LoadState()
