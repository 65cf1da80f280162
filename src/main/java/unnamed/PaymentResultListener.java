package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Implemented by the host of the QR payment screens, which records the outcome of a payment for
 * analytics.
 */
public interface PaymentResultListener {

    void trackPaymentResult(@Nullable String merchantName, @Nullable PromotionalPrice paymentAccount,
                            @Nullable String resultText, int confirmationTime);
}
