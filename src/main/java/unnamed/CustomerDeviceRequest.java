/*
 * Wraps a customer in a device request whose JSON carries that customer and a new system user
 * linked to it, and writes the device request under the "device" key when the JSON is built.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class CustomerDeviceRequest extends JsonBuilderBase {

    public DeviceRequest device;


    public CustomerDeviceRequest(Customer customer) {
        SystemUser systemUser = new SystemUser();
        systemUser.customer = customer;
        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.putValue("device.customer", customer);
        deviceRequest.putValue("device.systemUser", systemUser);
        device = deviceRequest;
    }

    @Override
    public void buildJson() {
        putValue("device", device);
    }
}
