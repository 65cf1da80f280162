/*
 * Maps a QR payment result onto the view model's fragment step, posting each outcome wrapped in an
 * Event6.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultCallback extends Lambda implements Function1 {
    public final QrPaymentViewModel viewModel;

    public ErrorResultCallback(QrPaymentViewModel qrPaymentViewModel) {
        super(1);
        this.viewModel = qrPaymentViewModel;
    }

    @Override
    public Object invoke(Object qrPaymentResult) {
        // An Error is posted as a Failure unchanged, a ServiceError becomes a Failure with an
        // Error built from its safe message, and any other result, including null, is posted as
        // QrPending.
        if (qrPaymentResult instanceof Error) {
            this.viewModel.getFragmentStep().postValue(new Event6<>(new QrPaymentViewModel.FragmentStep.Failure((Error) qrPaymentResult)));
        } else if (qrPaymentResult instanceof ServiceError) {
            this.viewModel.getFragmentStep().postValue(new Event6<>(new QrPaymentViewModel.FragmentStep.Failure(new Error(((ServiceError) qrPaymentResult).getSafeErrorMessage()))));
        } else {
            this.viewModel.getFragmentStep().postValue(new Event6<>(new QrPaymentViewModel.FragmentStep.QrPending()));
        }
        return Unit.INSTANCE;
    }
}
