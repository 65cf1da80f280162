/*
 * Describes one service message with a fixed service name and version. The given product array is
 * wrapped as the body and returned through the overridden getters, while metadata and security are
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CustomerOperationHeaderRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectCustomerOperationHeaderByEnteMisAndProduct";
    public static final String VERSION = "1.0";

    public ProductsRequest2 body;

    public CustomerOperationHeaderRequest(JsonArray products) {
        body = new ProductsRequest2(products);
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

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
