package app.elsalix

/**
 * Composite key: a given nail and tag can be linked once; the Room entity is the one in
 * data.database.entity.relations.
 */
typealias NailsTagCrossRef = com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsTagCrossRef
