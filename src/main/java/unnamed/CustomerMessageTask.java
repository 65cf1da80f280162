/*
 * Builds a request body from a customer, a channel and generic parameters. The constructor wraps
 * the functionality string in a new GenericParamsBuilder, and buildJson merges all three under the
 * keys customer, channel and generic.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerMessageTask extends JsonBuilderBase {
    public Customer customer;
    public ChannelElement channel;
    public GenericParamsBuilder generic;

    public CustomerMessageTask(Customer customer, ChannelElement channel, String checkFunctionality) {
        this.customer = customer;
        this.channel = channel;
        this.generic = new GenericParamsBuilder();
        this.generic.setCheckFunctionality(checkFunctionality);
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("channel", channel);
        mergeFrom("generic", generic);
    }
}
