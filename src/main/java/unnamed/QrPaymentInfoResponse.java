package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * The outcome of a QR payment as the server reports it: status code, reference number and the
 * payment status mnemonic (PENDING, IN_PROCESS, REJECTED, ...).
 */
public final class QrPaymentInfoResponse {
    public static final Companion Companion = new Companion();

    public final int statusCode;
    @Nullable
    public final String referenceNumber;
    @Nullable
    public final String qrPaymentStatus;

    public QrPaymentInfoResponse(int statusCode, @Nullable String referenceNumber, @Nullable String qrPaymentStatus) {
        this.statusCode = statusCode;
        this.referenceNumber = referenceNumber;
        this.qrPaymentStatus = qrPaymentStatus;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
