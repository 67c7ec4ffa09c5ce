package app.firestore.bundle;

/**
 * Which kind of element a bundle element holds.
 */
public enum BundleElementCase {
    /**
     * ELEMENTTYPE_NOT_SET covers an element holding none of the four kinds.
     */
    METADATA,
    NAMED_QUERY,
    DOCUMENT_METADATA,
    DOCUMENT,
    ELEMENTTYPE_NOT_SET
}
