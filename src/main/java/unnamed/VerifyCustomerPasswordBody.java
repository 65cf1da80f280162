package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Body of verifyCustomerPassword: the channel, the customer and the key the user typed, the key
 * at generic.key typed as a string (like the other key checks, see CustomerRegistrationRequest).
 */
public class VerifyCustomerPasswordBody extends JsonBuilderBase {

    public static final String KEY_PATH = "generic.key";

    public final ChannelElement channel;
    public final Customer customer;
    public final String key;

    public VerifyCustomerPasswordBody(ChannelElement channel, Customer customer, String key) {
        this.channel = channel;
        this.customer = customer;
        this.key = key;
    }

    @Override
    public void buildJson() {
        mergeFrom("channel", channel);
        mergeFrom(Customer.ROOT_PATH, customer);
        putValue(KEY_PATH, key);
        addAttribute("/generic/key", new XmlNode.Attribute2("type", "java.lang.String"));
    }
}
