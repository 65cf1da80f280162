/*
 * Binds JavaTypeSystem to java.lang.reflect's Type, Class, Field and Method. It adds the class
 * entries, per-class maps of annotation, field and method information, and a root TypeResolver.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

public interface ReflectionMetadata extends JavaTypeSystem<Type, Class, Field, Method> {

    Iterable<? extends ClassEntry> getEntries();

    Map<Class, ? extends ClassConstructorInfo> getAnnotationsByClass();

    Map<Class, ? extends ClassFieldInfo> getFieldsByClass();

    Map<Class, ? extends CompositeBinding> getMethodsByClass();

    TypeResolver getRootNode();
}
