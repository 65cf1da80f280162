/*
 * Class with no state, whose single shared instance is INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyHolder3 {
   @NotNull
   public static final EmptyHolder3 INSTANCE = new EmptyHolder3();
}
