package unnamed;

/**
 * Gives the identity of a component object (see ActivityKeyCreator).
 */
public interface IdentityProvider<T> {
    ComponentIdentity identify(Object object);
}
