/*
 * Kotlin function object that passes each non-null Error it receives to the wrapped callback and
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackAdapter2 extends Lambda implements Function1 {
   public final Function1<Error, Unit> callback;

   @SuppressWarnings("unchecked")
   public ErrorCallbackAdapter2(Function1<? super Error, Unit> callback) {
      super(1);
      // The unchecked cast only drops the wildcard; a callback that accepts any supertype of Error
      // can still take an Error.
      this.callback = (Function1<Error, Unit>) callback;
   }

   @Override
   public Object invoke(Object o) {
      Error it = (Error) o;
      Intrinsics.checkNotNullParameter(it, "it");
      this.callback.invoke(it);
      return Unit.INSTANCE;
   }
}
