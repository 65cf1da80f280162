/*
 * Pairs a source transaction with an optional target, and compares them by value. equals, hashCode
 * and toString all use both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a source transaction with its optional target transaction.
 */
public final class SingularTransaction2 {
   @NotNull
   public SourceDataTransaction sourceDataTransaction;
   @Nullable
   public TargetDataTransaction targetDataTransaction;

   @Override
   @NotNull
   public String toString() {
      return CommonHelpers.newBuilderWithString("SingularTransaction(sourceDataTransaction=").append(this.sourceDataTransaction)
            .append(", targetDataTransaction=").append(this.targetDataTransaction).append(')').toString();
   }

   @Override
   public int hashCode() {
      // Combines as 31 times the source hash plus the target hash, with a null target counting as
      // 0; for example, source hash 2 and target hash 5 give 67.
      int result = this.sourceDataTransaction.hashCode() * 31;
      TargetDataTransaction target = this.targetDataTransaction;
      return result + (target == null ? 0 : target.hashCode());
   }

   @Override
   public boolean equals(@Nullable Object object) {
      if(this != object) {
         if(object instanceof SingularTransaction2) {
            SingularTransaction2 other = (SingularTransaction2)object;
            // Intrinsics.areEqual treats two nulls as equal, so two pairs that both lack a target
            // compare equal when their sources match.
            if(Intrinsics.areEqual(this.sourceDataTransaction, other.sourceDataTransaction) && Intrinsics.areEqual(this.targetDataTransaction, other.targetDataTransaction)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }
}
