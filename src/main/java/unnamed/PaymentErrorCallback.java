/*
 * Kotlin function object run on a payment Error. It first updates the view model's final time with
 * false. It then reports the QR acquirer, the selected payment method and the elapsed seconds to
 * the wallet service. Finally it passes onError a new Error with the same message.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentErrorCallback extends Lambda implements Function1 {

    @Override
    public Object invoke(Object obj) {
        Error error = (Error) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        // This runs before getElapsedSeconds is read below, so the reported duration is taken
        // after the final-time update.
        viewModel.updateFinalTime(false);
        WalletService walletService = viewModel.repository;
        QrPaymentInfo qrPaymentInfo = viewModel.getQrPaymentInfo();
        // The acquirer stays null when there is no QR payment info, and null is reported as it is.
        String toolStr = null;
        if (qrPaymentInfo != null) {
            toolStr = qrPaymentInfo.acquirer;
        }
        walletService.reportStatus(toolStr, viewModel.getSelectedPaymentMethod(), viewModel.getElapsedSeconds());
        // A new Error carrying only the message is passed on, not the original object.
        onError.invoke(new Error(error.getMessage()));
        return Unit.INSTANCE;
    }

    public final QrPaymentViewModel viewModel;
    public final Function1<Error, Unit> onError;

    public PaymentErrorCallback(QrPaymentViewModel qrPaymentViewModel, Function1<? super Error, Unit> invocable) {
        // Arity 1, since invoke takes a single argument.
        super(1);
        this.viewModel = qrPaymentViewModel;
        this.onError = (Function1<Error, Unit>) invocable;
    }
}
