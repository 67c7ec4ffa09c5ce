/*
 * Three flexibility bounds: flexible lower, flexible upper, or inflexible.
 */
package types.qualifiers;

public enum FlexibilityBound {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
