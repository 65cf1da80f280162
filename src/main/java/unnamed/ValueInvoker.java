/*
 * Kotlin function that holds one value and, given a Function1, calls it with that value and
 * returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueInvoker extends Lambda implements Function1 {
   @Override
   public Object invoke(Object it) {
      // An argument that is not a Function1 throws ClassCastException.
      Function1 function = (Function1) it;
      return function.invoke(this.value);
   }

   public final Object value;

   public ValueInvoker(Object value) {
      super(1);
      this.value = value;
   }
}
