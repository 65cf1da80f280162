package unnamed;

import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;

/**
 * Handles the payment result. Both paths dismiss the progress dialog first.
 */
public class PayCreditCardCallback implements ReceiptCallback {

    public final Button button;
    public final PayCreditCardActivity.PaymentListener host;

    public PayCreditCardCallback(PayCreditCardActivity.PaymentListener b, Button button2) {
        this.host = b;
        this.button = button2;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        PayCreditCardActivity activity = this.host.activity;
        activity.hideMenuItem = true;
        String message = ResponseReader.getErrorMessage(response);
        // When the response carries no message, it logs and falls back to a fixed message.
        if (message == null) {
            ErrorLogger.log(activity.getString(2131952541), "");
            message = activity.getString(2131953547);
        }
        activity.showErrorScreen(message, activity.getString(2131952296), ResponseReader.getErrorCode(response), R.id.card_detail_container, activity);
        // The button is re-enabled only on error, so the user can retry. After success it stays as
        // it was.
        this.button.setEnabled(true);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Marks account and credit card data for reload so both reflect the payment.
        SessionReloadHelper.markFamilyReload(SessionReloadHelper.ProductFamily.ACCOUNT);
        SessionReloadHelper.markFamilyReload(SessionReloadHelper.ProductFamily.CREDIT_CARD);
        this.host.activity.onPaymentCompleted();
        // -1 is Activity.RESULT_OK for the caller.
        this.host.activity.setResult(-1);
        this.host.activity.updateViews();
        TransferConfirmationFragment2 newInstance = new TransferConfirmationFragment2();
        FragmentTransaction f_trans = this.host.activity.getSupportFragmentManager().beginTransaction();
        // Replaces the detail container with the confirmation fragment.
        f_trans.replace(R.id.card_detail_container, newInstance);
        f_trans.commit();
    }
}
