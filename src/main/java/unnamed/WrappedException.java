package unnamed;

/**
 * Checked exception that carries either a message or a cause.
 */
public final class WrappedException extends Exception {

	/**
	 * Instantiates a new wrapped exception with the specified {@code message}.
	 *
	 * @param message
	 *
	 * The exception's message.
	 */
	public WrappedException(String message) {
		super(message);
	}

	/**
	 * Instantiates a new wrapped exception with the specified {@code cause}.
	 *
	 * @param cause
	 *
	 * The exception's cause.
	 */
	public WrappedException(final Throwable cause) {
		super(cause);
	}
}
