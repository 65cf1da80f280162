/*
 * Request message for the processBiometricDeviceToUser service, version 1.0. The constructor wraps
 * the device, customer and params into one body record and keeps the caller's header as metadata.
 * The MessageBuilder getters hand back these parts, with no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class BiometricDeviceRequest extends MessageBuilder {
    public static final String VERSION = "1.0";
    public static final String SERVICE_VERSION = "processBiometricDeviceToUser";

    public RequestHeader metadata;
    public DeviceCustomerRecord body;

    public BiometricDeviceRequest(BiometricDevice biometricDevice, Customer customer, GenericParamsBuilder params, RequestHeader metadata) {
        this.body = new DeviceCustomerRecord(biometricDevice,customer,params);
        this.metadata = metadata;
    }
    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_VERSION;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security header is sent with this request.
        return null;
    }
}
