/*
 * Turns an object of type T into its string form through one format method.
 */
package unnamed;

public interface Formatter2<T> {

    String format(T object);
}
