/*
 * Abstraction for testing whether an annotation type is present and retrieving that annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationLookup {
    boolean isAnnotationPresent(Class<? extends Annotation> paramClass);

    <A extends Annotation> A getAnnotation(Class<A> paramClass);
}
