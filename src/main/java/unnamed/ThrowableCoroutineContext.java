/*
 * CoroutineContext that carries a Throwable next to another context. fold, get, minusKey and plus
 * all return whatever the delegate returns, so element lookups behave exactly as on the delegate.
 * The contexts returned by minusKey and plus come from the delegate alone, so they no longer carry
 * e; it stays reachable only through this object's field.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowableCoroutineContext implements CoroutineContext {
   @JvmField
   @NotNull
   public final Throwable e;
   public final CoroutineContext delegate;

   public ThrowableCoroutineContext(@NotNull Throwable e, @NotNull CoroutineContext delegate) {
      this.e = e;
      this.delegate = delegate;
   }

   @Override
   public <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return this.delegate.fold(initial, operation);
   }

   @Override
   @Nullable
   public <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
      return this.delegate.get(key);
   }

   @NotNull
   @Override
   public CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
      return this.delegate.minusKey(key);
   }

   @NotNull
   @Override
   public CoroutineContext plus(@NotNull CoroutineContext context) {
      return this.delegate.plus(context);
   }
}
