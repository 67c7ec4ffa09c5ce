package types.refiner;

/**
 * Holds the registry singleton and one shared default refiner instance.
 */
public final class TypeRefinerRegistry {
    public static final TypeRefinerRegistry INSTANCE = new TypeRefinerRegistry();
    public static final DefaultTypeRefiner DEFAULT = new DefaultTypeRefiner();
}
