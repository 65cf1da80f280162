/*
 * Wraps any Throwable as an AppException by passing it unchanged to the superclass constructor.
 */
package unnamed;

public class ErrorWrapperException extends AppException {

	public ErrorWrapperException(Throwable ex){
		super(ex);
	}
}
