/*
 * Holds an optional access token and a required payment bank reference number, and builds from
 * them an ApiRequest for a fixed payment-information service. getSession wraps this object in
 * QrCodePaymentParams and sets the channel from MacroUtils. setSession replaces the token only
 * when it is given a non-null token value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoRequest implements SessionHolder {
    @Nullable
    public String accessToken;
    @NotNull
    public String paymentBankReferenceNumber;

    @Override
    @NotNull
    public ApiRequest getSession() {
        // A new request is built on each call, with a fixed service name, version 1.0, and the
        // channel mnemonic from MacroUtils.
        ApiRequest request = new ApiRequest();
        request.body = new QrCodePaymentParams(this);
        request.serviceName = "singleSelectQrCodePaymentGetInformationApproved";
        request.version = "1.0";
        request.channel = MacroUtils.getChannelMnemonic();
        return request;
    }

    public PaymentInfoRequest(@Nullable String accessToken, @NotNull String paymentBankReferenceNumber) {
        // Throws at once if the reference number is null, so the field never starts out null.
        Intrinsics.checkNotNullParameter(paymentBankReferenceNumber, "paymentBankReferenceNumber");
        this.accessToken = accessToken;
        this.paymentBankReferenceNumber = paymentBankReferenceNumber;
    }

    @Override
    public void setSession(@Nullable AuthToken authToken) {
        if (authToken != null) {
            // Any AuthToken that is not an AccessToken fails this cast with a ClassCastException.
            String newAccessToken = ((AccessToken) authToken).accessToken;
            // A null token value keeps the current access token instead of clearing it.
            if (newAccessToken != null) {
                this.accessToken = newAccessToken;
            }
        }
    }
}
