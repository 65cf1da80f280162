package unnamed;

import com.sun.istack.Nullable;

import java.lang.annotation.Annotation;

/**
 * Reads annotations from classes, fields and methods.
 *
 * @param <T>
 *      the representation of a type.
 * @param <C>
 *      the representation of a class.
 * @param <F>
 *      the representation of a field.
 * @param <M>
 *      the representation of a method.
 */
public interface AnnotationReader<T,C,F,M> {
    /**
     * Gets all the annotations on the method.
     *
     */
    Annotation[] getMethodAnnotations(M method, Locatable srcPos);

    /**
     * Gets the specified annotation on the method.
     *
     */
    <A extends Annotation> A getMethodAnnotationOf(Class<A> annotation, M method, Locatable srcPos);

    /**
     * Checks for the presence of an annotation.
     */
    boolean hasMethodAnnotation(Class<? extends Annotation> annotation, M method);

    /**
     * Gets all the annotations on the field.
     */
    Annotation[] getFieldAnnotations(F field, Locatable srcPos);

    /**
     * Gets the specified annotation on the field.
     */
    <A extends Annotation> A getFieldAnnotationOf(Class<A> annotation, F field, Locatable srcPos);

    /**
     * Checks for the presence of an annotation.
     */
    boolean hasFieldAnnotation(Class<? extends Annotation> annotation, F field);

    /**
     * Gets the specified annotation on the class, or null if the annotation is not present.
     */
    @Nullable
    <A extends Annotation> A getClassAnnotation(Class<A> annotation, C clazz, Locatable srcPos);

    /**
     * Checks for the presence of an annotation on the class.
     *
     */
    boolean hasClassAnnotation(C clazz, Class<? extends Annotation> annotation);

    /**
     * Returns the array value of the named annotation property.
     *
     */
    T[] getAnnotationArrayValue(Annotation a, String name);

    /**
     * Returns the value of the named annotation property.
     *
     */
    T getAnnotationValue(Annotation a, String name);

    /**
     * Checks the named annotation property.
     *
     */
    boolean isAnnotationValueEqual(Class<? extends Annotation> annotation, String propertyName, M method, M parameter, Locatable locatable);

    /**
     * Sets the error handler to be notified when an error goes through this reader.
     */
    void setErrorHandler(ResultCallback7 errorHandler);


    <A extends Annotation> A getParameterAnnotation(Class<A> annoType, M method, M parameter, Locatable srcPos);

    /**
     * Returns null when the annotation is absent, like getClassAnnotation.
     */
    @Nullable <A extends Annotation> A getClassAnnotationOrNull(Class<A> annoType, C clazz, Locatable srcPos);
}
