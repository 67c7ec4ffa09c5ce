/*
 * Two mutability qualifiers, read-only and mutable, held by TypeQualifiers.mutability.
 */
package types.qualifiers;

public enum Mutability {
    READ_ONLY,
    MUTABLE
}
