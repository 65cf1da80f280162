/*
 * One-argument callback for a credentials fragment: it casts its argument to Error, rejects null
 * through Intrinsics, asks the fragment to show an invalid attempt and returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectPayErrorHandler3 extends Lambda<Unit> implements Function1<Object, Unit> {

    public final CollectPayValidateCredentialsFragment fragment;

    public CollectPayErrorHandler3(CollectPayValidateCredentialsFragment fragment) {
        // Arity 1 for the Lambda base.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        Error it = (Error) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.showInvalidAttempt();
        return Unit.INSTANCE;
    }
}
