/*
 * Looks up one annotation type on up to two methods and merges what it finds.
 * isAnnotationValueEqual reports whether either method carries the annotation. When both do, it
 * calls getParameterAnnotation only so that the conflict gets reported. getParameterAnnotation
 * returns whichever annotation is present, preferring the first, and passes an
 * AnnotationConflictException to errorHandler when both exist. setErrorHandler must therefore run
 * before any conflict can arise.
 */
package unnamed;

import java.lang.annotation.Annotation;

public abstract class AnnotationResolver<T, C, F, M>
  implements AnnotationReader<T, C, F, M>
{
  public abstract String toDisplayName(M method);
  
  public ResultCallback7 errorHandler;
  
  @Override
  public void setErrorHandler(ResultCallback7 errorHandler)
  {
    // Rejecting null here means the onResult call in getParameterAnnotation has a handler once
    // this setter has run.
    if (errorHandler == null) {
      throw new IllegalArgumentException();
    }
    this.errorHandler = errorHandler;
  }
  
  @Override
  public boolean isAnnotationValueEqual(final Class<? extends Annotation> annotationType, String propertyName, M firstMethod, M secondMethod, Locatable location)
  {
    // Each flag is 1 only when the method is non-null and carries the annotation, so a null method
    // counts as unannotated.
    int i = ((firstMethod != null) && (hasMethodAnnotation(annotationType, firstMethod))) ? 1 : 0;
    int j = ((secondMethod != null) && (hasMethodAnnotation(annotationType, secondMethod))) ? 1 : 0;
    if ((i != 0) && (j != 0)) {
      // called for its duplicate-annotation report
      getParameterAnnotation(annotationType, firstMethod, secondMethod, location);
    }
    // True when either method is annotated: first annotated and second null gives i=1, j=0, so
    // true with no conflict check.
    return (i != 0) || (j != 0);
  }
  
  @Override
  public final <A extends Annotation> A getParameterAnnotation(Class<A> annotationType, M firstMethod, M secondMethod, Locatable location)
  {
    Annotation firstAnnotation = firstMethod == null ? null : getMethodAnnotationOf(annotationType, firstMethod, location);
    Annotation secondAnnotation = secondMethod == null ? null : getMethodAnnotationOf(annotationType, secondMethod, location);
    if (firstAnnotation == null) {
      // Both absent yields null; only the second present yields the second.
      return (A)(secondAnnotation == null ? null : secondAnnotation);
    }
    if (secondAnnotation == null) {
      return (A)firstAnnotation;
    }
    String message = Messages.DUPLICATE_ANNOTATIONS.format(annotationType.getName(), 
        toDisplayName(firstMethod), toDisplayName(secondMethod));
    
    errorHandler.onResult(new AnnotationConflictException(message, firstAnnotation, secondAnnotation));
    // After the conflict is reported, the first method's annotation still wins.
    return (A)firstAnnotation;
  }
}
