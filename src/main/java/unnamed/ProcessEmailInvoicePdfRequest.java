package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request for the "processEmailInvoicePdfPmc" service, version "1.0". It carries only a body;
 * metadata and security are null.
 */
public class ProcessEmailInvoicePdfRequest extends MessageBuilder
{
    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "processEmailInvoicePdfPmc";
    /**
     * The request body
     */
    public EmailTicketData body;

    /**
     * Create new request message with given data
     *
     * @param emailData  the email data
     * @param customer   the customer
     * @param jsonObject the data for the ticket request
     */
    public ProcessEmailInvoicePdfRequest(EmailData emailData,
                                         Customer customer,
                                         JsonObject jsonObject)
    {
        // The JSON object is wrapped in a TicketPmcRequest and sent in one body together with the
        // email data and customer.
        this.body = new EmailTicketData(emailData, customer, new TicketPmcRequest(jsonObject));
    }

    @NonNull
    @Override
    public String getVersion()
    {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName()
    {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getBody()
    {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata()
    {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity()
    {
        return null;
    }
}
