package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Insurance;

/**
 * Request for the payment detail of an insurance policy (payment method, installment, vehicle).
 * The body carries the request number and the vehicle id under "insurance"; no security or
 * metadata section is sent.
 */
public class InsurancePaymentDetailRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "singleSelectInsurancePaymentDetail";

    public Insurance body;

    public InsurancePaymentDetailRequest(String requestNumber, String vehicleId) {
        Insurance insurance = new Insurance();
        insurance.putValue("insurance.requestNumber", requestNumber);
        insurance.putValue("insurance.vehicle.sVehicleId", vehicleId);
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
