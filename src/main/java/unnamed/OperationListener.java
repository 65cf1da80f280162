package unnamed;

/**
 * Listener of an operation's outcome; it declares no abstract methods, so an implementation keeps every default.
 */
public interface OperationListener {
}
