/*
 * Unchecked exception that carries only a message and no cause.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ValidationRuntimeException extends RuntimeException {

    public ValidationRuntimeException(@NonNull String message) {
        super(message);
    }
}
