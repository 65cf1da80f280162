/*
 * A shared one-argument Kotlin function that logs the given value as a recursive type whose
 * resolution is being canceled, and then returns Unit.
 */
package unnamed;

import android.databinding.tool.util.L;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecursiveTypeCanceller extends Lambda implements Function1
{
   public static final RecursiveTypeCanceller INSTANCE = new RecursiveTypeCanceller();

   public RecursiveTypeCanceller()
   {
      super(1);
   }

   @Override
   public Object invoke(Object it)
   {
      // A null argument throws here, before anything is logged.
      Intrinsics.checkNotNullParameter(it, "it");
      L.a("found recursive type, canceling resolution: %s", new Object[]{it});
      return Unit.INSTANCE;
   }
}
