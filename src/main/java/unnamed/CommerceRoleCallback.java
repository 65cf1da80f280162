package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Soft-token check for the commerce role (ROL@AltaComQR) before a QR activation without a commerce:
 * with a usable soft token the activation goes on (QrActivationCoroutine's step); without one the
 * error listener gets the role's error.
 */
public final class CommerceRoleCallback implements TokenManager.TokenCallback {
    public final AccountViewModel viewModel;
    public final QrActivationFragmentListener errorListener;

    public CommerceRoleCallback(AccountViewModel viewModel, QrActivationFragmentListener errorListener) {
        this.viewModel = viewModel;
        this.errorListener = errorListener;
    }

    @Override
    public void onSuccess(Object response) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrActivationCoroutine(viewModel, errorListener, null));
    }

    @Override
    public void onError(Object error) {
        errorListener.invoke(CmmException.ofErrorCode("ROL@AltaComQR"));
    }
}
