package unnamed;

import ar.bramevan.custom.common.AccountItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the accounts of one product type (saving or current account) out of a product list, by
 * the product type mnemonic the account carries, keeping their order.
 */
public final class AccountFilter {

    private AccountFilter() {
    }

    public static List<AccountItem> filterByType(List<AccountItem> items, BanelcoSessionHelper.ProductType2 type) {
        List<AccountItem> result = new ArrayList<>();
        for (AccountItem item : items) {
            if (type.name().equals(item.productTypeMnemonic)) {
                result.add(item);
            }
        }
        return result;
    }
}
