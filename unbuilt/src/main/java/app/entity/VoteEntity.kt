package app.entity

import java.util.Date

/**
 * created defaults to construction time; unableToDownload defaults to false unless set.
 */
data class VoteEntity(
    val nailsId: String,
    val liked: Boolean,
    val created: Date = Date(),
    val unableToDownload: Boolean = false
)
