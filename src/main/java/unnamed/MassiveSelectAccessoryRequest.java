/*
 * Describes the massiveSelectAccessoryByVehicle service call, version 1.0, for MessageBuilder. The
 * constructor builds an Insurance body holding the request number and a nested vehicle with its
 * id. The request has no metadata or security sections, so both getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Insurance;

public class MassiveSelectAccessoryRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectAccessoryByVehicle";
    public static final String VERSION = "1.0";
    public Insurance body;

    public MassiveSelectAccessoryRequest(String sRequestNumber, String sVehicleId) {
        Insurance busInsurance = new Insurance();
        busInsurance.putValue("insurance.requestNumber", sRequestNumber);
        Vehicle2 vehicle = new Vehicle2();
        vehicle.putValue("vehicle.sVehicleId", sVehicleId);
        // The vehicle's id is set before it is merged into the insurance under insurance.vehicle.
        busInsurance.mergeFrom("insurance.vehicle", vehicle);
        this.body = busInsurance;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getVersion() {
        return "1.0";
    }
}
