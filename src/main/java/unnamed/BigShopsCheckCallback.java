package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The big shop's payment intention asked for on the payment method screen: an error is the screen's failure, an
 * intention waiting for the customer goes on to the wait for the seller.
 */
public final class BigShopsCheckCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final QrPaymentViewModel viewModel;

    public BigShopsCheckCallback(QrPaymentViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object result) {
        if (result instanceof Error || result instanceof ServiceError) {
            viewModel.getFragmentStep().postValue(new Event6<>(new QrPaymentViewModel.FragmentStep.Failure(
                    result instanceof Error ? result : new Error(((ServiceError) result).errorMessage()))));
        } else {
            viewModel.getFragmentStep().postValue(new Event6<>(new QrPaymentViewModel.FragmentStep.QrPending()));
        }
        return Unit.INSTANCE;
    }
}
