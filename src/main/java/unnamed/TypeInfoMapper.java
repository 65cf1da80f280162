/*
 * Reflection-backed type mapper: it builds on BaseTypeMapper with the ReflectionSupport navigator
 * and the LEAVES policy, then exposes the base class's stored collections through the
 * ReflectionMetadata interface. Each accessor returns an inherited field narrowed by a cast
 * through a raw Map or Iterable, so the compiler does not check element types. The lookup methods
 * cast their Object argument to Class or Type before delegating to the superclass.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

import javax.xml.namespace.QName;

public final class TypeInfoMapper extends BaseTypeMapper implements ReflectionMetadata {
    public TypeInfoMapper(AnnotationReader<Type, Class, Field, Method> annotationReader) {
        super(ReflectionSupport.NAVIGATOR, annotationReader, LeafPolicy.LEAVES);
    }

    @Override
    public Map<Class, ArrayInfo> getFieldsByClass() {
        // Returns the inherited arrays map, whatever the method name says.
        return (Map<Class, ArrayInfo>) (Map) arrays;
    }

    @Override
    public Map<Class, EnumInfo<?, ?>> getMethodsByClass() {
        // Returns the inherited enums map.
        return (Map<Class, EnumInfo<?, ?>>) (Map) enums;
    }

    @Override
    public TypeResolver getRootNode() {
        return (TypeResolver) anyType;
    }

    @Override
    public Iterable<ElementInfo2> getEntries() {
        return (Iterable<ElementInfo2>) (Iterable) allElements;
    }

    @Override
    public Map<Class, BeanInfo> getAnnotationsByClass() {
        // Returns the inherited beansView map.
        return (Map<Class, BeanInfo>) (Map) beansView;
    }

    @Override
    public TypeInfo getDefaultVisibility() {
        // Returns the shared TypeMappingAdapter instance on every call.
        return TypeMappingAdapter.instance;
    }

    @Override
    public TypeInfo getAnyTypeInfoFor(Object obj) {
        // An argument that is not a Class throws ClassCastException here; the same holds for the
        // Type cast in getTypeInfoFor.
        return (TypeResolver) super.getAnyTypeInfoFor((Class)obj);
    }

    @Override
    public ElementInfoBase getElementInfo(Object obj, QName element) {
        return (ElementInfo2) super.getElementInfo((Class)obj, element);
    }

    @Override
    public Map getElementMappings(Object scope) {
        // Returns the map stored under the null key of elementMappings.
        return elementMappings.get(null);
    }

    @Override
    public TypeInfo getTypeInfoFor(Object type) {
        return (TypeResolver) super.getTypeInfoFor((Type) type);
    }
}
