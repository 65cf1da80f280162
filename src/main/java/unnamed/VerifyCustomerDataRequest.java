/*
 * A request message for the verifyCustomerIndividualDataRequired service, version 1.0. The
 * constructor builds a generic parameter set holding hasSecretQuestion and wraps it with the
 * customer in the body. Metadata and security are both null, so only the body carries data.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class VerifyCustomerDataRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "verifyCustomerIndividualDataRequired";
    public static final String VERSION = "1.0";

    public CustomerGenericRequest body;


    public VerifyCustomerDataRequest(Boolean hasSecretQuestion, Customer customer) {
        GenericParamsBuilder genericParams = new GenericParamsBuilder();
        // Called on the fresh parameter builder before the value is stored, with the value's type,
        // java.lang.Boolean, and the path /generic/hasSecretQuestion.
        CommonHelpers.sendErrorPayload("type", "java.lang.Boolean", genericParams, "/generic/hasSecretQuestion");
        // The Boolean is passed as given under the dotted key, so a null argument is stored as
        // null.
        genericParams.putValue("generic.hasSecretQuestion", hasSecretQuestion);
        body = new CustomerGenericRequest(genericParams, customer);
    }


    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Unlike requests built with an ExecutingOperatorBody, this one sends no metadata.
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
