/*
 * Builds one request message whose body and metadata header both come from the same customer id,
 * with a null security part and a fixed service name and version.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectStatusContactsRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectCustomerStatusContacts";
    public static final String VERSION = "1.0";

    /**
     * Both fields are public and not final, so code may replace them after construction; getBody
     * and getMetadata return whatever they hold at call time.
     */
    public SystemUserIdRequest body;
    public RequestHeader medatada;

    public SingleSelectStatusContactsRequest(String customerId) {
        body = new SystemUserIdRequest(customerId);
        medatada = new RequestHeader(customerId);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return medatada;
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
