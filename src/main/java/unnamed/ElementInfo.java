package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;

import javax.xml.namespace.QName;

public final class ElementInfo {
    public Annotation[] annotations;
    public QName tagName;
    public Type type;

    /**
     * Returns the first annotation whose type is exactly the given class.
     *
     * @param expectedType the annotation class to look for
     * @return the matching annotation, or null in case no annotation with the given type was found
     */
    public <A extends Annotation> A getAnnotation(Class<A> expectedType) {
        // annotations must be non-null. Only an exact annotationType() identity match counts.
        for (Annotation a : annotations) {
            if (a.annotationType() == expectedType) {
                return expectedType.cast(a);
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != ElementInfo.class) return false;
        ElementInfo it = (ElementInfo) obj;
        // tagName and type must be non-null here and in hashCode. Arrays.equals compares
        // annotations position by position, so order matters.
        return Arrays.equals(annotations, it.annotations) &&
            tagName.equals(it.tagName) &&
            type.equals(it.type);
    }

    @Override
    public int hashCode() {
        return (tagName.hashCode() * 31 + type.hashCode()) * 31 + Arrays.hashCode(annotations);
    }
}
