/*
 * A singleton coroutine scope whose context is always EmptyCoroutineContextNode.INSTANCE, shared
 * by every caller.
 */
package unnamed;

import kotlinx.coroutines.DelicateCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@DelicateCoroutinesApi
public final class GlobalCoroutineScope implements CoroutineScoped {
   @NotNull
   public static final GlobalCoroutineScope INSTANCE = new GlobalCoroutineScope();

   @Override
   @NotNull
   public CoroutineContextNode getCoroutineContext() {
      return EmptyCoroutineContextNode.INSTANCE;
   }
}
