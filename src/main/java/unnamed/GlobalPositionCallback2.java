/*
 * Handles the individual data lookup started from the global position screen. On error it closes
 * the progress dialog and shows the API error. On success it reads the birth date from the parsed
 * response and opens the password change with it.
 */
package unnamed;

import ar.bramevan.custom.adhesion.results.$AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success;
import ar.bramevan.custom.adhesion.results.SingleSelectBasicIndividualDataAndCuitRes;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class GlobalPositionCallback2 implements ReceiptCallback {
    public final GlobalPositionActivity activity;

    public GlobalPositionCallback2(GlobalPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(response, false);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The cast to the generated Success class needs a Success result; any other result throws
        // before the dialog is closed.
        String birthDate = (($AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success)
                SingleSelectBasicIndividualDataAndCuitRes.parse(response)).birthDate;
        ProgressDialogManager.getInstance().dismissDialog();
        GlobalPositionActivity.openChangePassword(activity, birthDate);
    }
}
