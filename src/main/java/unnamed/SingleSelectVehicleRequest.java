/*
 * Builds the singleSelectVehicleDetail service message, version 1.0. Its body is an Insurance
 * holding the request number and a nested Vehicle2 that holds the vehicle id. Metadata and
 * security are both returned as null.
 */
package unnamed;


import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Insurance;

public class SingleSelectVehicleRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectVehicleDetail";
    public static final String VERSION = "1.0";

    public Insurance body;

    public SingleSelectVehicleRequest(
        String requestNumber,
        String vehicleId
    ) {
        // Body
        Insurance insurance = new Insurance();
        insurance.putValue("insurance.requestNumber", requestNumber);

        Vehicle2 vehicle = new Vehicle2();
        // The vehicle's id is set before the vehicle is attached under insurance.vehicle.
        vehicle.putValue("vehicle.sVehicleId", vehicleId);
        insurance.putObject("insurance.vehicle", vehicle);
        this.body = insurance;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Returns the one Insurance built in the constructor, so any later change to body shows up
        // in the message.
        return body;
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
