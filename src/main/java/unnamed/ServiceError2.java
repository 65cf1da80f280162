/*
 * Immutable value for a service error: source code, error code, message and severity, each
 * nullable and filled by Gson from the JSON keys named in the annotations. Equality, hashing and
 * the text form all use the same four fields, so two errors with equal fields are interchangeable
 * in sets and maps. It also holds two user-facing messages and two error-code identifiers as
 * constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceError2 {
   /**
    * Gson reads this field from the key "serverity"; changing the string changes which key is
    * read.
    */
   @SerializedName("serverity")
   @Nullable
   public final String serverity;
   @SerializedName("sourceCode")
   @Nullable
   public final String sourceCode;
   /**
    * Gson fills errorCode from the cmmCode key.
    */
   @SerializedName("cmmCode")
   @Nullable
   public final String errorCode;
   @SerializedName("msg")
   @Nullable
   public final String errorMessage;
   @NotNull
   public static final String QR_CVV_ERROR_MESSAGE = "Código de seguridad incorrecto. Por favor intentalo nuevamente.";
   @NotNull
   public static final String GENERAL_ERROR = "Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.";
   @NotNull
   public static final String QR_PAYMENT_SECURITY_CODE_ERROR = "QR_PAYMENT_SECURITY_CODE_ERROR";
   @NotNull
   public static final String SECURITY_CODE_ERROR = "SECURITY_CODE_ERROR";
   @NotNull
   public static final ServiceError2Companion Companion = new ServiceError2Companion(null);

   /**
    * Parameter order differs from declaration order: severity comes last.
    */
   public ServiceError2(@Nullable String sourceCode, @Nullable String errorCode, @Nullable String errorMessage, @Nullable String serverity) {
      this.sourceCode = sourceCode;
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      this.serverity = serverity;
   }

   @NotNull
   @Override
   public String toString() {
      // Produces, e.g., ServiceError(sourceCode=A, errorCode=B, errorMessage=null, serverity=W);
      // the label says ServiceError, not the class name.
      return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithString("ServiceError(sourceCode=").append(this.sourceCode).append(", errorCode=").append(this.errorCode).append(", errorMessage=")
              .append(this.errorMessage).append(", serverity="), this.serverity, ')');
   }

   @Override
   public int hashCode() {
      int serverityHash = 0;
      int sourceCodeHash = this.sourceCode != null ? this.sourceCode.hashCode() : 0;
      int errorCodeHash = this.errorCode != null ? this.errorCode.hashCode()
              : 0;
      int errorMessageHash = this.errorMessage != null ? this.errorMessage.hashCode() : 0;
      if (this.serverity != null) {
         serverityHash = this.serverity.hashCode();
      }

      // Standard 31-multiplier chain ((source*31+code)*31+message)*31+severity with 0 for each
      // null field; all four null gives 0.
      return (errorMessageHash + (sourceCodeHash * 31 + errorCodeHash) * 31) * 31 + serverityHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof ServiceError2) {
            ServiceError2 that = (ServiceError2)other;
            // Intrinsics.areEqual treats two nulls as equal, matching the zero hash that hashCode
            // uses for null.
            if (Intrinsics.areEqual(this.sourceCode, that.sourceCode) && Intrinsics.areEqual(this.errorCode, that.errorCode) && Intrinsics.areEqual(this.errorMessage, that.errorMessage) && Intrinsics.areEqual(this.serverity, that.serverity)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class ServiceError2Companion {
      public ServiceError2Companion(DefaultConstructorMarker marker) {
      }
   }
}
