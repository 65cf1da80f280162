/*
 * Handles the receipt callback for an insurance detail screen. On success it turns each entry's
 * "accessory" object under "accessorys" into an Accessory, stores the list on the screen and
 * rebinds its views. On error it asks the screen to refresh instead.
 */
package unnamed;

import ar.bramevan.custom.insurances.model.Accessory;

import java.util.ArrayList;

public class AccessoriesLoader implements ReceiptCallback {

    public final InsuranceDetailFragment screen;

    /**
     * @param screen The screen where this object is being referenced.
     */
    public AccessoriesLoader(InsuranceDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onError(JsonObject error) {
        InsuranceDetailFragment.onRefreshRequested(screen);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Parsing.
        ArrayList<Accessory> listAccessories = new ArrayList<>();
        try {
            JsonArray arrayAccessories = receipt.getArray("accessorys");
            for (int i = 0; i < arrayAccessories.size(); i++) {
                JsonObject itemAccessories = arrayAccessories.getJsonObject(i);
                JsonObject itemAccessory = itemAccessories.getJsonObject("accessory");
                Accessory accesory = new Accessory(itemAccessory);
                listAccessories.add(accesory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is assigned before bindViews so that binding reads the new data.
        screen.mAccessories = listAccessories;
        screen.bindViews();
    }
}
