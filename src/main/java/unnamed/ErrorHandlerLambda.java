/*
 * One-argument callback that takes an error, tells the fragment to notify its activity, then shows
 * the error and finishes the fragment, returning Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.ask.ui.CollectAskSelectAccountFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerLambda extends Lambda<Unit> implements Function1<Object, Unit> {

    public final CollectAskSelectAccountFragment fragment;

    public ErrorHandlerLambda(CollectAskSelectAccountFragment fragment) {
        // Arity 1 matches the Function1 interface.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument must be an Error; any other type throws ClassCastException, and null fails
        // the check that follows.
        Error error = (Error) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        // The notification runs before showErrorAndFinish, so it still happens even though the
        // fragment then closes.
        this.fragment.notifyActivity();
        this.fragment.showErrorAndFinish(error, true);
        return Unit.INSTANCE;
    }
}
