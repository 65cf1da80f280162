/*
 * Value holder for one nullable customer operation, with equality, hash and text form all based on
 * that field alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerOperationPermission2 {
   @Nullable
   public CustomerOperation2 customerOperation;

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomerOperationPermission2)) {
         return false;
      } else {
         CustomerOperationPermission2 permission = (CustomerOperationPermission2)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
         // permissions without an operation compare equal.
         return Intrinsics.areEqual(this.customerOperation, permission.customerOperation);
      }
   }

   public int hashCode() {
      // A null operation hashes to 0, which keeps hashCode consistent with equals in the null
      // case.
      return this.customerOperation == null ? 0 : this.customerOperation.hashCode();
   }

   @NotNull
   public String toString() {
      return "CustomerOperationPermission(customerOperation=" + this.customerOperation + ')';
   }
}
