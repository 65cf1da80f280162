/*
 * Joins ResponseListener<T> and Cancelable into one type, adding no members of its own.
 */
package unnamed;

public interface TypedResponseSource<T> extends ResponseListener<T>, Cancelable {
}
