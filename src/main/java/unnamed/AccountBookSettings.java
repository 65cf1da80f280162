/*
 * Request body section whose buildJson writes the account object and two string flags under keys
 * prefixed with accountBook, such as accountBook.ownAccount and accountBook.isCurrentAccount.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;

public class AccountBookSettings extends BaseRequest {

    public static final String ROOT_PATH = "accountBook";


    public Account account;

    public String isCurrentAccount;
    public String ownAccount;

    @Override
    public void buildJson()
     {
         mergeFrom( ROOT_PATH + ".account", account);
         putValue(ROOT_PATH + ".isCurrentAccount",  isCurrentAccount);
         putValue(ROOT_PATH + ".ownAccount",        ownAccount);
     }
}
