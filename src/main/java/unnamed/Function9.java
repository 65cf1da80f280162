/*
 * Function-style type with nine parameter types and a result type; only R is passed on to
 * ResultCallback5, and it declares no members of its own.
 */
package unnamed;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends ResultCallback5<R> { }
