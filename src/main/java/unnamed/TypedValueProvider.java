/*
 * Locatable element that reports whether it is enabled and exposes a type T.
 */
package unnamed;

public interface TypedValueProvider<T, C> extends Locatable {
    boolean isEnabled();
    T getType();

}
