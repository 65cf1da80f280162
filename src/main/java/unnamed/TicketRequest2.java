/*
 * Request builder that writes the customer and ticket objects under the keys customer and
 * ticketPmc when buildJson runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class TicketRequest2 extends JsonBuilderBase {

    public Customer customer;
    public TicketPmcRequest ticketPmc;


    public TicketRequest2(Customer customer, TicketPmcRequest ticketPmc) {
        this.customer = customer;
        this.ticketPmc = ticketPmc;
    }

    @Override
    public void buildJson() {
        // The public fields are read only here, so values assigned before buildJson are the ones
        // included.
        mergeFrom("customer", this.customer);
        mergeFrom("ticketPmc", this.ticketPmc);
    }


}
