/*
 * Wraps a ReceiptCallback so that a successful response first has its "creditCard", "generic" and
 * "quotation" objects and its "serverTime" string saved. Each is stored under a key built by
 * ConfigManager3 with the same second argument. The unchanged response is then forwarded, and
 * errors go straight to the wrapped callback.
 */
package unnamed;

/**
 * Saves selected parts of a successful response, then forwards it to the wrapped callback.
 */
public class LoggingWalletListener implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public LoggingWalletListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject joResponse) {
        // Each save has its own try, so one missing or failing field is printed and skipped
        // without stopping the other saves or the forwarding.
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.saveValue(joResponse.getObject("creditCard"), config.buildKey("wf.creditCard", "RF-02-09"), config.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.saveValue(joResponse.getObject("generic"), config.buildKey("wf.generic", "RF-02-09"), config.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.saveValue(joResponse.getObject("quotation"), config.buildKey("wf.quotation", "RF-02-09"), config.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            // The empty string is passed as the fallback for serverTime.
            JsonUtils.saveValue(joResponse.getString("serverTime", ""), config.buildKey("serverTime", "RF-02-09"), config.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after all four saves, whatever their outcome.
        delegate.onReceiptReady(joResponse);
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }
}
