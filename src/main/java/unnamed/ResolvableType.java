/*
 * Describes a reflected Type through its declaration, owner and raw types, and a resolved flag,
 * with children narrowed to TypeToClassMap entries.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

public interface ResolvableType extends PropertyInfo<Type, Class> {

	PropertyAccessor5 getDeclaration();

	Type getOwnerType();

	Type getRawType();

	boolean isResolved();

	@Override
	Collection<? extends TypeToClassMap> getChildren();
}
