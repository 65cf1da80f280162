/*
 * Receives the result of a request made from the global position screen. Both outcomes first
 * dismiss the shared progress dialog. Success opens the fixed-term rates screen; failure hands the
 * error JSON to the activity's showApiError.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.custom.fixedTerm.rates.FixedTermRatesActivity;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class GlobalPositionCallbackAdapter implements ReceiptCallback
{

    public final GlobalPositionActivity activity;

    public GlobalPositionCallbackAdapter(GlobalPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();

        // The receipt's content is never read; success only starts FixedTermRatesActivity.
        Intent intent = new Intent(activity, FixedTermRatesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jsonObject, true);
    }

}
