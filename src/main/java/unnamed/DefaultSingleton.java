/*
 * Holds one shared instance that has no state or behaviour of its own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultSingleton {

    @NotNull
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
