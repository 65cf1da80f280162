/*
 * Decides, after a successful request, whether to open the currency purchase screen. It reads
 * serverTime from the response and the entries from BankingHelper.getStringEntries, and starts
 * BuyCurrencyActivity only when two amounts are positive, three switches are not "N" and the
 * server time is inside the configured window; otherwise it shows the hours dialog. Errors dismiss
 * the progress dialog and hand the response to showApiError.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.buyCurrency.BuyCurrencyActivity;

import java.util.HashMap;
import java.util.Objects;

public class ActivityRedirectCallback implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final boolean restricted;
    public final MacroAppCompatActivity.ResultCallback2 callback;

    public ActivityRedirectCallback(MacroAppCompatActivity activity, boolean restricted, MacroAppCompatActivity.ResultCallback2 callback) {
        this.activity = activity;
        this.restricted = restricted;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(response,restricted);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        String time = response.getString("serverTime", "");
        // All three start false, so a failure part way through the try block leaves the untested
        // ones false; e.g. a missing MTCMBV makes requireNonNull throw at once, all three stay
        // false and the hours dialog is shown.
        boolean isHabilitated = false;
        boolean isAtRightHour = false;
        boolean isActiveServiceBanelco = false;
        try {
            HashMap<String, String> banelcoVariables = BankingHelper.getStringEntries();
            isHabilitated = (Double.valueOf(Objects.requireNonNull(banelcoVariables.get("MTCMBV"))) > 0 && Double.valueOf(Objects.requireNonNull(banelcoVariables.get("MTVMBV"))) > 0) ? true : false;
            // contentEquals is exact and case-sensitive, so only the value "N" in any one of the
            // three entries marks the service inactive.
            if(Objects.requireNonNull(banelcoVariables.get("HOMCBV")).contentEquals("N") ||
                    Objects.requireNonNull(banelcoVariables.get("HBVCOM")).contentEquals("N") ||
                    Objects.requireNonNull(banelcoVariables.get("HBVVEN")).contentEquals("N")){
                isActiveServiceBanelco = false;
            }else {
                isActiveServiceBanelco = true;
            }
            isAtRightHour = DateUtils.isTimeInRange(Objects.requireNonNull(banelcoVariables.get("HDMABV")),Objects.requireNonNull(banelcoVariables.get("HHMABV")),time);
            if(isHabilitated && isActiveServiceBanelco && isAtRightHour) {
                activity.startActivityForResult(new Intent(activity, BuyCurrencyActivity.class),512);
                callback.onResult(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!isHabilitated || !isActiveServiceBanelco || !isAtRightHour){
            BankingHelper.showHoursDialog(activity,isActiveServiceBanelco,isAtRightHour,restricted);
        }
    }
}
