package unnamed;

/**
 * Representation the type of the delivery address for configuration
 */

public enum DeliveryAddressType {
    /**
     * name() and valueOf() use these constant names, so a rename breaks any stored or serialized
     * value.
     */
    CUSTOMER_ADDRESS,
    BRANCH_ADDRESS,
    FAILED_DELIVERY
}
