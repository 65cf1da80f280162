package unnamed;

import android.content.Context;

import ar.bramevan.virtualWallet.R;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a QR payment response. It copies the response into the view model's stored payment info,
 * then calls onError for a rejected status and onSuccess otherwise.
 */
public final class QrPaymentResponseHandler extends Lambda implements Function1 {
    public final Function1<Error, Unit> $onError;
    public final Function1<QrPaymentInfoResponse, Unit> $onSuccess;
    public final Context $this_observeQrPayment;
    public final QrPaymentViewModel $viewModel;

    public QrPaymentResponseHandler(QrPaymentViewModel qrPaymentViewModel, Function1<? super Error, Unit> function1, Context context, Function1<? super QrPaymentInfoResponse, Unit> function12) {
        super(1);
        this.$viewModel = qrPaymentViewModel;
        this.$onError = (Function1<Error, Unit>) function1;
        this.$this_observeQrPayment = context;
        this.$onSuccess = (Function1<QrPaymentInfoResponse, Unit>) function12;
    }

    @Override
    public Object invoke(Object obj) {
        QrPaymentInfoResponse qrPaymentInfoResponse2 = (QrPaymentInfoResponse) obj;
        Intrinsics.checkNotNullParameter(qrPaymentInfoResponse2, "it");
        // This runs before the status branch, so it happens for both rejected and accepted
        // responses.
        this.$viewModel.updateFinalTime(true);
        QrPaymentInfo value = this.$viewModel.getQrPaymentInfo();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullParameter(qrPaymentInfoResponse2, "qrPayment");
        value.referenceNumber = qrPaymentInfoResponse2.referenceNumber;
        value.paymentStatus = qrPaymentInfoResponse2.qrPaymentStatus;
        value.status = qrPaymentInfoResponse2.statusCode;
        // Only a paymentStatus matching "REJECTED" takes the error path. Any other status,
        // including null, goes to onSuccess.
        if (Intrinsics.areEqual(value.paymentStatus, "REJECTED")) {
            WalletService repository = this.$viewModel.repository;
            QrPaymentInfo value2 = this.$viewModel.getQrPaymentInfo();
            String acquirer = value2 != null ? value2.acquirer : null;
            QrPaymentViewModel qrPaymentViewModel = this.$viewModel;
            // Reports the status before the error callback fires.
            repository.reportStatus(acquirer, qrPaymentViewModel.getSelectedPaymentMethod(), qrPaymentViewModel.getElapsedSeconds());
            this.$onError.invoke(new Error(this.$this_observeQrPayment.getString(R.string.rejected_message)));
        } else {
            Function1<QrPaymentInfoResponse, Unit> function1 = this.$onSuccess;
            QrPaymentInfoResponse.Companion companion = QrPaymentInfoResponse.Companion;
            QrPaymentInfo value3 = this.$viewModel.getQrPaymentInfo();
            Intrinsics.checkNotNull(value3);
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(value3, "paymentInfo");
            // The success result is rebuilt from the stored info just updated, not from the
            // incoming response object.
            function1.invoke(new QrPaymentInfoResponse(value3.status, value3.referenceNumber, value3.paymentStatus));
        }
        return Unit.INSTANCE;
    }
}
