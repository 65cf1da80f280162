/*
 * Holds a response's list of WalletActivityData entries in one public field.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WalletActivitiesResponse {

    @NotNull
    public List<WalletActivityData> walletActivitys;
}
