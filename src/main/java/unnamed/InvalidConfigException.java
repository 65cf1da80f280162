/*
 * Unchecked exception that carries a caller-supplied, non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;

public class InvalidConfigException extends RuntimeException {

    public InvalidConfigException(@NonNull String message) {
        super(message);
    }
}
