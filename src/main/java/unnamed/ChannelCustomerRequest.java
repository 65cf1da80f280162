/*
 * Builds a request body from a channel, set by mnemonic under a nested key path, and a customer
 * known by alias; buildJson merges both under their own keys.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class ChannelCustomerRequest extends JsonBuilderBase {

    public ChannelElement channel;
    public Customer customer;

    public ChannelCustomerRequest(String channelMnemonic, String alias) {
        channel = new ChannelElement();
        channel.setValue("channel.identificationChannel.mnemonic", channelMnemonic);
        customer = new Customer();
        customer.alias = alias;
    }

    @Override
    public void buildJson() {
        mergeFrom("channel", channel);
        mergeFrom("customer", customer);
    }
}
