/*
 * Exposes the processor count, read once at class load, and a property lookup that returns null
 * when the security manager denies access.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemProperties {
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();

    @Nullable
    public static final String getSystemProperty(@NotNull String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException ignored) {
            return null;
        }
    }
}
