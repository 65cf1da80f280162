/*
 * Value holder for a FIDO key identification, a description and a Bundle of init parameters, with
 * value-based equality, hashing and a string form. The constructor throws on a null for any of the
 * three. toString, hashCode and equals read the same three fields, so a field added later must go
 * into all three to keep equal objects hashing alike.
 */
package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticateUserDeviceData {
   @NotNull
   public String keyIdentificationFido;
   @NotNull
   public String description;
   @NotNull
   public Bundle initParams;

   public AuthenticateUserDeviceData(@NotNull String keyIdentificationFido, @NotNull String description,
         @NotNull Bundle initParams) {
      Intrinsics.checkNotNullParameter(keyIdentificationFido, "keyIdentificationFido");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(initParams, "initParams");
      this.keyIdentificationFido = keyIdentificationFido;
      this.description = description;
      this.initParams = initParams;
   }

   @Override
   @NotNull
   public String toString() {
      return CommonHelpers.newStringBuilder("AuthenticateUserDeviceData(keyIdentificationFido=")
         .append(this.keyIdentificationFido).append(", description=").append(this.description)
         .append(", initParams=").append(this.initParams).append(')').toString();
   }

   @Override
   public int hashCode() {
      // Starts from the key identification's hash times 31. CommonHelpers.accumulateHash then
      // folds in the description with multiplier 31, and the Bundle's hash is added last.
      int result = this.keyIdentificationFido.hashCode() * 31;
      result = CommonHelpers.accumulateHash(this.description, result, 31);
      return this.initParams.hashCode() + result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthenticateUserDeviceData)) {
         return false;
      } else {
         AuthenticateUserDeviceData data = (AuthenticateUserDeviceData)other;
         // Compares the fields in the order hashCode uses. Intrinsics.areEqual is an equals that
         // tolerates null on either side.
         if (!Intrinsics.areEqual(this.keyIdentificationFido, data.keyIdentificationFido)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, data.description)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.initParams, data.initParams);
         }
      }
   }
}
