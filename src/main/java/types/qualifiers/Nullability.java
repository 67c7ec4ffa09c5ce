/*
 * Three nullability qualifiers, held by TypeQualifiers.nullability.
 */
package types.qualifiers;

public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL
}
