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

/**
 * Callback for the step that yields a SecurityHeader. Errors post an Error step, and success
 * starts the renewal coroutine.
 */
public final class ActivityCallbackImpl
        implements ResultCallback2 {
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
        ServiceError serviceError = error.toServiceError();
        Intrinsics.checkNotNullExpressionValue(serviceError, "error.toServiceError()");
        // Posts an Error step that carries the converted service error.
        viewModel._activityStep.postValue(new LoanRenewalStep.Error(serviceError));
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be a SecurityHeader; any other type fails this cast.
        SecurityHeader securityHeader = (SecurityHeader) obj;
        Intrinsics.checkNotNullParameter(securityHeader, "securityHeader");
        // Runs in the view model's scope, so the renewal job is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenewLoanCoroutine(viewModel, username, securityHeader, activity, null));
    }
}
