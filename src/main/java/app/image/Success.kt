/*
 * Declares the sealed LoadState base and Success, a variant holding one nullable payload.
 */
package app.image

sealed class LoadState

data class Success(
    val data: Any?
): LoadState()
