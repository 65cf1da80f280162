/*
 * Models a generic array type such as List<String>[] by its component type name and writes it as
 * that component followed by brackets.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class GenericArrayTypeName extends TypeName {
    public final TypeName componentType;

    public GenericArrayTypeName(TypeName componentType) {
        super(new ArrayList());
        Preconditions3.checkNotNull(componentType, "rawType == null");
        this.componentType = componentType;
    }

    public static GenericArrayTypeName fromGenericArrayType(GenericArrayType genericArrayType, Map<Type, TypeVariableName> typeVariables) {
        // Converts the component, such as T for T[], through the shared typeVariables map, then
        // wraps it.
        TypeName componentTypeName = TypeName.fromType(genericArrayType.getGenericComponentType(), typeVariables);
        return new GenericArrayTypeName(componentTypeName);
    }

    @Override
    public CodeWriter emit(CodeWriter out) throws IOException {
        out.emit("$T[]", this.componentType);
        return out;
    }

    @Override
    public TypeName copy() {
        // The copy shares the same componentType instance; only the wrapper is new.
        return new GenericArrayTypeName(this.componentType);
    }
}
