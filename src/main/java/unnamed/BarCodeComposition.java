/*
 * Value holder pairing a barCode with its lenghtField string; equality, hashing and the text form
 * all cover both fields, so two instances with equal parts act as the same map key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BarCodeComposition {
   @NotNull
   public BarCode barCode;
   @NotNull
   public String lenghtField;

   @Override
   @NotNull
   public String toString() {
      return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithString("BarCodeComposition(barCode=").append(this.barCode).append(", lenghtField="), this.lenghtField, ')');
   }

   @Override
   public int hashCode() {
      // The hash is the barCode hash times 31 plus the lenghtField hash; for hashes 2 and 5 the
      // result is 2 * 31 + 5 = 67.
      int result = this.barCode.hashCode() * 31;
      return this.lenghtField.hashCode() + result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (!(other instanceof BarCodeComposition)) {
            return false;
         }

         BarCodeComposition composition = (BarCodeComposition)other;
         if (!Intrinsics.areEqual(this.barCode, composition.barCode)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.lenghtField, composition.lenghtField)) {
            return false;
         }
      }

      return true;
   }
}
