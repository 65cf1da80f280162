/*
 * Joins NamedTypeMapping over reflection types and classes with TypeToClassMap, and adds a factory
 * method for StringConverter instances.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver extends NamedTypeMapping<Type, Class>, TypeToClassMap {

    <V> StringConverter<V> newCache();

}
