package unnamed;

/**
 * Represents a hexFunction that accepts six arguments and produces a result.
 *
 * @param <P1> the type of the first argument to the hexFunction
 * @param <P2> the type of the second argument to the hexFunction
 * @param <P3> the type of the third argument to the hexFunction
 * @param <P4> the type of the fourth argument to the hexFunction
 * @param <P5> the type of the fifth argument to the hexFunction
 * @param <P6> the type of the sixth argument to the hexFunction
 * @param <R>  the type of the result of the hexFunction
 */
public interface HexFunction<P1, P2, P3, P4, P5, P6, R> extends ResultCallback5<R> {
}
