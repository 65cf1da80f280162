/*
 * ResultCallback5 with seven extra type parameters, declaring no methods of its own.
 */
package unnamed;

public interface SevenParamCallback<P1, P2, P3, P4, P5, P6, P7, R> extends ResultCallback5<R> {}
