package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Limits reply for a QR payment still PENDING or IN_PROCESS. The PSQRFD limit is the delay, in
 * seconds, the bank allows a pending payment; it is kept in the view model (taken off the end time
 * of the status report) and the caller's delayed-payment action runs.
 */
public final class TransactionLimitsCallback extends Lambda<Unit> implements Function1<Map<String, Integer>, Unit> {
    public final QrPaymentViewModel presenter;
    public final Function0<Unit> onRetry;
    public final Context context;
    public final Function1<QrPaymentInfoResponse, Unit> onSuccess;
    public final Function1<Error, Unit> onError;

    public TransactionLimitsCallback(QrPaymentViewModel presenter, Function0<Unit> onRetry, Context context,
                                     Function1<? super QrPaymentInfoResponse, Unit> onSuccess,
                                     Function1<? super Error, Unit> onError) {
        super(1);
        this.presenter = presenter;
        this.onRetry = onRetry;
        this.context = context;
        this.onSuccess = (Function1<QrPaymentInfoResponse, Unit>) onSuccess;
        this.onError = (Function1<Error, Unit>) onError;
    }

    @Override
    public Unit invoke(Map<String, Integer> limits) {
        Intrinsics.checkNotNullParameter(limits, "limits");
        // A missing PSQRFD limit means no delay.
        Integer seconds = limits.get(WalletService.DELAY_PARAMETER_KEY);
        presenter.setDelay(seconds == null ? 0L : seconds * 1000L);
        presenter.updateFinalTime(true);
        QrPaymentInfo qrPaymentInfo = presenter.getQrPaymentInfo();
        presenter.repository.reportStatus(qrPaymentInfo == null ? null : qrPaymentInfo.acquirer,
                presenter.getSelectedPaymentMethod(), presenter.getElapsedSeconds());
        onRetry.invoke();
        return Unit.INSTANCE;
    }
}
