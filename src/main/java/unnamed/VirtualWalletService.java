package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Results come back through callbacks, not return values. onSuccess gets the result and onError
 * gets the failure.
 */
public interface VirtualWalletService {

    void requestPin(@NotNull UserContext userContext, @NotNull VirtualWalletAccountState accountState, @NotNull String entity, @NotNull Invocable<? super String, up8> onSuccess, @NotNull Invocable<? super Error, up8> onError);

    void fetchAccounts(@NotNull UserContext userContext, @NotNull Token token, @NotNull Invocable<? super ArrayList<AccountsModel>, up8> onSuccess, @NotNull Invocable<? super ServiceError, up8> onError);
}
