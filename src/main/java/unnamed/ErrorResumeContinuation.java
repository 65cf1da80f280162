/*
 * One-argument Kotlin lambda that turns an Error into the ServiceFailure value for the
 * "massiveSelectCustomerOperation" call and resumes the suspended caller with it. The untyped
 * invoke casts its argument to Error and returns Unit, as Function1 needs.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorResumeContinuation extends Lambda implements Function1 {
    public final Continuation<TypedBaseCallback<? extends ArrayList<AccountsModel>>> $cont;

    public ErrorResumeContinuation(Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation) {
        super(1);
        // The cast only changes the wildcard type; the same continuation object is kept.
        this.$cont = (Continuation<TypedBaseCallback<? extends ArrayList<AccountsModel>>>) (Continuation) continuation;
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
