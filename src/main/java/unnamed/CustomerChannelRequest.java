/*
 * Request body holding a customer alias and a channel mnemonic. buildJson merges the customer
 * under "customer" and the channel element under "channel".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerChannelRequest extends JsonBuilderBase {
    public static final String CHANNEL_PATH = "channel";
    public static final String CUSTOMER_PATH = "customer";
    public Customer customer = new Customer();

    public ChannelElement channel;

    public CustomerChannelRequest(String alias, String mnemonic) {
        ChannelElement channelElement = new ChannelElement();
        // The mnemonic is stored under a dotted key path inside the channel element.
        channelElement.putValue("channel.identificationChannel.mnemonic", mnemonic);
        this.channel = channelElement;
        this.customer.alias = alias;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", this.customer);
        mergeFrom("channel", this.channel);
    }
}
