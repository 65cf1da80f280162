/*
 * Adapts a ResponseCallback to Kotlin lambdas for a SoftTokenSchema result;
 * VirtualWalletGatewayImpl.loadConfig passes it to DataRepository.loadCredentials. SoftTokenSchema
 * is the same type that createTransfer takes as headerCredentials.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers the SoftTokenSchema loaded by loadConfig. A null response throws NullPointerException, and a
 * response of another type throws ClassCastException.
 */
public final class CredentialsCallback implements ResponseCallback {
    public final Function1<SoftTokenSchema, Unit> success;
    public final Function1<ServiceError, Unit> failure;

    public CredentialsCallback(Function1<? super SoftTokenSchema, Unit> success,
                               Function1<? super ServiceError, Unit> failure) {
        // The casts drop the wildcard so the fields can be invoked with exact types; a lambda
        // declared for a supertype still accepts these arguments.
        this.success = (Function1<SoftTokenSchema, Unit>) success;
        this.failure = (Function1<ServiceError, Unit>) failure;
    }

    @Override
    public void onError(@NotNull ServiceError serviceError) {
        Intrinsics.checkNotNullParameter(serviceError, "error");
        this.failure.invoke(serviceError);
    }

    @Override
    public void onSuccess(Object response) {
        SoftTokenSchema authInfo = (SoftTokenSchema) response;
        Intrinsics.checkNotNullParameter(authInfo, "response");
        this.success.invoke(authInfo);
    }
}
