package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * An entity that carries a list of annotations.
 */
public interface AnnotationHolder {


	/**
	 * Returns the annotations for this entity.
	 */
	@NotNull
	List<Annotation> getAnnotations();
}
