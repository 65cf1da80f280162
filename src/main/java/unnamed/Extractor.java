/*
 * Single-method contract that produces a T from a DependencyResolver.
 */
package unnamed;

public interface Extractor<T> {
	
	T extract(DependencyResolver resolver);
}
