/*
 * Generic type description exposing a name and a raw type, with annotation lookup.
 */
package unnamed;

public interface TypeDescriptor<T,C,F,M> extends k38, AnnotationLookup {

    String getName();
    T getRawType();
}
