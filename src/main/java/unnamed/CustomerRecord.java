/*
 * Value object carrying a customer's optional name, which Gson reads and writes under the key
 * "name"; equals, hashCode and toString all derive from that one field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerRecord {
   @SerializedName("name")
   @Nullable
   public final String name;

   public CustomerRecord(@Nullable String name) {
      this.name = name;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomerRecord)) {
         return false;
      } else {
         CustomerRecord record = (CustomerRecord)other;
         // Intrinsics.areEqual counts two null names as equal, so two records without a name are
         // equal.
         return Intrinsics.areEqual(this.name, record.name);
      }
   }

   @Override
   public int hashCode() {
      String name = this.name;
      // A null name hashes to 0, which keeps hashCode consistent with equals on null names.
      return name == null ? 0 : name.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = CommonHelpers.newBuilderWithString("Customer(name=");
      return CommonHelpers.appendStringAndChar(builder, this.name, ')');
   }
}
