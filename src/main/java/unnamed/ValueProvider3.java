/*
 * Supplier of a T value that takes no arguments.
 */
package unnamed;

public interface ValueProvider3<T> {
    T get();
}
