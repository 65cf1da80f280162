/*
 * A TypedValueProvider with its two type parameters fixed to Type and Class.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeToClassMap
        extends TypedValueProvider<Type, Class> {}
