/*
 * Handles the result of a prepaid recharge request for RechargePrePayServicesActivity. Both
 * outcomes dismiss the shared progress dialog first. An error goes to showApiError, and a ready
 * receipt opens the token value through a view intent. Both calls to showApiError pass false as
 * the second argument.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;

public class RechargeCallback implements ReceiptCallback {

    public final RechargePrePayServicesActivity activity;

    public RechargeCallback(RechargePrePayServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jsonObject, false);

    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();

        try {
            // token.value is opened as a URI through ACTION_VIEW. Any failure here is printed
            // and reported to the user.
            String valueOfRegister = jsonObject.getJsonObject("token").getString("value");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(valueOfRegister));
            activity.startActivity(browserIntent);

        } catch (Exception e) {
            e.printStackTrace();
            // The same JSON is shown as an error for any failure here, including
            // ActivityNotFoundException when nothing on the device can open the URI.
            activity.showApiError(jsonObject, false);
        }
    }
}
