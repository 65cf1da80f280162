/*
 * Handles the result of a receipt request. On error it closes the progress dialog and shows the
 * API error on PointsFragment.currentActivity. On success it closes the dialog and scans the
 * configured string entries for the key DSPHAB. It shows the confirm dialog when that value is S
 * in either case, and the info dialog otherwise.
 */
package unnamed;

public class DspHabActionHandler implements ReceiptCallback {


    /**
     * The fragment is not kept, and both callbacks go through the static
     * PointsFragment.currentActivity instead.
     */
    public DspHabActionHandler(PointsFragment fragment) {
    }

    @Override
    public void onError(JsonObject errorJson) {
        ProgressDialogManager.getInstance().dismissDialog();
        PointsFragment.currentActivity.showApiError(errorJson, false);
    }


    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        Boolean allOk;
        String habValue = "";
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray stringEntries = (JsonArray) config.getValue(config.buildKey("wf.stringEntries", "RF-17-00"));

            for (int i = 0; i < stringEntries.length(); i++) {
                JsonObject wrappedJson = stringEntries.getJsonObject(i);
                JsonObject stringEntry = wrappedJson.getJsonObject("stringEntry");
                // If several entries have the key DSPHAB, the last one wins.
                if ("DSPHAB".equals(stringEntry.getString("key"))) {
                    habValue = stringEntry.getString("value");
                }
            }
        } catch (WrappedException2 e) {
            // When the lookup fails, habValue stays empty, so the info dialog is shown.
            e.printStackTrace();
        }
        // The DSPHAB entry set to "S" enables the confirm dialog
        allOk = habValue.equalsIgnoreCase("S");
        if (allOk) {
            RewardsHelper.showConfirmDialog(false, PointsFragment.currentActivity);
        } else {
            RewardsHelper.showInfoDialog(PointsFragment.currentActivity);
        }
    }
}
