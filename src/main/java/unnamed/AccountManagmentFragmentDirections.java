/*
 * Builds the navigation actions that leave account and card management: two lead to
 * favourite-account selection and one to the success screen. Each factory only wraps its argument
 * in the matching directions object.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Navigation actions leaving the wallet's account and card management (AccountManagmentFragment of
 * nav_graph_account_managment).
 */
public class AccountManagmentFragmentDirections {

    /**
     * Private so the class is used only through its static factories.
     */
    private AccountManagmentFragmentDirections() {
    }

    @NonNull
    public static AccountManagmentToSelectFavAccountDirections actionAccountManagmentFragmentToSelectFavAccount(boolean fromNoAccounts) {
        return new AccountManagmentToSelectFavAccountDirections(fromNoAccounts);
    }

    /**
     * Carries the same flag as the first action, but through the NoAccountToSelectFavAccount
     * route.
     */
    @NonNull
    public static NoAccountToSelectFavAccountDirections actionAccountManagmentFragmentToNoAccountToSelectFavAccount(boolean fromNoAccounts) {
        return new NoAccountToSelectFavAccountDirections(fromNoAccounts);
    }

    @NonNull
    public static ActionAccountManagmentFragmentToSuccessFragment actionAccountManagmentFragmentToSuccessFragment(@Nullable String message) {
        return new ActionAccountManagmentFragmentToSuccessFragment(message);
    }
}
