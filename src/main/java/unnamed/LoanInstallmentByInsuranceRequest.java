/*
 * Request message for the massiveSelectLoanInstallmentByInsurance service at version 1.0. The
 * constructor stores the request number under insurance.requestNumber in a new Insurance body,
 * which getBody returns.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Insurance;

public class LoanInstallmentByInsuranceRequest extends MessageBuilder {
    public static final String VERSION = "1.0";
    public Insurance body;
    public static final String SERVICE_NAME = "massiveSelectLoanInstallmentByInsurance";


    public LoanInstallmentByInsuranceRequest(String requestNumber) {
        body = new Insurance();
        body.putValue("insurance.requestNumber", requestNumber);

    }

    /**
     * This request supplies neither a security nor a metadata section; both getters return null.
     */
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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
