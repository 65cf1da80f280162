/*
 * Describes one service call by name and version, with a body carrying the user id and customer
 * JSON and no metadata or security parts.
 */
package unnamed;

import androidx.annotation.NonNull;

public class InvoiceAndIdentificationRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectInvoiceAndIdensWithNamePMC";
    public static final String VERSION = "1.1";

    public SystemUserCustomerData body;

    public InvoiceAndIdentificationRequest(String userId, JsonObject customer) {
        this.body = new SystemUserCustomerData();
        this.body.userId = userId;
        this.body.customer = customer;
    }

    public JsonBuilderBase getBody() {
        return this.body;
    }

    public JsonBuilderBase getMetadata() {
        return null;
    }

    @NonNull
    public String getServiceName() {
        // Returns the same literal as SERVICE_NAME, so changing one without the other lets them
        // drift apart.
        return "massiveSelectInvoiceAndIdensWithNamePMC";
    }

    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    public String getVersion() {
        return "1.1";
    }
}
