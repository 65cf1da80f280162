/*
 * Names the loan JSON section but writes nothing, because buildJson leaves the output unchanged.
 */
package unnamed;

public class LoanSection extends JsonBuilderBase {
    public static final String ROOT_PATH = "loan";
    public static final String ATT_NAME_PATH = "/" + ROOT_PATH;

    @Override
    public void buildJson() {

    }
}
