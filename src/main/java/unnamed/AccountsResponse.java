package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Accounts the user can operate with on the automatic-debit screens.
 */
public final class AccountsResponse {
    @SerializedName("accounts")
    public ArrayList<AccountItem2> accounts = new ArrayList<>();
}
