/*
 * Immutable description of an insurance company with a required mnemonic and optional texts, code,
 * name and id. It serializes itself to JSON through Gson and prints as its short description. It
 * compares by all six fields, and hashCode is built from the same fields, so equal values hash
 * equally.
 */
package unnamed;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InsuranceCompany2 {
   @NotNull
   public final String mnemonic;
   @Nullable
   public final String shortDesc;
   @Nullable
   public final String longDesc;
   @Nullable
   public final String originalCode;
   @Nullable
   public final String name;
   @Nullable
   public final Integer id;

   // The bits of defaultsMask mark the parameters that take their default value.
   public InsuranceCompany2(String mnemonic, String shortDesc, String longDesc, String originalCode,
                            String name, Integer id, int defaultsMask) {
      // A null mnemonic throws before any field is set.
      Intrinsics.checkNotNullParameter(mnemonic, "mnemonic");
      this.mnemonic = mnemonic;
      // Only bits 2 and 4 are read: a mask of 6 nulls both descriptions, 2 nulls only shortDesc,
      // and 1 changes nothing.
      this.shortDesc = (defaultsMask & 2) != 0 ? null : shortDesc;
      this.longDesc = (defaultsMask & 4) != 0 ? null : longDesc;
      this.originalCode = originalCode;
      this.name = name;
      this.id = id;
   }

   @NotNull
   public final JsonObject toJson() {
      // Gson reflects over these fields and, by default, leaves null ones out of the text.
      return new JsonObject(new Gson().toJson(this));
   }

   @Override
   @NotNull
   public String toString() {
      // A company with no short description shows as a dash.
      return this.shortDesc == null ? "-" : this.shortDesc;
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof InsuranceCompany2)) {
         return false;
      } else {
         InsuranceCompany2 other = (InsuranceCompany2) o;
         if (!Intrinsics.areEqual(this.mnemonic, other.mnemonic)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shortDesc, other.shortDesc)) {
            return false;
         } else if (!Intrinsics.areEqual(this.longDesc, other.longDesc)) {
            return false;
         } else if (!Intrinsics.areEqual(this.originalCode, other.originalCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.id, other.id);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each step adds a field's hash, 0 for null, then multiplies by 31; with only mnemonic set,
      // the result is its hash times 31 to the fifth.
      int result = this.mnemonic.hashCode() * 31;
      result = (result + (this.shortDesc == null ? 0 : this.shortDesc.hashCode())) * 31;
      result = (result + (this.longDesc == null ? 0 : this.longDesc.hashCode())) * 31;
      result = (result + (this.originalCode == null ? 0 : this.originalCode.hashCode())) * 31;
      result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
      return result + (this.id != null ? this.id.hashCode() : 0);
   }
}
