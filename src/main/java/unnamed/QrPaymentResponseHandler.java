/*
 * Kotlin one-argument function that handles a QR payment response for a view model. On each call
 * it records the final time and copies the response's reference number, payment status and status
 * code into the view model's current payment info, then branches on the status. A rejected payment
 * is reported to the repository with the acquirer, the selected method and the elapsed seconds,
 * and is surfaced as an Error with a localized message. Any other status goes to the success
 * callback as a new response rebuilt from the updated info.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.virtualWallet.R;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrPaymentResponseHandler extends Lambda implements Function1 {
    public final Function1<Error, Unit> $onError;
    public final Function1<QrPaymentInfoResponse, Unit> $onSuccess;
    public final Context $this_observeQrPayment;
    public final QrPaymentViewModel $viewModel;

    public QrPaymentResponseHandler(QrPaymentViewModel qrPaymentViewModel, Function1<? super Error, Unit> onErrorCallback, Context context, Function1<? super QrPaymentInfoResponse, Unit> onSuccessCallback) {
        super(1);
        this.$viewModel = qrPaymentViewModel;
        this.$onError = (Function1<Error, Unit>) onErrorCallback;
        this.$this_observeQrPayment = context;
        this.$onSuccess = (Function1<QrPaymentInfoResponse, Unit>) onSuccessCallback;
    }

    @Override
    public Object invoke(Object obj) {
        QrPaymentInfoResponse qrPayment = (QrPaymentInfoResponse) obj;
        Intrinsics.checkNotNullParameter(qrPayment, "it");
        this.$viewModel.updateFinalTime(true);
        QrPaymentInfo qrPaymentInfo = this.$viewModel.getQrPaymentInfo();
        // The view model must already hold payment info, and a null here throws before any field
        // is copied.
        Intrinsics.checkNotNull(qrPaymentInfo);
        Intrinsics.checkNotNullParameter(qrPayment, "qrPayment");
        qrPaymentInfo.referenceNumber = qrPayment.referenceNumber;
        qrPaymentInfo.paymentStatus = qrPayment.qrPaymentStatus;
        qrPaymentInfo.status = qrPayment.statusCode;
        // The comparison is exact and case-sensitive, so only the literal REJECTED takes the error
        // path.
        if (Intrinsics.areEqual(qrPaymentInfo.paymentStatus, "REJECTED")) {
            WalletService repository = this.$viewModel.repository;
            QrPaymentInfo reportedInfo = this.$viewModel.getQrPaymentInfo();
            String acquirer = reportedInfo != null ? reportedInfo.acquirer : null;
            QrPaymentViewModel qrPaymentViewModel = this.$viewModel;
            repository.reportStatus(acquirer, qrPaymentViewModel.getSelectedPaymentMethod(), qrPaymentViewModel.getElapsedSeconds());
            this.$onError.invoke(new Error(this.$this_observeQrPayment.getString(R.string.rejected_message)));
        } else {
            Function1<QrPaymentInfoResponse, Unit> onSuccessCallback = this.$onSuccess;
            QrPaymentInfoResponse.Companion companion = QrPaymentInfoResponse.Companion;
            QrPaymentInfo paymentInfo = this.$viewModel.getQrPaymentInfo();
            Intrinsics.checkNotNull(paymentInfo);
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
            // Builds a new response from the updated info's status, reference number and payment
            // status instead of passing the incoming object on.
            onSuccessCallback.invoke(new QrPaymentInfoResponse(paymentInfo.status, paymentInfo.referenceNumber, paymentInfo.paymentStatus));
        }
        return Unit.INSTANCE;
    }
}
