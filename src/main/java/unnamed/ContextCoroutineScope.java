/*
 * Immutable scope that exposes one coroutine context node. The constructor stores it, the getter
 * returns it unchanged, and toString embeds its text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ContextCoroutineScope implements CoroutineScoped {
   @NotNull
   public final CoroutineContextNode coroutineContext;

   @Override
   @NotNull
   public CoroutineContextNode getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   @NotNull
   public String toString() {
      return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
   }

   public ContextCoroutineScope(@NotNull CoroutineContextNode coroutineContext) {

      this.coroutineContext = coroutineContext;
   }
}
