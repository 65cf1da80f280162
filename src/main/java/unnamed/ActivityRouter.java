/*
 * Handles the result of a receipt request for the points screen. Both outcomes first dismiss the
 * shared progress dialog. On success, a configuration flag chooses between a confirm dialog and an
 * info dialog; on failure, the API error is shown. Both paths act on the activity held in
 * PointsFragment.currentActivity.
 */
package unnamed;

public class ActivityRouter implements ReceiptCallback {
    public ActivityRouter(PointsFragment pointsFragment) {

    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        String key = "";
        try {
            ConfigManager3 instance = ConfigManager3.getInstance();
            // Every string entry is scanned, so if the key appears more than once the last value
            // wins. If the lookup throws, key stays empty and the info dialog is shown.
            JsonArray loyaltyTypeArray = (JsonArray) instance.resolveValue(instance.findEntry("wf.stringEntries", "RF-17-00"));
            for (int i = 0; i < loyaltyTypeArray.size(); i++) {
                JsonObject stringEntry = loyaltyTypeArray.getJsonObject(i).getJsonObject("stringEntry");
                if ("PYPHAB".equals(stringEntry.getString("key"))) {
                    key = stringEntry.getString("value");
                }
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        if (key.equalsIgnoreCase("S")) {
            RewardsHelper.showConfirmDialog(Boolean.TRUE, PointsFragment.currentActivity);
        } else {
            RewardsHelper.showInfoDialog(PointsFragment.currentActivity);
        }
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        PointsFragment.currentActivity.showApiError(response, false);
    }

}
