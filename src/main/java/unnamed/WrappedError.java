/*
 * A subclass of Error that passes its message and cause straight to Error.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class WrappedError extends Error {
    public WrappedError(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
    }
}
