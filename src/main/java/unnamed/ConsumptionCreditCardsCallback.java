/*
 * Wraps another ReceiptCallback. Errors are passed straight through. On success, the
 * "consumptionCreditCards" value from the response is stored under the activity's functionality,
 * and then the response is forwarded.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ConsumptionCreditCardsCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;

    public ConsumptionCreditCardsCallback(MacroAppCompatActivity activity,
                                          ReceiptCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onError(JsonObject response) {
        // Nothing is stored on error; the wrapped callback gets the raw response.
        callback.onError( response );
    }

    /**
     * Es llamado con la respuesta del servicio; mapea la respuesta y la pasa al callback.
     *
     * @param response reporte a mapear
     */
    @Override
    public void onReceiptReady(JsonObject response) {
        // The functionality is read once, before the save, so the stored key is tied to the
        // activity's current scenario.
        String functionality = activity.getFunctionality();

        try {

            KeysMapping keysMapping = new KeysMapping();
            // This maps the response path "consumptionCreditCards" to the stored key
            // "wf.consumptionCreditCards".
            keysMapping.keysMapping.put("consumptionCreditCards", "wf.consumptionCreditCards");
            ConfigManager3.getInstance().saveMappedKeys(keysMapping.keysMapping, response, functionality);

        } catch (Exception e) {
            // A failed save is only printed and never stops the response from reaching the wrapped
            // callback.
            e.printStackTrace();

        }

        callback.onReceiptReady(response);

    }

}
