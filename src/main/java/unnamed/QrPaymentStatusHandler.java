/*
 * Handles the response to a QR payment status request. It first copies the returned reference
 * number, payment status and status code onto the view model's current payment info, which must
 * already exist since every read of it is checked non-null. Pending or in-process payments start a
 * transaction-limits lookup whose results go to callbacks built from this handler's fields.
 * Rejected payments close the timing, report the outcome and raise an error. Any other status goes
 * straight to the validation callback.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.virtualWallet.R;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrPaymentStatusHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Context $context;
    public final QrPaymentViewModel $presenter;
    public final Function1<QrPaymentInfoResponse, Unit> $this_performTransactionLimitValidations;
    public final Function0<Unit> onRetry;
    public final Function1<Error, Unit> $onError;

    public QrPaymentStatusHandler(QrPaymentViewModel $presenter, Function1<? super Error, Unit> $onError, Context $context, Function1<? super QrPaymentInfoResponse, Unit> $this_performTransactionLimitValidations, Function0<Unit> onRetry) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.$presenter = $presenter;
        this.$this_performTransactionLimitValidations = (Function1<QrPaymentInfoResponse, Unit>) $this_performTransactionLimitValidations;
        this.$onError = (Function1<Error, Unit>) $onError;
        this.$context = $context;
        this.onRetry = onRetry;
    }

    @Override
    public Unit invoke(Object object) {
        // The cast is unchecked, so any other argument type fails here with ClassCastException.
        QrPaymentInfoResponse qrPayment = (QrPaymentInfoResponse) object;
        Intrinsics.checkNotNullParameter(qrPayment, "qrPayment");
        QrPaymentInfo qrPaymentInfo = this.$presenter.getQrPaymentInfo();
        Intrinsics.checkNotNull(qrPaymentInfo);
        qrPaymentInfo.referenceNumber = qrPayment.referenceNumber;
        qrPaymentInfo.paymentStatus = qrPayment.qrPaymentStatus;
        qrPaymentInfo.status = qrPayment.statusCode;
        String status = qrPayment.qrPaymentStatus;
        // A null status throws NullPointerException here, because a Java string switch calls
        // hashCode on its value.
        switch (status) {
            case "PENDING":
            case "IN_PROCESS":
                WalletService repository = this.$presenter.repository;
                StringBuilder builder = new StringBuilder();
                QrPaymentInfo acquirerInfo = this.$presenter.getQrPaymentInfo();
                Intrinsics.checkNotNull(acquirerInfo);
                String upperCase = acquirerInfo.acquirer.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                StringBuilder prefix = builder.append(upperCase).append('-');
                QrPaymentInfo methodTypeInfo = this.$presenter.getQrPaymentInfo();
                Intrinsics.checkNotNull(methodTypeInfo);
                WalletPaymentMethodType walletPaymentMethodType = methodTypeInfo.walletPaymentMethodType;
                String mnemonic;
                // The limits key is the upper-cased acquirer, a dash and the method mnemonic. For
                // acquirer "visa" with mnemonic "DEB" it is "VISA-DEB". With no method type or no
                // mnemonic it ends at the dash, as "VISA-".
                String methodMnemonic = walletPaymentMethodType == null || (mnemonic = walletPaymentMethodType.mnemonic) == null ? "" : mnemonic;
                repository.fetchTransactionLimits(prefix.append(methodMnemonic).toString(), "PAYMENT", new TransactionLimitsCallback(this.$presenter, this.onRetry, this.$context, this.$this_performTransactionLimitValidations, this.$onError), new PaymentErrorCallback(this.$presenter, this.$onError));
                break;
            case "REJECTED":
                this.$presenter.updateFinalTime(false);
                QrPaymentViewModel qrPaymentViewModel = this.$presenter;
                WalletService walletService = qrPaymentViewModel.repository;
                QrPaymentInfo reportInfo = qrPaymentViewModel.getQrPaymentInfo();
                // Unlike the other reads, this one allows missing payment info and passes a null
                // acquirer.
                walletService.reportStatus(reportInfo == null ? null : reportInfo.acquirer, this.$presenter.getSelectedPaymentMethod(), this.$presenter.getElapsedSeconds());
                this.$onError.invoke(new Error(this.$context.getString(R.string.rejected_message)));
                break;
            default:
                // Every status other than the three listed skips the limits lookup.
                this.$this_performTransactionLimitValidations.invoke(qrPayment);
        }
        return Unit.INSTANCE;
    }
}
