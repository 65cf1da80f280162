/*
 * Specializes LinkedNode to reflection types, passing the mask, name, type and parent unchanged to
 * its constructor.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class ReflectiveTypeResolver extends LinkedNode<Type, Class, Field, Method> {

    public ReflectiveTypeResolver(EnumInfo mask, String name, String type, LinkedNode<Type, Class, Field, Method> parent) {
        super(mask, name, type, parent);
    }

}
