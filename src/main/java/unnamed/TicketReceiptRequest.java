package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request for the scanned receipt of one PMC payment ticket. The ticket goes in the body as it
 * came from the payments history; the answer carries it back with its scanned document.
 */
public class TicketReceiptRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectTicketPmcScannedDocument";
    public static final String VERSION = "1.0";
    public final Customer customer;
    public final JsonObject ticketPmc;

    public TicketReceiptRequest(Customer customer, JsonObject ticketPmc) {
        this.customer = customer;
        this.ticketPmc = ticketPmc;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("customer", customer);
                putValue("ticketPmc", ticketPmc);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
