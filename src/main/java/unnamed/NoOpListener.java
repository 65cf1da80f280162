/*
 * OperationListener has no abstract methods, so this empty class satisfies it.
 */
package unnamed;

public class NoOpListener implements OperationListener {}
