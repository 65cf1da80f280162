/*
 * Combines ReflectedCallable and AnnotationHolder under one generic type and adds no members of
 * its own.
 */
package unnamed;

public interface TypedCallback<T> extends ReflectedCallable, AnnotationHolder {

}
