/*
 * Kotlin one-argument callback for errors: invoking it casts its argument to Throwable, hands the
 * payload captured at construction to the deliverer, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeliverOnErrorHandler extends Lambda implements Function1 {
   public final ErrorDeliverer deliverer;
   public final Object payload;

   @Override
   public Object invoke(Object obj) {
      // the error itself is not used, the payload is delivered anyway
      Throwable error = (Throwable) obj;
      this.deliverer.deliver(this.payload);

      return Unit.INSTANCE;
   }

   public DeliverOnErrorHandler(ErrorDeliverer deliverer, Object payload) {
      // The Lambda argument is the arity, one, matching Function1.
      super(1);
      this.deliverer = deliverer;
      this.payload = payload;
   }
}
