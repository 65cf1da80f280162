/*
 * Success callback for the QR authorization request. It stores the returned payment info and
 * payment methods on the view model and records the initial amount. It then launches a coroutine
 * that loads promotions, passing it the same result LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnQrLoaded extends Lambda implements Function1 {
    public final QrPaymentViewModel viewModel;
    public final double rate;
    public final MutableLiveData<TypedBaseCallback<Object>> resultLiveData;

    public OnQrLoaded(QrPaymentViewModel qrPaymentViewModel, double initialAmount, MutableLiveData<TypedBaseCallback<Object>> mutableLiveData) {
        super(1);
        this.viewModel = qrPaymentViewModel;
        this.rate = initialAmount;
        this.resultLiveData = mutableLiveData;
    }

    @Override
    public Object invoke(Object obj) {
        QrPaymentInfo2 it = (QrPaymentInfo2) obj;
        QrPaymentViewModel qrPaymentViewModel = this.viewModel;
        // Cleared even when the result is null, so a null response still ends the reload state.
        qrPaymentViewModel.setNeedReloadQR(false);
        if (it != null) {
            qrPaymentViewModel.setPaymentInfo(it);
        }
        if (it != null) {
            List list = it.paymentsMethods;
            if (list != null) {
                qrPaymentViewModel.setPaymentMethodsAvailability(list);
            }
        }
        // The value comes from the constructor's initialAmount argument, which is kept in the rate
        // field.
        qrPaymentViewModel.setInitialAmount(this.rate);
        // Launched in viewModelScope, so promotion loading is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadPromotionsCoroutine(this.viewModel, this.resultLiveData).invoke(continuation));
        return Unit.INSTANCE;
    }
}
