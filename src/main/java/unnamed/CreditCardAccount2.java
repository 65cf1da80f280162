/*
 * Holds a single customer, and equality, hash and text form all depend on that customer alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardAccount2 {
   @NotNull
   public Customer3 customer;

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreditCardAccount2)) {
         return false;
      } else {
         CreditCardAccount2 that = (CreditCardAccount2)other;
         // Intrinsics.areEqual compares null-safely, so two accounts with null customers are
         // equal.
         return Intrinsics.areEqual(this.customer, that.customer);
      }
   }

   @Override
   public int hashCode() {
      // Unlike equals, this needs a non-null customer, as its annotation requires.
      return this.customer.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = CommonHelpers.newBuilderWithString("CreditCardAccount(customer=").append(this.customer).append(')');
      return builder.toString();
   }
}
