/*
 * Turns a ResponseCallback result into a boolean for the success lambda and forwards ServiceError
 * failures, as used by VirtualWalletGatewayImpl.validateAmount.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanObserver implements ResponseCallback {
    public final Function1<Boolean, Unit> success;
    public final Function1<ServiceError, Unit> failure;

    public BooleanObserver(Function1<? super Boolean, Unit> success,
                           Function1<? super ServiceError, Unit> failure) {
        this.success = (Function1<Boolean, Unit>) success;
        this.failure = (Function1<ServiceError, Unit>) failure;
    }

    @Override
    public void onError(@NotNull ServiceError serviceError) {
        Intrinsics.checkNotNullParameter(serviceError, "error");
        this.failure.invoke(serviceError);
    }

    @Override
    public void onSuccess(Object response) {
        // No null check runs on success: a null response fails at unboxing with
        // NullPointerException, and a non-Boolean response fails with ClassCastException.
        boolean valueOf = (Boolean) response;
        this.success.invoke(valueOf);
    }
}
