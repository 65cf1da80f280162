/*
 * Holds an immutable pair of TypeReference values, support and androidX, with value-based
 * equality. The constructor rejects null for either argument through
 * Intrinsics.checkNotNullParameter. equals, hashCode and toString are all derived from these two
 * fields alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Replacement {
   @NotNull
   public final TypeReference support;
   @NotNull
   public final TypeReference androidX;

   public Replacement(@NotNull TypeReference support, @NotNull TypeReference androidX) {
      super();
      // Throws before either field is assigned, so no instance can be built with a null reference.
      Intrinsics.checkNotNullParameter(support, "support");
      Intrinsics.checkNotNullParameter(androidX, "androidX");
      this.support = support;
      this.androidX = androidX;
   }

   @Override
   @NotNull
   public String toString() {
      return CommonHelpers.newStringBuilder("Replacement(support=").append(this.support)
            .append(", androidX=").append(this.androidX).append(")").toString();
   }

   @Override
   public int hashCode() {
      TypeReference supportName = this.support;
      // The result is 31 * hash(support) + hash(androidX); hashes 2 and 5 give 67.
      int result = (supportName != null ? supportName.hashCode() : 0) * 31;
      TypeReference androidXName = this.androidX;
      return result + (androidXName != null ? androidXName.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same reference is equal at once. Otherwise other must be a Replacement whose two
      // fields each match under Intrinsics.areEqual.
      if (this != other) {
         if (other instanceof Replacement) {
            Replacement that = (Replacement)other;
            if (Intrinsics.areEqual(this.support, that.support) && Intrinsics.areEqual(this.androidX, that.androidX)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
