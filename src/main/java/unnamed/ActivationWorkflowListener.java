/*
 * Wraps a ReceiptCallback so that each ready receipt first has six sections (five objects and the
 * terms-and-conditions array) stored with JsonUtils.saveJson, and then goes on to the wrapped
 * callback. The storage keys come from ConfigManager3 and are scoped by the activity's
 * functionality. Errors go straight to the wrapped callback with nothing stored.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivationWorkflowListener implements ReceiptCallback{

    public final MacroAppCompatActivity activity;
    /**
     * Receives every callback after this listener's own work. It is required, since both methods
     * call it without a null check.
     */
    public final ReceiptCallback delegate;

    public ActivationWorkflowListener(MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {

        // A JsonException stops the remaining saves but is only logged. Sections saved before
        // it stay stored.
        try {

            ConfigManager3 cf = ConfigManager3.getInstance();
            JsonObject auth = receipt.getJsonObject("authentication");
            JsonObject adhesion = receipt.getJsonObject("adhesionToken");
            JsonObject customer = receipt.getJsonObject("customer");
            JsonObject basicIndiv = receipt.getJsonObject("basicIndividualData");
            JsonObject generic = receipt.getJsonObject("generic");
            JsonArray termsAndConditions = receipt.getJsonArray("termsAndConditionsList");


            // Each save passes a section name together with activity.getFunctionality() to
            // getConfigKey. All saves use the same ConfigManager3 context, and they run in the
            // order shown.
            JsonUtils.saveJson(auth, cf.getConfigKey("wf.authentication", activity.getFunctionality()), cf.context);
            JsonUtils.saveJson(adhesion, cf.getConfigKey("wf.adhesionToken", activity.getFunctionality()), cf.context);
            JsonUtils.saveJson(customer, cf.getConfigKey("wf.customer", activity.getFunctionality()), cf.context);
            JsonUtils.saveJson(basicIndiv, cf.getConfigKey("wf.basicIndividualData", activity.getFunctionality()), cf.context);
            JsonUtils.saveJson(generic, cf.getConfigKey("wf.generic", activity.getFunctionality()), cf.context);
            JsonUtils.saveJson(termsAndConditions, cf.getConfigKey("wf.termsAndConditionsList", activity.getFunctionality()), cf.context);

        } catch (JsonException e) {
            e.printStackTrace();
        }

        // Reached after all saves succeed or after a JsonException; the receipt is forwarded
        // unchanged either way.
        delegate.onReceiptReady(receipt);
    }
}
