/*
 * Request body that nests the customer, plus a system user wrapping that same customer, under a
 * device entry, and places the channel under the request header.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class DeviceRequest3 extends JsonBuilderBase {

    public DeviceRequest device;
    public ChannelElement channel;

    public DeviceRequest3(Customer customer, ChannelElement channel) {
        SystemUser systemUser = new SystemUser();
        systemUser.customer = customer;
        device = new DeviceRequest();
        // The customer is merged twice: once directly under the device key and once inside the
        // system user.
        device.mergeFrom("device.customer", customer);
        device.mergeFrom("device" + ".systemUser", systemUser);
        this.channel = channel;
    }

    @Override
    public void buildJson() {
        // Serialisation happens here, not in the constructor, so fields set after construction are
        // still written.
        mergeFrom("device", device);
        mergeFrom("header.channel", channel);
    }
}
