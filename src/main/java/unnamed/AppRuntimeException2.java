/*
 * Unchecked exception that passes its message, and optionally a cause, straight to
 * RuntimeException.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AppRuntimeException2 extends RuntimeException {

    public AppRuntimeException2(@NonNull String message) {
        super(message);
    }

    public AppRuntimeException2(@NonNull String message, @NonNull Exception e) {
        super(message, e);
    }
}
