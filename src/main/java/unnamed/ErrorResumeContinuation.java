package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;

/**
 * Error callback that resumes the waiting continuation with a failure tagged
 * "massiveSelectCustomerOperation" instead of throwing.
 */
public final class ErrorResumeContinuation extends LambdaBase implements Invocable {
    public final Continuation2<TypedBaseCallback<? extends ArrayList<AccountsModel>>> $cont;

    public ErrorResumeContinuation(Continuation2<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation) {
        super(1);
        this.$cont = (Continuation2<TypedBaseCallback<? extends ArrayList<AccountsModel>>>) (Continuation2) continuation;
    }

    public final void invoke(Error error) {
        Intrinsics.checkNotNullParameter(error, "it");
        this.$cont.resumeWith(ServiceFailure.Companion.fromError(error, "massiveSelectCustomerOperation"));
    }

    @Override
    public Object invoke(Object o) {
        invoke((Error) o);
        return Unit.INSTANCE;
    }
}
