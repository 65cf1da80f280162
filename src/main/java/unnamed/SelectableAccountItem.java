/*
 * Pairs an AccountsModel with a selected flag; both fields are public and can be changed after
 * construction.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

public class SelectableAccountItem {
    public AccountsModel accountItem;

    public boolean selected;

    public SelectableAccountItem(AccountsModel accountItem, boolean selected) {
        this.accountItem = accountItem;
        this.selected = selected;
    }
}
