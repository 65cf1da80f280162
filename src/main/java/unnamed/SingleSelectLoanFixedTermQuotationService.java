/*
 * MessageBuilder whose body, metadata and security are all null, so only the service name and
 * version carry data.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectLoanFixedTermQuotationService extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectLoanFixedTermQuotationUva";
    public static final String VERSION = "1.0";

    @Override
    public JsonBuilderBase getBody() {
        return null;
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
    public @NonNull
    String getServiceName() {
        return "singleSelectLoanFixedTermQuotationUva";
    }

    @Override
    public @NonNull
    String getVersion() {
        return "1.0";
    }
}
