/*
 * Receipt callback bound to an activity. A ready receipt is passed on, with a fixed tracking key
 * and a code, to the shared ConfigManager3 instance. An error closes the progress dialog and shows
 * the API error on the activity.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivityCallbacks2 implements ReceiptCallback {

    public final MacroAppCompatActivity activity;

    public ActivityCallbacks2(MacroAppCompatActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceiptReady(JsonObject response) {
        try {
            final TrackingEvent trackingEvent = new TrackingEvent();
            final String key = "wf.uvaPreCancelled";

            trackingEvent.keysMapping.put("stringEntries", key);
            ConfigManager3.getInstance().handleResponse(trackingEvent, response, "RF-06-13");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(response, false);
    }
}
