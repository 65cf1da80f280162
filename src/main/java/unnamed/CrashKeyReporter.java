/*
 * Wraps another ReceiptCallback. Errors pass straight through. A ready result first has several of
 * its sections written through JsonUtils.storeValue, each under a key that ConfigManager3 builds
 * from a section name and the activity's functionality. Only after all writes is the result
 * forwarded, so the delegate runs with the sections already stored.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class CrashKeyReporter implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public CrashKeyReporter(MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject result) {
        // Errors skip storage entirely and go to the delegate unchanged.
        delegate.onError(result);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ConfigManager3 appContext = ConfigManager3.getInstance();

        // Each workflow section is stored under a key scoped to the activity's functionality
        JsonUtils.storeValue(result.getObject("keyType"), appContext.getKey("wf.keyType", activity.getFunctionality()), appContext.context);

        JsonObject pat = result.getObject("preAdhesionToken");
        JsonObject pros = result.getObject("prospect");

        JsonObject customer = result.getObject("customer");
        JsonObject basicIndividualData = result.getObject("basicIndividualData");

        JsonObject newRoot = result.getObject("generic");

        JsonUtils.storeValue(pat, appContext.getKey("wf.preAdhesionToken", activity.getFunctionality()), appContext.context);

        JsonUtils.storeValue(pros, appContext.getKey("wf.prospect", activity.getFunctionality()), appContext.context);

        JsonUtils.storeValue(customer, appContext.getKey("wf.customer", activity.getFunctionality()), appContext.context);
        JsonUtils.storeValue(basicIndividualData, appContext.getKey("wf.basicIndividualData", activity.getFunctionality()), appContext.context);

        JsonUtils.storeValue(newRoot, appContext.getKey("wf.generic", activity.getFunctionality()), appContext.context);

        // Only systemUser is null-checked, because getString is called on it; the other sections
        // go to storeValue as returned. When userId is absent, the default passed to getString is
        // stored.
        if (result.getObject("systemUser") != null) {
            ConfigManager3 appContext2 = ConfigManager3.getInstance();
            JsonUtils.storeValue(result.getObject("systemUser").getString("userId", ""), appContext2.getKey("wf.systemUser.userId", activity.getFunctionality()), appContext2.context);
        }

        // Forwarded last, after every write above has been issued.
        delegate.onReceiptReady(result);
    }
}
