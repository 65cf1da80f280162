/*
 * Holds a single eagerly created shared instance and nothing else.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder {
   @NotNull
   public static final SingletonHolder INSTANCE = new SingletonHolder();
}
