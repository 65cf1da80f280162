/*
 * Handles the outcome of a fixed-term creation request for FixedTermActivity. On error it closes
 * the progress dialog, shows the message from the JSON and logs a failure. On success it clears
 * cached data, sets refresh flags, marks the activity result OK and replaces the content area with
 * a confirmation fragment, then logs success.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.fixedTerm.FixedTermActivity;

public class FixedTermCallback implements ReceiptCallback {
    public final FixedTermActivity activity;
    public final MacroAppCompatActivity.ResultCallback2 callback;

    public FixedTermCallback(FixedTermActivity fixedTermActivity, MacroAppCompatActivity.ResultCallback2 callback) {
        this.activity = fixedTermActivity;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        FixedTermActivity.showMessage(activity, json);
        SystemUserSession.Companion.logTransaction("ALTA-PLAZO-FIJO-FAIL");
        // The result callback gets null on both paths, so it tells the caller only that the flow
        // ended.
        callback.onResult(null);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        FixedTermActivity.clearCachedData(activity);
        // Both the fixed-term and mutual-fund families get their global refresh value set to
        // "true".
        BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.FIXED_TERM, "true");
        BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND, "true");

        activity.setResult(Activity.RESULT_OK);
        activity.hideBackButton();

        String okMessage = activity.getString(R.string.fixed_term_request_ok);

        GeneralOkFragment generalOkFragment = new GeneralOkFragment();

        Bundle bundle = new Bundle();
        // The confirmation text reaches the fragment only through the okMsgDescription argument.
        bundle.putString("okMsgDescription", okMessage);
        generalOkFragment.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        activity.popBackStack2();
        transaction.replace(R.id.fixedTermContent, generalOkFragment);
        transaction.commit();

        SystemUserSession.Companion.logTransaction("ALTA-PLAZO-FIJO-OK");
        callback.onResult(null);
    }
}
