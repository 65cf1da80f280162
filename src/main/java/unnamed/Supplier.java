/*
 * Generic interface whose only method, get, returns a value of type V.
 */
package unnamed;

public interface Supplier<V> {
	V get();
}
