/*
 * Cancellation signal with a fixed message and an empty stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class ScopedFlowChildCancellationException extends CancellationException {
    public ScopedFlowChildCancellationException() {
        super("Child of the scoped flow was cancelled");
    }

    @NotNull
    @Override
    public Throwable fillInStackTrace() {
        // Throwable's constructor calls fillInStackTrace, so every instance skips stack capture
        // and carries an empty trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

}
