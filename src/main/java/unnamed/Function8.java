/*
 * Generic callback interface with eight parameter types that adds nothing to ResultCallback5.
 */
package unnamed;

public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8,R> extends ResultCallback5<R> {
}
