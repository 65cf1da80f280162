/*
 * Unchecked Error carrying a message; code that catches only Exception does not catch it.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ConfigurationError extends Error {
    public ConfigurationError(@NonNull String message) {
        super(message);
    }
}
