/*
 * Adapts the ResponseCallback used by DataRepository.createTransfer to the lambdas of
 * VirtualWalletGatewayImpl.createTransfer. Failures pass through unchanged; a success response is
 * cast to ValueTypeBase and null-checked before delivery.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransferResultCallback implements ResponseCallback {
    public final Function1<ValueTypeBase, Unit> success;
    public final Function1<ServiceError, Unit> failure;

    public TransferResultCallback(Function1<? super ValueTypeBase, Unit> success,
                            Function1<? super ServiceError, Unit> failure) {
        this.success = (Function1<ValueTypeBase, Unit>) success;
        this.failure = (Function1<ServiceError, Unit>) failure;
    }

    @Override
    public void onError(@NotNull ServiceError serviceError) {
        Intrinsics.checkNotNullParameter(serviceError, "error");
        this.failure.invoke(serviceError);
    }

    @Override
    public void onSuccess(Object response) {
        // A response of another type throws ClassCastException here, and neither lambda is called.
        ValueTypeBase valueTypeBase = (ValueTypeBase) response;
        Intrinsics.checkNotNullParameter(valueTypeBase, "response");
        this.success.invoke(valueTypeBase);
    }
}
