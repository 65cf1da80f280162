package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Messages passed to log must be non-null; flushing is a separate call, a no-op unless a logger
 * overrides it.
 */
public interface Logger7 {
    default void flush2() {
    }

    void log(@NotNull String s);
}
