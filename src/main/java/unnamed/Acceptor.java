/*
 * Single-method callback that is handed one Change built from four type arguments.
 */
package unnamed;

public interface Acceptor<T, C, F, M> {
    void accept(Change<T, C, F, M> change);
}
