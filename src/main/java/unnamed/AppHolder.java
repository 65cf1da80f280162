/*
 * Holds one shared instance in INSTANCE and has no state or behavior of its own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AppHolder {
    @NotNull
    public static final AppHolder INSTANCE = new AppHolder();
}
