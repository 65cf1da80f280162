/*
 * Predicate for FpsRange values: true when the range pins one frame rate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsSingleValueRange extends Lambda implements Function1 {
   public static final IsSingleValueRange INSTANCE = new IsSingleValueRange();

   public IsSingleValueRange() {
      super(1);
   }

   @Override
   public Object invoke(Object obj) {
      FpsRange it = (FpsRange)obj;
      Intrinsics.checkParameterIsNotNull(it, "it");
      // For example, 30 to 30 gives true and 15 to 30 gives false. A null argument throws.
      return it.max == it.min;
   }
}
