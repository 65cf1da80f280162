/*
 * Relays the result of a request that yields a SecurityHeader into a loan renewal flow. On failure
 * it posts an Error step to the view model's activity step LiveData. On success it starts a
 * RenewLoanCoroutine in the view model's scope with the stored username and activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityCallbackImpl
        implements ResultCallback2<SecurityHeader> {
    public final LoanRenewalViewModel viewModel;
    public final String username;
    public final MacroAppCompatActivity activity;

    public ActivityCallbackImpl(LoanRenewalViewModel viewModel, String username, MacroAppCompatActivity activity) {
        this.viewModel = viewModel;
        this.username = username;
        this.activity = activity;
    }

    @Override
    public void onError(@NotNull CMMError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The CMMError is turned into a ServiceError, and the Error step wraps that ServiceError.
        ServiceError serviceError = error.toInfo();
        Intrinsics.checkNotNullExpressionValue(serviceError, "error.toInfo()");
        // postValue can be called from any thread, and observers get the Error step on a later
        // main-thread pass.
        viewModel.get_activityStep().postValue(new LoanRenewalStep.Error(serviceError));
    }

    @Override
    public void onSuccess(SecurityHeader securityHeader) {
        Intrinsics.checkNotNullParameter(securityHeader, "securityHeader");
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        // The fresh header is passed to a new RenewLoanCoroutine on each success.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RenewLoanCoroutine(viewModel, username, securityHeader, activity).load(continuation));
    }
}
