/*
 * A generic interface with type parameter R that declares no methods.
 */
package unnamed;

public interface ResultCallback5<R> {

}
