package types.refiner;

/**
 * Source interface exposing the registry singleton as its INSTANCE constant.
 */
public interface TypeRefinerProvider extends TypeRefinerSource {
    TypeRefinerRegistry INSTANCE = TypeRefinerRegistry.INSTANCE;
}
