package types.refiner;

/**
 * Shared single instance of a TypeRefinerBase subclass that adds no members.
 */
public final class ClassicTypeRefiner extends TypeRefinerBase {
    public static final ClassicTypeRefiner INSTANCE = new ClassicTypeRefiner();
}
