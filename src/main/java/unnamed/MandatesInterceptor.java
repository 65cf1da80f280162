/*
 * Wraps another ReceiptCallback. Errors pass straight through. A ready receipt first has its
 * extractionMandates array handed to JsonUtils.putValue with the configured mandates version, then
 * goes to the delegate.
 */
package unnamed;

public class MandatesInterceptor implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public MandatesInterceptor(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject result) {
        delegate.onError(result);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        try {
            JsonArray mandates = result.getArray("extractionMandates");
            ConfigManager3 manager = ConfigManager3.getInstance();
            // "RF-18-00" applies when "wf.mandates" has no configured value.
            String version = manager.getConfigValue("wf.mandates", "RF-18-00");
            JsonUtils.putValue(mandates, version, manager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(result);
    }
}
