/*
 * Builds request JSON whose only value is productFamily.mnemonic, set to ACCOUNT.
 */
package unnamed;

public class AccountProductRequest extends JsonBuilderBase {

    public AccountProductRequest(AccountProductInput input) {
    }

    @Override
    public void buildJson() {
        putValue("productFamily.mnemonic", "ACCOUNT");
    }
}
