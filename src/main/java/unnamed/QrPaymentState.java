/*
 * Immutable state for a QR payment screen, made of a screen status, an optional openNewCard flag
 * and the payment info. The mask constructor resolves Kotlin-style defaults. Companion.forQrOpen,
 * also reachable through the static bridge, uses that constructor to build the open-QR state with
 * openNewCard left at its default.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrPaymentState {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final PaymentScreenType status;
    @Nullable
    public final Boolean openNewCard;
    @NotNull
    public final QrPaymentInfo2 paymentInfo;

    /**
     * Takes every value exactly as given, including a null openNewCard.
     */
    public QrPaymentState(PaymentScreenType status, Boolean openNewCard, QrPaymentInfo2 paymentInfo, DefaultConstructorMarker marker) {
        this.status = status;
        this.openNewCard = openNewCard;
        this.paymentInfo = paymentInfo;
    }

    public QrPaymentState(PaymentScreenType status, Boolean openNewCard, QrPaymentInfo2 paymentInfo, int defaultsMask) {
        // the default for openNewCard is applied when mask bit 2 is set; otherwise the passed value is used
        Boolean resolvedOpenNewCard = (defaultsMask & 2) != 0 ? Boolean.FALSE : openNewCard;
        this.status = status;
        this.openNewCard = resolvedOpenNewCard;
        this.paymentInfo = paymentInfo;
    }

    /**
     * Static bridge of Companion.forQrOpen, the form Kotlin callers use.
     */
    @NotNull
    public static QrPaymentState forQrOpen(@NotNull QrPaymentInfo2 data) {
        return Companion.forQrOpen(data);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final QrPaymentState forQrOpen(@NotNull QrPaymentInfo2 data) {
            // Rejects null data with Kotlin's parameter check before anything is built.
            Intrinsics.checkNotNullParameter(data, "data");
            // Passes null with mask 2, so openNewCard becomes FALSE rather than null;
            // forQrOpen(info) therefore yields status TYPE_QR_OPEN and openNewCard false.
            return new QrPaymentState(PaymentScreenType.TYPE_QR_OPEN, null, data, 2);
        }
    }
}
