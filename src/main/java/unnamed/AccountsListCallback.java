/*
 * Bridges the account-list reply from DataRepository.fetchAccounts back to the lambdas given to
 * VirtualWalletGatewayImpl.loadAccounts. onError forwards the ServiceError unchanged; onSuccess
 * casts the untyped response to a list of AccountsModel and rejects null before calling success.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsListCallback implements ResponseCallback {
    public final Function1<ArrayList<AccountsModel>, Unit> success;
    public final Function1<ServiceError, Unit> failure;

    public AccountsListCallback(Function1<? super ArrayList<AccountsModel>, Unit> success,
                                Function1<? super ServiceError, Unit> failure) {
        this.success = (Function1<ArrayList<AccountsModel>, Unit>) (Function1) success;
        this.failure = (Function1<ServiceError, Unit>) failure;
    }

    @Override
    public void onError(@NotNull ServiceError serviceError) {
        Intrinsics.checkNotNullParameter(serviceError, "error");
        this.failure.invoke(serviceError);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast is unchecked and does not look at the elements, so a list holding other objects
        // only fails later, when an element is read as AccountsModel.
        ArrayList<AccountsModel> accounts = (ArrayList<AccountsModel>) response;
        Intrinsics.checkNotNullParameter(accounts, "response");
        this.success.invoke(accounts);
    }
}
