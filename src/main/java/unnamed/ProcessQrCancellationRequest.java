/*
 * Holds an optional access token plus the reference number and QR value of a cancellation.
 * getSession wraps this object in a QrPaymentRequest2 body inside an ApiRequest that names the
 * service and version, and setSession replaces the token when it is given a non-null AccessToken.
 * Null reference numbers or QR values are rejected at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessQrCancellationRequest implements SessionHolder {
   @Nullable
   public String accessToken;
   @NotNull
   public final String referenceNumber;
   @NotNull
   public final String qrValue;


   public ProcessQrCancellationRequest(@Nullable String accessToken, @NotNull String referenceNumber, @NotNull String qrValue) {
      Intrinsics.checkNotNullParameter(referenceNumber, "referenceNumber");
      Intrinsics.checkNotNullParameter(qrValue, "qrValue");
      this.accessToken = accessToken;
      this.referenceNumber = referenceNumber;
      this.qrValue = qrValue;
   }

   @Override
   @NotNull
   public ApiRequest getSession() {
      // A new ApiRequest is built on each call, and the channel is read from MacroUtils at that
      // moment.
      ApiRequest request = new ApiRequest();
      request.body = new QrPaymentRequest2(this);
      request.serviceName = "processQrCodePaymentParseCancellation";
      request.version = "1.0";
      request.channel = MacroUtils.getChannelMnemonic();
      return request;
   }

   @Override
   public void setSession(@Nullable AuthToken session) {
      if (session != null) {
         // The session must be an AccessToken or the cast throws. A null session or null token
         // keeps the previous token.
         String accessToken = ((AccessToken) session).accessToken;
         if (accessToken != null) {
            this.accessToken = accessToken;
         }

      }
   }
}
