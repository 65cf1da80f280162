/*
 * Callback that receives a token together with the wallet token flow it belongs to.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.Token;

import org.jetbrains.annotations.NotNull;

public interface TokenCallback {
    void onTokenReceived(@NotNull Token token, @NotNull WalletTokenFlow action);
}
