/*
 * Callback contract: requestPin asks for a PIN for an account state and entity, and fetchAccounts
 * loads the account list with a token; results arrive through onSuccess and failures through
 * onError instead of return values.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VirtualWalletService {

    void requestPin(@NotNull UserContext userContext, @NotNull VirtualWalletAccountState accountState, @NotNull String entity, @NotNull Function1<? super String, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void fetchAccounts(@NotNull UserContext userContext, @NotNull Token token, @NotNull Function1<? super ArrayList<AccountsModel>, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError);
}
