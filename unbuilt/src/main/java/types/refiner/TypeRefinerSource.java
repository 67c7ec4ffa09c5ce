package types.refiner;

/**
 * Supplies a default refiner constant, which is TypeRefinerRegistry.DEFAULT, set when the
 * interface initialises.
 */
public interface TypeRefinerSource {
    public static final DefaultTypeRefiner DEFAULT = createDefault();

    static DefaultTypeRefiner createDefault() {
        // Reading INSTANCE loads TypeRefinerRegistry, which sets its DEFAULT. getClass throws
        // NullPointerException if INSTANCE is null.
        TypeRefinerProvider.INSTANCE.getClass();
        DefaultTypeRefiner defaultTypeRefiner = TypeRefinerRegistry.DEFAULT;
        return defaultTypeRefiner;
    }
}
