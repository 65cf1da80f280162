package unnamed;

/**
 * A factory; DefaultFactory.INSTANCE is the default one.
 */
public interface Factory {
}
