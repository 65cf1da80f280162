package unnamed;

import java.io.IOException;

/**
 * An IOException subtype, so handlers catching IOException also catch it.
 */
public class ExtractionException extends IOException {

	/**
	 * Creates the exception with the given error message.
	 *
	 * @param message The error message.
	 */
	public ExtractionException(String message) {
		super(message);
	}
}
