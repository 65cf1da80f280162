package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Body of deleteDeviceSoftTokenTech: the customer whose soft-token device is removed and the
 * channel the request comes from.
 */
public class DeleteSoftTokenDeviceBody extends BaseRequest {
    public Customer customer;
    public ChannelElement channel;

    public DeleteSoftTokenDeviceBody(Customer customer, ChannelElement channel) {
        this.customer = customer;
        this.channel = channel;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("channel", channel);
    }
}
