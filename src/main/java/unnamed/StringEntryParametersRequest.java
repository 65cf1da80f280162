/*
 * Request message for massiveSelectStringEntryParameters at version 1.6. The constructor builds
 * generic parameters holding a product code and an sParameters string, each tagged with a
 * java.lang.String type attribute. It wraps them with the customer in a CustomerRequest2 body and
 * keeps the supplied metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class StringEntryParametersRequest extends MessageBuilder {
    public static final String VERSION = "1.6";
    public CustomerRequest2 body;
    public static final String SERVICE_NAME = "massiveSelectStringEntryParameters";
    public FeatureIdParams metadata;


    public StringEntryParametersRequest(String productCode, String sParameter, Customer customer,FeatureIdParams metadata) {

        GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
        // Attribute paths use slashes while value keys use dots, one attribute and one value per
        // parameter, set through two different helper calls.
        CommonHelpers.addAttribute("type", "java.lang.String", genericParamsBuilder, "/generic/productCode");
        genericParamsBuilder.putValue("generic.productCode", productCode);
        genericParamsBuilder.addAttribute("/generic/sParameters", new XmlNode.Attribute2("type", "java.lang.String"));
        genericParamsBuilder.putValue("generic.sParameters", sParameter);
        body = new CustomerRequest2(genericParamsBuilder, customer);
        this.metadata = metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    /**
     * Returns the caller's FeatureIdParams as passed, which may be null; security is always null.
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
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
