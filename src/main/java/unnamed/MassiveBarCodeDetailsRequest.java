/*
 * Describes a call to the massiveSelectBarCodeDetails service, version 1.0, for a customer
 * identification and a bar code id, with an optional origin company id. getBody returns a new
 * anonymous JsonBuilderBase on each call. That builder's buildJson writes the fields under dotted
 * key paths. The metadata and security sections are null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MassiveBarCodeDetailsRequest extends MessageBuilder {
   @NotNull
   public final String barCodeId;
   @NotNull
   public static final MassiveBarCodeDetailsRequest.Defaults Companion = new MassiveBarCodeDetailsRequest.Defaults((DefaultConstructorMarker)null);
   @NotNull
   public static final String VERSION = "1.0";
   @NotNull
   public static final String SERVICE_NAME = "massiveSelectBarCodeDetails";
   @Nullable
   public final String eftCompanyId;
   @NotNull
   public final String idNumber;
   @NotNull
   public final String idType;

   /**
    * idType, idNumber and barCodeId are checked for null here. eftCompanyId may be null.
    */
   public MassiveBarCodeDetailsRequest(@NotNull String idType, @NotNull String idNumber, @NotNull String barCodeId, @Nullable String eftCompanyId) {
      Intrinsics.checkNotNullParameter(idType, "idType");
      Intrinsics.checkNotNullParameter(idNumber, "idNumber");
      Intrinsics.checkNotNullParameter(barCodeId, "barCodeId");
      this.idType = idType;
      this.idNumber = idNumber;
      this.barCodeId = barCodeId;
      this.eftCompanyId = eftCompanyId;
   }

   @Override
   @NotNull
   public String getVersion() {
      return "1.0";
   }

   @Override
   @NotNull
   public String getServiceName() {
      return "massiveSelectBarCodeDetails";
   }

   @Override
   @Nullable
   public JsonBuilderBase getSecurity() {
      return null;
   }

   @Override
   @NotNull
   public JsonBuilderBase getBody() {
      // Each call builds a new builder. It reads this request's final fields when buildJson runs.
      return new JsonBuilderBase() {
         @Override
         public void buildJson() {
            // Keys are passed to putValue exactly as written, as dotted paths such as
            // customer.identificationNumber.
            this.putValue("customer.identificationType.mnemonic", idType);
            this.putValue("customer.identificationNumber", idNumber);
            this.putValue("barCode.barCodeId", barCodeId);
            // With a null eftCompanyId the invoice key is left out entirely rather than written
            // with a null value.
            if (MassiveBarCodeDetailsRequest.this.eftCompanyId != null) {
               this.putValue("invoice.eftOriginCompany.eftOriginCompanyId", MassiveBarCodeDetailsRequest.this.eftCompanyId);
            }

         }
      };
   }

   @Override
   @Nullable
   public JsonBuilderBase getMetadata() {
      return null;
   }

   public static final class Defaults {
      public Defaults(DefaultConstructorMarker $constructor_marker) {
      }
   }
}
