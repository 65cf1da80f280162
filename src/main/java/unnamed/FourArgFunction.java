/*
 * Callback type that takes four arguments and returns a single R.
 */
package unnamed;

public interface FourArgFunction<P1, P2, P3, P4, R> extends ResultCallback5<R> {
	R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
