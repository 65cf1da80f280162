/*
 * Joins XmlPropertyInfo over Type and Class with TypeSourceResolver, and narrows getSource to
 * return a ResolvableType.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeSource extends XmlPropertyInfo<Type, Class>, TypeSourceResolver {
    @Override
    ResolvableType getSource();
}
