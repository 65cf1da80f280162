/*
 * Builds a request body from customer identification and a channel mnemonic. When buildJson runs,
 * the customer is merged under "customer" and the channel under "channel".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerChannelParams extends JsonBuilderBase {

    public Customer customer;
    public ChannelElement channel;

    public CustomerChannelParams(String identificationTypeMnemonic, String identificationNumber, String channelMnemonic) {
        Customer customer = new Customer();
        customer.identificationTypeMnemonic = identificationTypeMnemonic;
        // The type mnemonic is stored both in the field and at its dotted JSON path.
        customer.putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);
        customer.identificationNumber = identificationNumber;
        this.customer = customer;

        ChannelElement channel = new ChannelElement();
        // The channel carries only this one path value.
        channel.setChannelPathValue("channel.identificationChannel.mnemonic", channelMnemonic);
        this.channel = channel;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("customer", this.customer);
        this.mergeFrom("channel", this.channel);
    }
}
