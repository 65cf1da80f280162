/*
 * Carries one email address, read from a JSON object or a constructor argument, and writes it
 * under electronicsContact.emailAddressComplete when the JSON is built.
 */
package unnamed;

public class ElectronicsContact extends JsonBuilderBase {

    public static final String ROOT_PATH = "electronicsContact";
    public String emailAddressComplete;

    public ElectronicsContact() {
    }

    public ElectronicsContact(String email) {
        this.emailAddressComplete = email;
    }

    public ElectronicsContact(JsonObject json) {
        if (json != null) {
            // A missing key yields an empty string, while a null json leaves the field null.
            emailAddressComplete = json.getString("emailAddressComplete", "");
        }
    }

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".emailAddressComplete", emailAddressComplete);
    }

}
