/*
 * Holds the mail provider and parts-shipping data of a shipping response, with value equality over
 * those two fields. A companion factory builds a default TracePartsShipping for a given delivery
 * status.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingPartResponse {
   @NotNull
   public MailProvider mailProvider;
   @NotNull
   public PartsShipping partsShipping;
   @NotNull
   public static final ShippingPartResponse.ShippingPartResponseFactory Companion = new ShippingPartResponse.ShippingPartResponseFactory((DefaultConstructorMarker)null);

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShippingPartResponse))  {
         return false;
      } else {
         ShippingPartResponse response = (ShippingPartResponse)other;
         // areEqual compares null-safely, so two instances with null fields are still equal.
         if (!Intrinsics.areEqual(this.mailProvider, response.mailProvider)) {
            return false;
         } else if (!Intrinsics.areEqual(this.partsShipping, response.partsShipping)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields are dereferenced directly and must be non-null here, otherwise hashing throws
      // NullPointerException.
      return this.mailProvider.hashCode() * 31 + this.partsShipping.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return "ShippingPartResponse(mailProvider=" + this.mailProvider + ", partsShipping=" + this.partsShipping + ')';
   }

   public static final class ShippingPartResponseFactory {
      @NotNull
      public final TracePartsShipping createWithStatus(int status) {
         // Parsing "{}" gives an instance with no fields set from JSON, and only the status code
         // is filled in afterwards.
         Object parsed = (new Gson()).fromJson("{}", TracePartsShipping.class);
         // Primitives.wrap returns a non-primitive class unchanged, so this is a plain cast.
         TracePartsShipping tracePartsShipping = Primitives.wrap(TracePartsShipping.class).cast(parsed);
         // Status is 1-based: status 1 selects the first DeliveryStatus constant, and 0 or a value
         // above the number of constants throws ArrayIndexOutOfBoundsException.
         tracePartsShipping.traceStatusBussinessCode = DeliveryStatus.values()[status - 1].description;
         Intrinsics.checkNotNullExpressionValue(tracePartsShipping, "default");
         return tracePartsShipping;
      }

      public ShippingPartResponseFactory(DefaultConstructorMarker constructorMarker) {
      }
   }
}
