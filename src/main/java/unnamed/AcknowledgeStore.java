/*
 * Empty JSON builder whose buildJson adds nothing under its acknowledge root.
 */
package unnamed;

public class AcknowledgeStore extends JsonBuilderBase {
    public static final String ROOT_PATH = "acknowledge";

    @Override
    public void buildJson() { }
}
