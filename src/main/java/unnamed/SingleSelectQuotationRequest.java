/*
 * A request message for the singleSelectQuotation service, version 1.0. The metadata is built from
 * the request id, the body is a Currency made for "USD", and no security part is sent.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Currency;

public class SingleSelectQuotationRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectQuotation";
    public static final String VERSION = "1.0";

    public ExecutingOperatorBody metadata;
    /**
     * Each new request gets its own USD currency body, made by CommonHelpers when the object is
     * created.
     */
    public Currency body = CommonHelpers.createCurrency("USD");

    public SingleSelectQuotationRequest(String requestId) {
        metadata = new ExecutingOperatorBody(requestId);
    }


    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returning null means this message supplies no security section to MessageBuilder.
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
