package app.entity

/**
 * Plain value holder; equality compares both tagId and title.
 */
data class TagEntity(
    val tagId: Int,
    val title: String
)
