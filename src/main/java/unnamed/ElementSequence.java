/*
 * Joins element iteration with coroutine scoping under one interface, adding no members.
 */
package unnamed;

public interface ElementSequence<E> extends ElementIterable2<E>, CoroutineScoped {
}
