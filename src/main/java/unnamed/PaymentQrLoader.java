/*
 * Coroutine body that sends the QR payment authorization request. It sends the view model's QR and
 * user data plus a quota request built from the activity, amount and tip. It registers OnQrLoaded
 * and OnQrError so that success or failure reaches the shared result LiveData. invokeSuspend never
 * suspends and returns Unit right after issuing the request.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentQrLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QrPaymentViewModel viewModel;
    public final FragmentActivity activity;
    public final double amount;
    public final double tip;
    /**
     * Not part of the request; it is forwarded to OnQrLoaded, which stores it as the initial
     * amount.
     */
    public final double rate;
    public final MutableLiveData<TypedBaseCallback<Object>> resultLiveData;

    public PaymentQrLoader(QrPaymentViewModel qrPaymentViewModel, FragmentActivity fragmentActivity, double amountValue, double tipValue, double rateValue, MutableLiveData<TypedBaseCallback<Object>> mutableLiveData, Continuation<? super PaymentQrLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = qrPaymentViewModel;
        this.activity = fragmentActivity;
        this.amount = amountValue;
        this.tip = tipValue;
        this.rate = rateValue;
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        // Copies every captured value into a new instance bound to the completion continuation, so
        // each run gets its own state.
        return (Continuation<Unit>) (Continuation) new PaymentQrLoader(this.viewModel, this.activity, this.amount, this.tip, this.rate, this.resultLiveData, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Builds that instance and runs its body at once with Unit.
        return ((PaymentQrLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object resumeResult) {
        // Rethrows if the coroutine was resumed with a failure, so the request is not sent.
        ResultKt.throwOnFailure(resumeResult);
        QrPaymentViewModel qrPaymentViewModel = this.viewModel;
        qrPaymentViewModel.repository.requestAuthorization(qrPaymentViewModel.getQr(), qrPaymentViewModel.userData, qrPaymentViewModel.buildCuotaRequest(this.activity, this.amount, this.tip), new OnQrLoaded(qrPaymentViewModel, this.rate, this.resultLiveData), new OnQrError(this.resultLiveData));
        return Unit.INSTANCE;
    }
}
