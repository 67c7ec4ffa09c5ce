package types.refiner;

import keys.NamedKey;

/**
 * Holds one shared named key constant, created once at class initialisation.
 */
public abstract class TypeRefinerKeys {
    public static final NamedKey KOTLIN_TYPE_REFINER_KEY = new NamedKey("KotlinTypeRefiner", 2);
}
