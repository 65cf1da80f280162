package unnamed;

/**
 * Makes the executors of a component; ServiceHolder2 keeps the one in use.
 */
public interface ExecutorFactory {
}
