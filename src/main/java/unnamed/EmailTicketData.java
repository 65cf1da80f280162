/*
 * Request body bundling email, customer and ticket data. buildJson merges each object under its
 * own key: email, customer and ticketPmc.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class EmailTicketData extends JsonBuilderBase {

    public EmailData email;
    public Customer customer;
    public TicketPmcRequest ticketPmc;

    public EmailTicketData(EmailData email, Customer customer, TicketPmcRequest ticketPmc) {
        this.email = email;
        this.customer = customer;
        this.ticketPmc = ticketPmc;
    }

    @Override
    public void buildJson() {
        mergeFrom("email", email);
        mergeFrom("customer", customer);
        mergeFrom("ticketPmc", ticketPmc);
    }
}
