package app.entity

import java.util.Date

/**
 * The created timestamp defaults to construction time when no value is passed.
 */
data class NailsEntity(
    val nailsId: String,
    val fileName: String,
    val created: Date = Date()
)
