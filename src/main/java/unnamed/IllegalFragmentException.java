package unnamed;

/**
 * Thrown when a fragment is attached to a host that does not implement the listener it calls.
 */
public class IllegalFragmentException extends RuntimeException {

	/**
	 * Creates the exception with the given error message.
	 *
	 * @param message The error message.
	 */
	public IllegalFragmentException(String message) {
		super(message);
	}
}
