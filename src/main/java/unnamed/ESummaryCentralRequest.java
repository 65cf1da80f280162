package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Asks for the customer's e-statement subscriptions; the reply holds accountESummaries and
 * creditCardESummaries (read by GetSummariesRes). Only a body is sent: the customer under
 * "customer".
 */
public class ESummaryCentralRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectCustomerESummary";
    public static final String VERSION = "1.0";

    public final JsonBuilderBase body;

    public ESummaryCentralRequest(final Customer customer) {
        body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("customer", customer);
            }
        };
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
