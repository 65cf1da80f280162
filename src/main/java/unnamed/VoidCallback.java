/*
 * Adapts a ResponseCallback for operations that have no result value. Any success response is
 * discarded and success is invoked with null, while a ServiceError goes to failure after a null
 * check. VirtualWalletGatewayImpl.cancelTransfer uses it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VoidCallback implements ResponseCallback {
    public final Function1<Void, Unit> success;
    public final Function1<ServiceError, Unit> failure;

    public VoidCallback(Function1<? super Void, Unit> success,
                        Function1<? super ServiceError, Unit> failure) {
        this.success = (Function1<Void, Unit>) success;
        this.failure = (Function1<ServiceError, Unit>) failure;
    }

    @Override
    public void onError(@NotNull ServiceError serviceError) {
        Intrinsics.checkNotNullParameter(serviceError, "error");
        this.failure.invoke(serviceError);
    }

    @Override
    public void onSuccess(Object response) {
        // The response is never read, so its type and nullness do not matter.
        this.success.invoke(null);
    }
}
