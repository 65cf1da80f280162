/*
 * Single-method interface whose get supplies a value of type T.
 */
package unnamed;

public interface Supplier2<T> {
  T get();
}
