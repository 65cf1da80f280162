/*
 * Wraps the data of a transfer's target account for JSON output. The JsonObject constructor stores
 * the input nested under the targetDataAccountTransfer key and parses account and customer from
 * it. buildJson merges only the account back under that root.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.communication.services.common.entities.Customer;

public class TargetAccountTransferData extends JsonBuilderBase {

    public static final String ROOT_PATH = "targetDataAccountTransfer";

    public Account account;
    public Customer customer;
    public CharacteristicOfAccount characteristicOfAccount;

    public TargetAccountTransferData() {
    }

    @Override
    public void buildJson() {
        mergeFrom(ROOT_PATH + ".account", account);
    }

    public TargetAccountTransferData(JsonObject accountTransferData) {
        // A null argument leaves json, account, customer and characteristicOfAccount all unset.
        if(accountTransferData != null){
            try {
                JsonObject recipientsJsonWrapper = new JsonObject();
                recipientsJsonWrapper.put(TargetAccountTransferData.ROOT_PATH, accountTransferData);

                this.json = recipientsJsonWrapper;

            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
            account =new Account(accountTransferData.getJsonObject("account"));
            customer = new Customer(accountTransferData.getJsonObject("customer"));

        }
    }


}
