package app.firestore.bundle;

/**
 * Which kind of query a bundled query holds.
 */
public enum BundledQueryTypeCase {
    STRUCTURED_QUERY,
    /**
     * QUERYTYPE_NOT_SET is the case when no structured query is held.
     */
    QUERYTYPE_NOT_SET
}
