/*
 * Handles the result of a receipt request tied to an alias on the account detail screen. On
 * success it either shows a reassignment confirmation dialog or, when confirmation is off,
 * replaces the current screen with a success fragment. On error it shows the API error. Both paths
 * first dismiss the shared progress dialog.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.accountDetail.AccountDetailActivity;
import ar.bramevan.custom.common.AccountItem;

import com.qualevik.dmds.R;

import java.util.HashMap;

public class AliasConfirmAction implements ReceiptCallback {

    public final String title, cbu, alias;
    public final boolean showDetail;
    public final AccountItem account;
    public final AccountDetailActivity activity;

    public AliasConfirmAction(AccountDetailActivity callingActivity, String alias, AccountItem account, String cbu,
                              String title, boolean showDetail) {

        this.activity = callingActivity;
        this.alias = alias;
        this.account = account;
        this.cbu = cbu;
        this.title = title;
        this.showDetail = showDetail;
    }


    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();

        // Confirmation is enabled when the configured alias status mnemonic resolves to "CONFIRM"
        boolean enableAliasConfirmation;
        // Any exception while reading the configuration is treated as confirmation disabled, so
        // the flow falls through to the success screen.
        try {
            ConfigManager3 cm = ConfigManager3.getInstance();
            enableAliasConfirmation = "CONFIRM".equals(
                    cm.getValue(cm.getScopedKey("wf.statusAlias.mnemonic", "RF-01-02.RF-01-30")));
        } catch (Exception castExep) {
            castExep.printStackTrace();
            enableAliasConfirmation = false;
        }

        if (enableAliasConfirmation) {
            // Confirmation goes ahead only when the session helper holds a security item for this
            // alias; otherwise a generic error message is shown and the screen stays as it is.
            if(BanelcoSessionHelper.hasSecurityItem(alias))
                AccountDetailActivity.showReassignConfirmDialog(
                        activity, account, cbu, title, showDetail);
            else
                activity.showErrorMessage(activity.getString(2131951935), false);

        } else {
            ProgressDialogManager.getInstance().dismissDialog();
            activity.popBackStack2();

            // The toolbar is reset to a fixed title with no menu, subtitle or back button before
            // the success fragment is shown.
            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            toolbar.getMenu().clear();
            toolbar.setTitle("Alias CBU");
            toolbar.setSubtitle("");
            activity.hideBackButton();

            HashMap<String, String> actionScreen = new HashMap<>();
            // The success message is formatted with the account title, and the button label comes
            // from finish_ok.
            actionScreen.put("okMsgDescription",
                    activity.getString(2131951946, title));

            actionScreen.put("bntText",
                    activity.getString(R.string.finish_ok));

            GeneralOkFragment3 generalOkFragment =
                    GeneralOkFragment3.newInstance(actionScreen);

            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(2131363123, generalOkFragment);
            transaction.commit();

        }
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }

}
