/*
 * Kotlin callback for each poll result of a QrPaymentViewModel. An Error or a ServiceError posts a
 * new PollingAction.Begin to the polling step LiveData. Any other result calls selectInstallment
 * with getNCycle(), getNDelay() and idIntention.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PollingResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final QrPaymentViewModel $poller;

    @Override
    public Unit invoke(Object obj) {
        Object it = obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // postValue is safe to call from a background thread, and both error kinds take the same
        // restart branch.
        if (it instanceof Error) {
            this.$poller.getPollingActionStep().postValue(new QrPaymentViewModel.PollingAction.Begin());
        } else if (it instanceof ServiceError) {
            this.$poller.getPollingActionStep().postValue(new QrPaymentViewModel.PollingAction.Begin());
        } else {
            QrPaymentViewModel qrPaymentViewModel = this.$poller;
            qrPaymentViewModel.selectInstallment(qrPaymentViewModel.getNCycle(), qrPaymentViewModel.getNDelay(), qrPaymentViewModel.idIntention);
        }
        return Unit.INSTANCE;
    }

    public PollingResultCallback(QrPaymentViewModel qrPaymentViewModel) {
        super(1);
        this.$poller = qrPaymentViewModel;
    }
}
