package unnamed;

import ar.bramevan.custom.autodebit.data.model.Account;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Accounts the user can operate with on the automatic-debit screens.
 */
public final class AccountsResponse {
    @SerializedName("accounts")
    public ArrayList<Account> accounts = new ArrayList<>();
}
