package unnamed;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Exposes the set of types of a property.
 */
public interface JaxbTypeInfo extends ElementProperty<Type,Class>, ResolvableType {
    /**
     * Gets the types of this property.
     */
    List<? extends TypeSource> getTypes();
}
