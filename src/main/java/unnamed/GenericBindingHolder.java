/*
 * Empty abstract base with two type parameters and no members.
 */
package unnamed;

public abstract class GenericBindingHolder<T, B> {
}
