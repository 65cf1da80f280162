package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Activation of the account's QR, launched in the AccountViewModel scope once the user may activate
 * it: SaveMailCoroutine reads the customer's e-mail and its verified status into the view model and
 * moves it to ProgressState, on which AccountDetailActivity opens the QR activation screen
 * (ActivateQRActivity) with them. errorListener receives the errors of the activation.
 */
public final class QrActivationCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AccountViewModel viewModel;
    public final QrActivationFragmentListener errorListener;

    public QrActivationCoroutine(AccountViewModel viewModel, QrActivationFragmentListener errorListener, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.errorListener = errorListener;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SaveMailCoroutineKt.SaveMailCoroutine(viewModel, errorListener, continuation);
    }
}
