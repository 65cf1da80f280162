/*
 * Names the logMov path and root; buildJson is empty and adds nothing.
 */
package unnamed;

public class LogMovementScreen extends JsonBuilderBase {
    public static final String ATT_NAME_PATH = "/logMov";
    public static final String ROOT_PATH = "logMov";

    @Override
    public void buildJson() {
    }
}
