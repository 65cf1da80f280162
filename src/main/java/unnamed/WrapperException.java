/*
 * Unchecked exception that requires both a message and a cause, passed unchanged to
 * RuntimeException.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class WrapperException extends RuntimeException {
    public WrapperException(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
    }
}
