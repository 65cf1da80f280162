/*
 * Builds the singleSelectTokenTechByCustomer service request at version 1.0. Its body holds the
 * channel mnemonic and the customer alias, and it has no security or metadata sections.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TokenTechByCustomerRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "singleSelectTokenTechByCustomer";

    public String channelMnemonic;
    public String customerAlias;

    public TokenTechByCustomerRequest(String channelMnemonic, String customerAlias) {
        this.channelMnemonic = channelMnemonic;
        this.customerAlias = customerAlias;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Each call creates a new anonymous builder that reads the outer fields when buildJson
        // runs, not when getBody is called. Changes to the public fields before building are
        // therefore reflected.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("channel.identificationChannel.mnemonic", channelMnemonic);
                putValue("customer.alias", customerAlias);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
