/*
 * Declares a one-argument function that is also a ResultCallback5 for its result type.
 */
package unnamed;

public interface Invocable<P1, R> extends ResultCallback5<R> {
    R invoke(P1 param1);
}
