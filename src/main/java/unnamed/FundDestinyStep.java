/*
 * JSON builder step whose root path constant is fundDestiny.
 */
package unnamed;

public class FundDestinyStep extends JsonBuilderBase {
    public static final String ROOT_PATH = "fundDestiny";

    public FundDestinyStep() {}

    @Override
    public void buildJson() {

    }
}
