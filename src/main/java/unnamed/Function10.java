/*
 * Generic ten-parameter function type with result R, adding nothing to ResultCallback5.
 */
package unnamed;

public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends ResultCallback5<R> {
}
