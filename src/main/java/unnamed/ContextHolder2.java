/*
 * Holds one Android Context, set once at construction and never reassigned.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ContextHolder2 {
   @NotNull
   public final Context ctx;

   public ContextHolder2(@NotNull Context ctx) {
      this.ctx = ctx;
   }
}
