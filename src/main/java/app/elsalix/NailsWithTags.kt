package app.elsalix

/**
 * A nail with every tag linked through NailsTagCrossRef; the Room relation is the one in
 * data.database.entity.relations.
 */
typealias NailsWithTags = com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsWithTags
