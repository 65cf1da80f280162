/*
 * Unchecked exception that carries an optional message and nothing more.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class UnexpectedStateException2 extends RuntimeException {

    public UnexpectedStateException2(@Nullable String message) {
        super(message);
    }
}
