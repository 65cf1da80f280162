/*
 * A checked exception that carries only a message.
 */
package unnamed;

public class ValidationException3 extends Exception {
	public ValidationException3(String message) {
		super(message);
	}
}
