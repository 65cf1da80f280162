/*
 * Handles the outcome of a credit-card payment request for PayCreditCardActivity. On error it
 * shows a message fragment and re-enables the stored button. On success it stores the execution
 * state, flags account and card data for reload, sets an OK result and swaps in the confirmation
 * fragment. Both paths first close the progress dialog and hide the menu item.
 */
package unnamed;

import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;

public class PayCreditCardCallback implements ReceiptCallback {

    public final Button button;
    public final PayCreditCardActivity host;

    public PayCreditCardCallback(PayCreditCardActivity b, Button button2) {
        this.host = b;
        this.button = button2;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        PayCreditCardActivity activity = this.host;
        activity.hideMenuItem = true;
        String message = MacroUtils.getErrorMessage(response);
        // When the response carries no error message, an event is logged and the general error
        // text is used.
        if (message == null) {
            AppUtils.logPairEvent(activity.getString(2131952541), "");
            message = activity.getString(R.string.general_error_message);
        }
        activity.showFragment(message, activity.getString(2131952296), MacroUtils.getErrorSeverity(response), R.id.card_detail_container, activity);
        // The button is re-enabled only here, so the user can retry after a failure; the success
        // path does not touch it.
        this.button.setEnabled(true);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The receipt reads the payment's execution state (L: settled) from the workflow context.
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.saveValue(JsonUtils.getByPath("generic.executionState", response),
                    config.buildKey(CreditCardPaymentHelper.WF_EXECUTION_STATE, "RF-02-09"), config.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.CREDIT_CARD);
        this.host.hideMenuItem = true;
        // -1 is Activity.RESULT_OK, which reports success to the starting activity.
        this.host.setResult(-1);
        // Redraws the options menu so that hideMenuItem takes effect.
        this.host.invalidateOptionsMenu();
        TransferConfirmationFragment2 newInstance = new TransferConfirmationFragment2();
        FragmentTransaction f_trans = this.host.getSupportFragmentManager().beginTransaction();
        f_trans.replace(R.id.card_detail_container, newInstance);
        f_trans.commit();
    }
}
