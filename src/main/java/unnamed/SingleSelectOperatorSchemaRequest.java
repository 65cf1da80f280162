/*
 * Builds the request message for the singleSelectOperatorSchema service, version 1.0. Its body is
 * a CustomerParams made from the customer string and the feature, and both getMetadata and
 * getSecurity return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectOperatorSchemaRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectOperatorSchema";
    public static final String VERSION = "1.0";

    public CustomerParams body;

    public SingleSelectOperatorSchemaRequest(String customer, String feature) {
        // Here the customer is a plain string, not a Customer entity.
        this.body = new CustomerParams(customer, feature);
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

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
