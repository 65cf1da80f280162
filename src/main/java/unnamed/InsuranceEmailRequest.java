/*
 * Describes one call to the insurance-policy email service, version 1.0, whose body combines the
 * adhesions, email data, insurance and vehicle into one InsuranceRequest2.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Insurance;

public class InsuranceEmailRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processEmailInsurancePolicyWithVehicle";

    public static final String VERSION = "1.0";

    public InsuranceRequest2 body;

    public InsuranceEmailRequest(JsonArray adhesions, EmailData emailData, Insurance insurance, Vehicle2 vehicle) {
        // The body is built once here, and getBody returns this same instance on every call, so
        // later changes to it appear in each use.
        this.body = new InsuranceRequest2(adhesions, emailData, insurance, vehicle);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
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
