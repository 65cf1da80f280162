/*
 * Unchecked exception built on BaseRuntimeException, with constructors for a message, a message
 * and a cause, or a cause alone.
 */
package unnamed;

public final class RemoteServiceException extends BaseRuntimeException {

	public static final long serialVersionUID = 1L;

	public RemoteServiceException(String message) {
		super(message);
	}

	public RemoteServiceException(String message, Throwable t) {
		super(message, t);
	}

	public RemoteServiceException(Throwable t) {
		super(t);
	}
	
}
