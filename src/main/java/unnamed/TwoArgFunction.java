/*
 * Generic two-argument function that is also a ResultCallback5 of its result type.
 */
package unnamed;

public interface TwoArgFunction<T, U, R> extends ResultCallback5<R> {
    R invoke(T t, U u);
}
