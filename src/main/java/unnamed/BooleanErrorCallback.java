/*
 * Adapts a ResultCallback3 to a pair of lambdas for a boolean outcome, as used by
 * VirtualWalletGatewayImpl.validateAlias. Failures arrive as Error and go to failure after a null
 * check.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanErrorCallback implements ResultCallback3 {
    public final Function1<Boolean, Unit> success;
    public final Function1<Error, Unit> failure;

    public BooleanErrorCallback(Function1<? super Boolean, Unit> success,
                                Function1<? super Error, Unit> failure) {
        this.success = (Function1<Boolean, Unit>) success;
        this.failure = (Function1<Error, Unit>) failure;
    }

    @Override
    public void onSuccess(Object response) {
        // Unboxing means a null response throws NullPointerException here; the value is boxed
        // again when success is invoked.
        boolean valueOf = (Boolean) response;
        this.success.invoke(valueOf);
    }

    @Override
    public void onError(@NotNull Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.failure.invoke(error);
    }

}
