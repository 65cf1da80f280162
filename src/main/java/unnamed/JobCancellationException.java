/*
 * Signals cancellation of a coroutine job, carrying the job itself and an optional cause. Equality
 * and hashing are based on the values of the message, the job and the cause, and no stack trace is
 * captured.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class JobCancellationException extends CancellationException {
    @JvmField
    @NotNull
    public final transient CoroutineJob job;

    public JobCancellationException(@NotNull String message, @Nullable Throwable cause, @NotNull CoroutineJob job) {
        super(message);
        this.job = job;
        // The cause is set only when non-null; super(message) leaves it unset, so this single
        // initCause call is allowed.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof JobCancellationException) {
            JobCancellationException exception = (JobCancellationException) other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances without a cause can
            // still match.
            if (Intrinsics.areEqual(exception.getMessage(), getMessage())
                    && Intrinsics.areEqual(exception.job, job)
                    && Intrinsics.areEqual(exception.getCause(), getCause())) {
                return true;
            }
        }
        return false;
    }

    // No stack trace is collected for this exception
    @Override
    @NotNull
    public Throwable fillInStackTrace() {
        // The Throwable constructor calls this method, so the trace is empty from the moment of
        // creation.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        // A null message throws NullPointerException here.
        Intrinsics.checkNotNull(message);
        // Combines the fields as (message * 31 + job) * 31 + cause, using 0 for a missing cause,
        // which keeps it consistent with equals.
        int result = message.hashCode() * 31;
        result = (job.hashCode() + result) * 31;
        Throwable cause = getCause();
        return result + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Appends the job after the usual class name and message.
        return super.toString() + "; job=" + job;
    }
}
