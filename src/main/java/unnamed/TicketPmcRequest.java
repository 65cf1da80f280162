/*
 * Request body that stores the given JsonObject under "ticketPmc" when constructed; buildJson adds
 * nothing.
 */
package unnamed;

public class TicketPmcRequest extends JsonBuilderBase {

    public static final String ROOT_PATH = "ticketPmc";

    /**
     * This constructor leaves the body without a "ticketPmc" entry.
     */
    public TicketPmcRequest() {

    }

    public TicketPmcRequest(JsonObject ticketPmc) {
        putValue(ROOT_PATH, ticketPmc);
    }

    @Override
    public void buildJson() {

    }
}
