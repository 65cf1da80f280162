package unnamed;

/**
 * Keeps the transfer limit entries of a reply under "wf.stringEntries" for the functionality,
 * where the transfer form looks for them, then passes the reply on. Errors go straight through.
 */
public class ResultCallback10 implements ReceiptCallback {
    public final String functionality;
    public final ReceiptCallback delegate;

    public ResultCallback10(String functionality, ReceiptCallback delegate) {
        this.functionality = functionality;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // A failure while storing is only printed, so the delegate still gets the reply.
        try {
            TrackingEvent event = new TrackingEvent();
            event.keysMapping.put("stringEntries", "wf.stringEntries");
            ConfigManager3.getInstance().storeMapped(event, response, functionality);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(response);
    }
}
