/*
 * When the garbage collector finalizes this object, it passes the result through
 * BasePendingResult.zaj and then zal before the superclass finalizer runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultFinalizer
{
   public final BasePendingResult result;

   public PendingResultFinalizer(BasePendingResult result)
   {
      this.result = result;
   }

   @Override
   public final void finalize() throws Throwable
   {
      // Finalization runs on the collector's schedule, which may be late or not at all.
      BasePendingResult.zal(BasePendingResult.zaj(result));
      super.finalize();
   }
}
