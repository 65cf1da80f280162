/*
 * Handles the response to an account-opening request made from the holdings screen, and both
 * outcomes first dismiss the shared progress dialog. An error hides the bottom container and shows
 * the server's message with its severity. Success opens the confirmation screen and finishes the
 * holdings activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ar.bramevan.R;
import ar.bramevan.custom.fci.MyHoldingsActivity;
import ar.bramevan.custom.fci.OpenAccountOKActivity;

public class OpenAccountCallback implements ReceiptCallback {

    public final MyHoldingsActivity activity;

    public OpenAccountCallback(MyHoldingsActivity myHoldingsActivity) {
        activity = myHoldingsActivity;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        String code = MacroUtils.getErrorCmmCode(json);
        if ("MAINTENANCE_FUND_ERROR".equals(code) || "OUTOFTIME_HOLIDAY_FUND_ERROR".equals(code)) {
            activity.findViewById(R.id.containerBottom).setVisibility(View.GONE);
            MyHoldingsActivity.showError(activity, activity.getErrorMessage(json), MacroUtils.getErrorSeverity(json));
        } else {
            activity.findViewById(R.id.containerBottom).setVisibility(View.GONE);
            MyHoldingsActivity.showError(activity, activity.getErrorMessage(json), MacroUtils.getErrorSeverity(json));
        }
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        Intent intent = new Intent(activity, OpenAccountOKActivity.class);
        activity.startActivity(intent);
        // Because the holdings activity is finished, pressing back from the confirmation screen
        // does not return to it.
        activity.finish();
    }
}
