package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Messages passed to log must be non-null; flushing is a separate call.
 */
public interface Logger7 {
    void flush2();

    void log(@NotNull String s);
}
