/*
 * Pairs a list of e-check accounts with the full check detail. The final fields fix the
 * references, not the contents of the list.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import java.util.ArrayList;

public class ECheckAccountsDetails {
    final public CheckDetail fullDetails;
    final public ArrayList<ECheckAccount> accounts;

    public ECheckAccountsDetails(ArrayList<ECheckAccount> accounts, CheckDetail fullDetails) {
        this.accounts = accounts;
        this.fullDetails = fullDetails;
    }
}
