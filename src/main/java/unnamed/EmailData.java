/*
 * A JSON builder tied to the email root that adds no fields of its own.
 */
package unnamed;

public class EmailData extends JsonBuilderBase {

    public static final String ROOT_PATH = "email";

    public EmailData() {
        super();
    }

    @Override public void buildJson() {
    }
}
