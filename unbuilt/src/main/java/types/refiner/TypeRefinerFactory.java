package types.refiner;

import model.TypeMarker;
import types.ResolvedType;

/**
 * Abstract base whose one method turns a type marker into a resolved type.
 */
public abstract class TypeRefinerFactory {
    public abstract ResolvedType refineType(TypeMarker type);
}
