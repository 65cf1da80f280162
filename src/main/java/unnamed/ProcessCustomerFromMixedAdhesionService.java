/*
 * Request message for service processCustomerFromMixedAdhesion, version 1.0: the constructor packs
 * customer, system user, terms array and product array into a CustomerSummaryParams body, while
 * metadata and security are always null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessCustomerFromMixedAdhesionService extends MessageBuilder {
    public static final String SERVICE_NAME = "processCustomerFromMixedAdhesion";
    public static final String VERSION = "1.0";

    public CustomerSummaryParams body;

    public ProcessCustomerFromMixedAdhesionService(Customer customer, SystemUser systemUser, JsonArray termsAndConditions, JsonArray product) {
        // getBody returns whatever body holds when called, since the field is public and not
        // final.
        body = new CustomerSummaryParams(customer, systemUser, termsAndConditions, product);
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
