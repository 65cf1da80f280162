/*
 * Immutable pairing of a numeric error value with its non-null description.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ErrorCode {
    public final int value;

    @NotNull
    public final String description;

    public ErrorCode(int value, @NotNull String description) {
        this.value = value;
        this.description = description;
    }
}
