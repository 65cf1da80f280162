/*
 * Reads annotations through plain Java reflection over Class, Field and Method objects passed in
 * as Object. Every single-annotation lookup and the array lookups for fields and methods route
 * their results through AnnotationProxyHandler.wrap together with the caller's LocationProvider.
 * Package annotations are memoized in packageCache, keyed first by annotation type and then by
 * package. Value readers call the named annotation member reflectively and turn the checked
 * reflection exceptions into unchecked errors.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class CachedAnnotationReader extends AnnotationResolver implements ReflectionMembers {


    /**
     * Map used by <code>getPackageAnnotation</code>.
     */
    public final Map<Class<? extends Annotation>, Map<Package, Annotation>> packageCache = new HashMap<>();

    @Override
    public Object[] getArrayValue(Annotation a, String methodName) {
        // The member's result is cast to Class[], so this works only for annotation members that
        // return a Class array. Any other return type fails with ClassCastException.
        try {
            Method method = a.annotationType().getMethod(methodName);
            return (Class[]) method.invoke(a);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        } catch (InvocationTargetException e) {
            throw new InternalError(e.getMessage());
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Annotation getPackageAnnotation(Class annotation, Object object, LocationProvider locatable) {
        // The object must be a Class. A class with no Package returns null and leaves the cache
        // unchanged.
        Package pkg = ((Class<?>) object).getPackage();
        if (pkg == null) {
            return null;
        }

        // The inner map for this annotation type is created on first use and kept in packageCache.
        Map<Package, Annotation> map = packageCache.get(annotation);
        if (map == null) {
            map = new HashMap<>();
            packageCache.put(annotation, map);
        }

        Annotation ann;
        // containsKey is used rather than a null check on get, so an entry stored as null still
        // counts as cached and is not looked up again.
        if (!map.containsKey(pkg)) {

            ann = pkg.getAnnotation(annotation);
            // The wrapped annotation is what gets cached, so a later hit returns it with the
            // locatable from the first call, not the current one.
            ann = AnnotationProxyHandler.wrap(ann, locatable);
            map.put(pkg, ann);
        } else {
            ann = map.get(pkg);
        }

        return ann;
    }

    @Override
    public boolean isClassAnnotated(Object clasz, Class annotation) {
        return ((Class) clasz).isAnnotationPresent((Class<Annotation>) annotation);
    }

    @Override
    public Annotation[] getFieldAnnotations(Object field, LocationProvider locatable) {
        Annotation[] annotations = ((Field) field).getAnnotations();
        // Each element is replaced in place by its wrapped form before the array is returned.
        for (int i = 0; i < annotations.length; i++) {
            annotations[i] = AnnotationProxyHandler.wrap(annotations[i], locatable);
        }
        return annotations;
    }

    @Override
    public Annotation getFieldAnnotation(Class annotation, Object field, LocationProvider locatable) {
        return AnnotationProxyHandler.wrap(((Field) field).getAnnotation(annotation), locatable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isMethodAnnotated(Class annotation, Object method) {
        return ((Method) method).isAnnotationPresent(annotation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isFieldAnnotated(Class annotation, Object field) {
        return ((Field) field).isAnnotationPresent(annotation);
    }

    @Override
    public Object getValue(Annotation a, String methodName) {
        try {
            Method method = a.annotationType().getMethod(methodName);
            // Like getArrayValue, this casts to Class and suits only Class-valued members. A
            // failure inside the member is reported through the CLASS_NOT_FOUND message with the
            // annotation type.
            return ((Class) method.invoke(a));
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        } catch (InvocationTargetException e) {
            throw new InternalError(ResourceMessages.CLASS_NOT_FOUND.format(
                                    a.annotationType(), e.getMessage()
                                    ));
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.getMessage());
        }
    }

    @Override
    public Annotation[] getMethodAnnotations(Object method, LocationProvider locatable) {
        Annotation[] annotations = ((Method) method).getAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            annotations[i] = AnnotationProxyHandler.wrap(annotations[i], locatable);
        }
        return annotations;
    }

    @Override
    public Annotation getMethodAnnotation(Class annotation, Object method, LocationProvider locatable) {
        return AnnotationProxyHandler.wrap(((Method) method).getAnnotation(annotation), locatable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Annotation getClassAnnotation(Class annotation, Object clasz, LocationProvider locatable) {
        return AnnotationProxyHandler.wrap(((Class) clasz).getAnnotation(annotation), locatable);
    }

    @Override
    public String getMemberName(Object member) {
        // The member must be a Method. The result is the declaring class's binary name, '#', and
        // the method name, e.g. a.B#run.
        return ((Method) member).getDeclaringClass().getName() + '#' + ((Method) member).getName();
    }
}
