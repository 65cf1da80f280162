/*
 * Request body naming a customer by identification number and type mnemonic, together with a JSON
 * array of accounts.
 */
package unnamed;

public class SystemUserRequest extends JsonBuilderBase {
    public JsonArray accounts;
    public String identificationNumber;
    public String idTypeMnemonic;

    public SystemUserRequest(JsonArray accounts, String identificationNumber, String idTypeMnemonic) {
        this.accounts = accounts;
        this.identificationNumber = identificationNumber;
        this.idTypeMnemonic = idTypeMnemonic;
    }

    @Override
    public void buildJson() {
        // The two customer fields go under dotted key paths through putValue, and the accounts
        // under a plain key.
        putValue("systemUser.customer.identificationNumber", this.identificationNumber);
        putValue("systemUser.customer.identificationType.mnemonic", this.idTypeMnemonic);
        putValue("accounts", this.accounts);
    }
}
