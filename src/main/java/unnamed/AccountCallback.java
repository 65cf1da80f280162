/*
 * Adapts a ResponseCallback to two Kotlin lambdas for a single AccountsModel result, as used by
 * VirtualWalletGatewayImpl.updateAccount. Errors pass straight to failure; a success response is
 * cast to AccountsModel and checked for null before success receives it.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountCallback implements ResponseCallback {
    public final Function1<AccountsModel, Unit> success;
    public final Function1<ServiceError, Unit> failure;

    public AccountCallback(Function1<? super AccountsModel, Unit> success,
                           Function1<? super ServiceError, Unit> failure) {
        this.success = (Function1<AccountsModel, Unit>) success;
        this.failure = (Function1<ServiceError, Unit>) failure;
    }

    @Override
    public void onError(@NotNull ServiceError serviceError) {
        Intrinsics.checkNotNullParameter(serviceError, "error");
        this.failure.invoke(serviceError);
    }

    @Override
    public void onSuccess(Object response) {
        // A response of another type fails here with ClassCastException, before either lambda
        // runs.
        AccountsModel accountsModel = (AccountsModel) response;
        Intrinsics.checkNotNullParameter(accountsModel, "response");
        this.success.invoke(accountsModel);
    }

}
