/*
 * Binds AnnotationReader to the standard java.lang.reflect type, class, field and method types.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public interface ReflectionMembers extends AnnotationReader<Type, Class, Field, Method> {
}
