package unnamed;

/**
 * One change carrying four type parameters, handed to an Acceptor.
 */
public interface Change<T, C, F, M> {
}
