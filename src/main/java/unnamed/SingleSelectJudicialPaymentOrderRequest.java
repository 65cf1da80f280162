/*
 * Request for service singleSelectJudicialPaymentOrder at version 1.0. Its body is a
 * CustomerOperationParams built once from the customer internal id and the order id, and getBody
 * returns that object.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectJudicialPaymentOrderRequest extends MessageBuilder {
    public CustomerOperationParams body;
    public static final String SERVICE_NAME = "singleSelectJudicialPaymentOrder";

    public static final String VERSION = "1.0";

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

    public SingleSelectJudicialPaymentOrderRequest(String customerInternalId, String judicialPaymentOrderId) {
        super();
        this.body = new CustomerOperationParams(customerInternalId,judicialPaymentOrderId);
    }

    /**
     * Security and metadata are both null; this class supplies only the body, service name and
     * version.
     */
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }
}
