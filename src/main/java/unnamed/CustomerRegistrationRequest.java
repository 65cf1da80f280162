/*
 * Request body for registering a customer with a key. buildJson writes the customer, channel and
 * key type as merged objects, and the key and registration as single values under dotted paths.
 * The fields are public and are read only when buildJson runs, so changes made after construction
 * but before building are included.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.KeyType;

public class CustomerRegistrationRequest extends JsonBuilderBase {

    public static final String CUSTOMER_PATH = "customer";
    public static final String KEY_PATH = "generic.key";
    public static final String KEYTYPE_PATH = "keyType";
    public static final String Generic_PATH = "generic.registration";

    public Customer customer;
    public String key;
    public ChannelElement channel;
    public KeyType keyType;
    public String registration;

    /**
     * The constructor's argument order differs from the field order: channel comes first.
     */
    public CustomerRegistrationRequest(ChannelElement channel, Customer customer, String key, KeyType keyType, String registration) {
        this.customer = customer;
        this.key = key;
        this.channel = channel;
        this.keyType = keyType;
        this.registration = registration;
    }

    @Override
    public void buildJson() {
        mergeFrom(CUSTOMER_PATH, customer );
        putValue(KEY_PATH, key );
        addAttribute(KEY_PATH, new XmlNode.Attribute2("type","java.lang.String"));
        mergeFrom("channel", channel);
        mergeFrom(KEYTYPE_PATH, keyType);
        putValue(Generic_PATH, registration );
        addAttribute(KEY_PATH, new XmlNode.Attribute2("type","java.lang.String"));
    }


}
