/*
 * Holds one shared instance, created in the static block with its stack trace replaced by
 * EMPTY_STACK_TRACE.
 */
package unnamed;

public final class StacklessException extends StacklessException2 {
    public static final StacklessException INSTANCE;

    static {
        StacklessException stacklessException = new StacklessException();
        INSTANCE = stacklessException;
        stacklessException.setStackTrace(StacklessException2.EMPTY_STACK_TRACE);
    }
}
