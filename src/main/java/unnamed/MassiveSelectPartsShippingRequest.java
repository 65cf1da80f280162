/*
 * Describes a call to the massiveSelectPartsShippingByCustomer service, version 1.0, for one
 * customer. The body carries a fixed identification type, the given number as identification
 * number and a fixed mail provider code, while the metadata and security sections are absent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MassiveSelectPartsShippingRequest extends MessageBuilder {
   @NotNull
   public static final String SERVICE_NAME = "massiveSelectPartsShippingByCustomer";
   @NotNull
   public static final String VERSION = "1.0";
   @NotNull
   public static final MassiveSelectPartsShippingRequest.Companion Companion = new MassiveSelectPartsShippingRequest.Companion((DefaultConstructorMarker)null);
   @NotNull
   public String number;

   @Override
   @NotNull
   public JsonBuilderBase getBody() {
      // A new builder is made on each call, and it reads number when buildJson runs, so a later
      // change to number shows up in bodies built afterwards.
      return (JsonBuilderBase)(new JsonBuilderBase() {
         @Override
         public void buildJson() {
            this.putValue("customer.identificationType.mnemonic", "DNI");
            this.putValue("customer.identificationNumber", MassiveSelectPartsShippingRequest.this.number);
            this.putValue("mailProvider.mailProviderCode", "TODOS");
         }
      });
   }

   @Override
   @Nullable
   public JsonBuilderBase getMetadata() {
      return null;
   }

   @Override
   @Nullable
   public JsonBuilderBase getSecurity() {
      return null;
   }

   @Override
   @NotNull
   public String getServiceName() {
      return SERVICE_NAME;
   }

   @Override
   @NotNull
   public String getVersion() {
      return VERSION;
   }

   public MassiveSelectPartsShippingRequest(@NotNull String number) {
      super();
      // Rejects a null number with an exception before it is stored.
      Intrinsics.checkNotNullParameter(number, "number");
      this.number = number;
   }

   /**
    * Holds no members; it only gives the class a companion instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
