/*
 * An abstract pair of operations giving keys of type T a custom equality and hash. Equal keys must
 * yield equal hashKey values.
 */
package unnamed;

public abstract class KeyComparator<T> {
    public KeyComparator() {
    }

    public abstract boolean areEqual(T first, T second);

    public abstract int hashKey(T key);
}
