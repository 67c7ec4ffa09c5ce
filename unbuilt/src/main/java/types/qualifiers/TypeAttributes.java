/*
 * Immutable holder grouping a type marker for annotations, a resolution mode and a type parameter.
 * All three fields are final and set once by the constructor.
 */
package types.qualifiers;

import model.TypeMarker;
import model.TypeParameter;
import resolution.ResolutionMode;

public final class TypeAttributes {
    public final TypeMarker annotations;
    public final ResolutionMode mode;
    public final TypeParameter typeParameter;

    public TypeAttributes(TypeMarker annotations, ResolutionMode mode, TypeParameter typeParameter) {
        this.annotations = annotations;
        this.mode = mode;
        this.typeParameter = typeParameter;
    }
}
