/*
 * Immutable bundle of a nullability, a mutability and two boolean flags describing a type. Every
 * field is final and set once by the constructor.
 */
package types.qualifiers;

public final class TypeQualifiers {
    /**
     * Every field is unset: nullability and mutability are null, and both flags are false.
     */
    public static final TypeQualifiers DEFAULT = new TypeQualifiers(null, false);
    public final Nullability nullability;
    public final Mutability mutability;
    public final boolean forceFlexibility;
    public final boolean definitelyNotNull;

    public TypeQualifiers(Nullability nullability, Mutability mutability, boolean forceFlexibility, boolean definitelyNotNull) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.forceFlexibility = forceFlexibility;
        this.definitelyNotNull = definitelyNotNull;
    }

    /**
     * Shorthand that leaves mutability null and definitelyNotNull false.
     */
    public TypeQualifiers(Nullability nullability, boolean forceFlexibility) {
        this(nullability, null, forceFlexibility, false);
    }
}
