/*
 * Function of three arguments that returns an R, also typed as a ResultCallback5 of R.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> extends ResultCallback5<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
