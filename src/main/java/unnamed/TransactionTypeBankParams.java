/*
 * A parameter builder that adds nothing to the JSON; it only exposes the transactionTypeBank root
 * name and its slash-prefixed path as constants.
 */
package unnamed;

public class TransactionTypeBankParams extends JsonBuilderBase {

    public static final String ATT_NAME_PATH = "/transactionTypeBank";
    public static final String ROOT_PATH = "transactionTypeBank";

    @Override
    public void buildJson() {

    }
}
