/*
 * Builds the soft token schema adhesion message from three strings fixed at construction. getBody
 * lays them out as customer fields, and metadata and security are null, so only the body goes out
 * under the service name and version returned here.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Request that adheres the customer to the soft token authentication schema once the device is
 * registered, keyed by the customer's document number, document type and residence country.
 */
public class CustomerSchemaRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "insertCustomerSoftTokenAuthenticationSchema";
    public static final String VERSION = "1.0";
    public final String identificationNumber;
    public final String identificationType;
    public final String residenceCode;

    public CustomerSchemaRequest(String identificationNumber, String identificationType, String residenceCode) {
        this.identificationNumber = identificationNumber;
        this.identificationType = identificationType;
        this.residenceCode = residenceCode;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Each call returns a new builder that reads the final fields when it is built, so
        // repeated calls give the same body.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Each dotted key is a path inside the body, so both mnemonics sit under their own
                // identificationType and residenceCode entries within customer.
                putValue("customer.identificationNumber", identificationNumber);
                putValue("customer.identificationType.mnemonic", identificationType);
                putValue("customer.residenceCode.mnemonic", residenceCode);
            }
        };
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
