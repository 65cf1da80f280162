/*
 * Handles the response to a request for movement types on the account detail screen. On error it
 * closes the progress dialog and shows the API error. On success it stores the response under the
 * RF-01-02 key, reads the stored array back and turns each element into a StringEntry. It then
 * opens MovementFilterFragment with that list as an argument and hides the activity menu.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.accountDetail.AccountDetailActivity;

import java.util.ArrayList;

public class MovementTypesCallback implements ReceiptCallback {

    public final AccountDetailActivity activity;

    public MovementTypesCallback(AccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();

        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("stringEntries", "wf.typeMovements");
            // Maps the response's stringEntries onto wf.typeMovements. If storing fails, the
            // method logs the error and returns with the dialog already dismissed and no fragment
            // shown.
            ConfigManager3.getInstance().storeResponse(keysMapping.keysMapping, receipt, "RF-01-02");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        ArrayList<StringEntry> arrayMovementsTypes = new ArrayList<>();
        ConfigManager3 manager = ConfigManager3.getInstance();
        // Reads back through the same wf.typeMovements and RF-01-02 key pair used to store, so
        // both must stay in step.
        JsonArray movementsTypes = (JsonArray) manager.readValue(manager.buildKey("wf.typeMovements", "RF-01-02"));
        for (int idx = 0; idx < movementsTypes.size(); idx++) {
            try {
                // Elements missing stringEntry, key or value throw WrappedException2 and are
                // skipped, so the list may be shorter than the array.
                String value = ((JsonObject) movementsTypes.get(idx)).getObject("stringEntry").getString("value");
                String key = ((JsonObject) movementsTypes.get(idx)).getObject("stringEntry").getString("key");
                StringEntry entry = new StringEntry((JsonObject) movementsTypes.get(idx));
                entry.value = value;
                entry.key = key;
                arrayMovementsTypes.add(entry);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }

        Fragment movements = new MovementFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("movementTypeItems", arrayMovementsTypes);
        movements.setArguments(args);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Adding to the tabs back stack lets back navigation return from the filter to the
        // previous fragment.
        transaction.addToBackStack("tabs");
        transaction.replace(R.id.fragment_container, movements);
        transaction.commit();

        activity.updateMenuVisibility(false);
    }
}
