/*
 * Value-style holder for one nullable SourceDataTransaction. Its equality, hash code and string
 * form all depend on that field alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SingularPaymentWithTransfer {

    @Nullable
    public SourceDataTransaction sourceDataTransaction;

   @Override
   public boolean equals(@Nullable Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof SingularPaymentWithTransfer)) {
         return false;
      } else {
         SingularPaymentWithTransfer pagPmtTransferenciaStruct = (SingularPaymentWithTransfer)object;
         // Intrinsics.areEqual treats two null transactions as equal. This matches hashCode
         // returning 0 for null, so equal objects always hash alike.
         return Intrinsics.areEqual(sourceDataTransaction, pagPmtTransferenciaStruct.sourceDataTransaction);
      }
   }

   @Override
   public int hashCode() {
      return sourceDataTransaction == null ? 0 : sourceDataTransaction.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      return "SingularPaymentWithTransfer(sourceDataTransaction=" + sourceDataTransaction + ')';
   }
}
