/*
 * Describes the global action to the accounts loading screen. The optional message is kept in a
 * map and copied into the bundle that navigation passes on.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

/**
 * Navigation to the loading screen of the nested account/card graph (nav_graph_mgr_accounts_cards),
 * with the message it shows.
 */
public class LoadingAccountsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public LoadingAccountsDirections setMessage(@Nullable String message) {
        this.arguments.put("message", message);
        return this;
    }

    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public int getActionId() {
        return R.id.action_global_loadingFragmentAccounts;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is copied only once setMessage has been called, even if it was called with null,
        // so an unset message leaves the bundle without the key.
        if (arguments.containsKey("message")) {
            bundle.putString("message", getMessage());
        }
        return bundle;
    }
}
