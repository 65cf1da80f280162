/*
 * Builds the singleSelectInsurancePolicyDetail service request at version 1.0. Its body is an
 * Insurance object that carries only the request number, and it supplies no security or metadata
 * sections.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Insurance;

public class InsurancePolicyDetailRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "singleSelectInsurancePolicyDetail";

    public Insurance body;

    /**
     * The number is stored under the dotted key "insurance.requestNumber", and this constructor
     * does no null check of its own.
     */
    public InsurancePolicyDetailRequest(String requestNumber) {
        Insurance insurance = new Insurance();
        insurance.putValue("insurance.requestNumber", requestNumber);
        this.body = insurance;
    }
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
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
