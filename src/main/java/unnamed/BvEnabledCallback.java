/*
 * Reads a receipt response's enums to decide whether BVENAB is enabled, then opens the news
 * carousel on the given activity with that flag. The error path and the success path both end in
 * openNewsCarousel, so the carousel opens whatever the outcome and only the flag differs.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class BvEnabledCallback implements ReceiptCallback {

    public final GlobalPositionActivity activity;
    public final TransferStep.Done owner;

    public BvEnabledCallback(GlobalPositionActivity activity, TransferStep.Done owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void onError(JsonObject response) {
        // An error response counts as not enabled.
        boolean isBvEnabled = false;
        GlobalPositionActivity.openNewsCarousel(activity, owner, isBvEnabled);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        boolean isBvEnabled = false;

        try {
            JsonArray enums = response.getJsonArray("enums");
            for (int i = 0; i < enums.length(); i++) {
                String mnemonicValue = (String) JsonUtils.getByPath("enum.mnemonic", enums.get(i));
                String shortDescValue = (String) JsonUtils.getByPath("enum.shortDesc", enums.get(i));

                // The flag is set and never cleared, so one matching entry is enough; for example,
                // enums holding (BVENAB, N) and then (BVENAB, S) give true.
                if (mnemonicValue.equals("BVENAB") && shortDescValue.equals("S")) {
                    isBvEnabled = true;
                }
            }
        } catch (JsonException e) {
            // On malformed JSON the result is whatever was found before the failure, and
            // openNewsCarousel still runs below.
            e.printStackTrace();
        }

        GlobalPositionActivity.openNewsCarousel(activity, owner, isBvEnabled);
    }
}
