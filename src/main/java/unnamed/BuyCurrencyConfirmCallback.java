/*
 * Handles the answer to a currency-buy step. On error it closes the progress dialog, shows the
 * error and re-enables the activity's confirm button after a delay. On success it asks for an enum
 * list, reads the transaction amounts and builds a confirmation dialog. The enum's long
 * description becomes the income-tax label; if that text is null or empty, an error is shown
 * instead and both buttons are re-enabled. In the dialog, the positive button shows the progress
 * dialog and sends the submit request, and the negative button hands two re-enable listeners to a
 * helper. The activity, the radio button and the stored button are shared by every step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.buyCurrency.BuyCurrencyActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

public class BuyCurrencyConfirmCallback implements ReceiptCallback {

    /**
     * Source of the inputs, the target account and the confirm button that the dialog reads from.
     */
    public final BuyCurrencyActivity activity;
    /**
     * Its checked state picks the sale quotation; when unchecked, the buy quotation is used.
     */
    public final RadioButton radioButton;
    /**
     * The stored button is re-enabled alongside the activity's own confirmButton on the nested
     * error paths.
     */
    public final CustomFontTextView confirmButton;

    /**
     * The progress dialog is closed first. The activity's confirm button comes back only after
     * 2000 ms, not at once.
     */
    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The message and the severity both come from the same error object.
        BuyCurrencyActivity.showErrorDialog(this.activity, MacroUtils.getErrorMessage(error), MacroUtils.getErrorSeverity(error));
        FciFlows.enableButtonDelayed(this.activity.confirmButton, 2000L);
    }

    public BuyCurrencyConfirmCallback(
            final BuyCurrencyActivity activity,
            final RadioButton radioButton,
            final CustomFontTextView confirmButton) {
        this.activity = activity;
        this.radioButton = radioButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onReceiptReady(JsonObject response) {

        // Pick the quotation that matches the selected operation
        String quotationToShow = radioButton.isChecked() ? BankingHelper.getQuotationSale() : BankingHelper.getQuotationBuy();


        // Requests the enum list with these fixed arguments. Everything below runs inside the
        // wrapped callback once the service answers.
        new MassiveSelectEnumByNameService("MB",
                "ar",
                "Perception_RG_4815",
                "es",
                "").execute(new DelegatingListener(new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                // If the lookup fails, both buttons are re-enabled so the user can retry the
                // confirmation.
                ProgressDialogManager.getInstance().dismissDialog();
                activity.showApiError(response, false);
                activity.confirmButton.setEnabled(true);
                confirmButton.setEnabled(true);
            }

            @Override
            public void onReceiptReady(JsonObject response) {

                // Finds the entry whose mnemonic is "Value" in the response and reads its long
                // description. That text becomes the label of the income-tax row.
                String arcaLabel = (String) AppUtils.readConfigValue("enum.longDesc",
                        AppUtils.findEnumByMnemonic("Value", response));
                String arcaMnemonic = "0.00";

                // Without a label the dialog is never built, and an empty JsonObject is passed as
                // the error to show.
                if (arcaLabel == null || arcaLabel.isEmpty()) {
                    activity.showApiError(new JsonObject(), false);
                    activity.confirmButton.setEnabled(true);
                    confirmButton.setEnabled(true);
                } else {
                    String enumMnemonic2;
                    final CustomFontTextView button = confirmButton;
                    // listener3 re-enables the activity's confirm button. Both listener2 and
                    // listener3 go to the negative button's handler.
                    final MacroAppCompatActivity.ResultCallback2 listener2 = new ButtonEnablerCallback(button);
                    final MacroAppCompatActivity.ResultCallback2 listener3 = result -> activity.confirmButton.setEnabled(true);
                    final BuyCurrencyActivity activity = BuyCurrencyConfirmCallback.this.activity;
                    final AccountItem sourceAccount = BuyCurrencyActivity.sourceAccountOf(BuyCurrencyConfirmCallback.this.activity);
                    // The raw text of the two amount inputs, read now, when the lookup has
                    // answered.
                    final String firstInputText = BuyCurrencyConfirmCallback.this.activity.pesosAmountInput.getText().toString();
                    final String secondInputText = BuyCurrencyConfirmCallback.this.activity.dollarAmountInput.getText().toString();
                    final String quotationAmount = quotationToShow;
                    final AccountItem targetAccount = BuyCurrencyConfirmCallback.this.activity.getTargetAccount();
                    try {
                        // Zero or empty amounts are shown as "-", and so is a JsonException. For
                        // example "0.0" becomes "-", while "12.50" is kept.
                        enumMnemonic2 = BankingHelper.getTransactionData().getString("amount");
                        if (enumMnemonic2.equals("0") || enumMnemonic2.equals("0.00") || enumMnemonic2.equals("0.0") || enumMnemonic2.equals("")) {
                            enumMnemonic2 = "-";
                        }
                    } catch (JsonException e) {
                        enumMnemonic2 = "-";
                        e.printStackTrace();
                    }

                    String enumMnemonic3;
                    try {
                        // The perception amount follows the same rule: "0", "0.0", "0.00", "" or a
                        // read failure all give "-".
                        enumMnemonic3 = BankingHelper.getTransactionData().getString("perceptionAmount");
                        if (enumMnemonic3.equals("0") || enumMnemonic3.equals("0.00") || enumMnemonic3.equals("0.0") || enumMnemonic3.equals("")) {
                            enumMnemonic3 = "-";
                        }
                    } catch (JsonException e) {
                        enumMnemonic3 = "-";
                        e.printStackTrace();
                    }

                    try {
                        // The income-tax amount differs: zero forms and empty become "0.00", and
                        // only a JsonException gives "-".
                        arcaMnemonic = BankingHelper.getTransactionData().getString("incomeTaxAmount");
                        if (arcaMnemonic.equals("0") || arcaMnemonic.equals("0.00") || arcaMnemonic.equals("0.0")) {
                            arcaMnemonic = "0.00";
                        }
                        if (arcaMnemonic.equals("")) {
                            arcaMnemonic = "0.00";
                        }
                    } catch (JsonException e) {
                        arcaMnemonic = "-";
                        e.printStackTrace();
                    }
                    final CustomFontTextView confirmBtn = button;
                    // "this" is the enclosing callback, handed to the submit handler
                    final MacroAppCompatActivity.ResultCallback2 listener = result -> {
                        // The progress dialog appears before the request goes out; the submit
                        // handler also receives the button.
                        ProgressDialogManager.getInstance().showDialog(activity);
                        BankingHelper.sendServiceRequest(new BuyCurrencySubmitHandler(BuyCurrencyConfirmCallback.this, confirmBtn));
                    };
                    final LayoutInflater factory = LayoutInflater.from(activity);
                    // Inflates the confirmation layout with no parent; the resulting view becomes
                    // the dialog's content below.
                    final View confirmView = factory.inflate(2131558645, null);
                    final TextView sourceAccountTextView = (CustomFontTextView) confirmView.findViewById(2131361891);
                    final TextView sourceCurrencyAmount = (CustomFontTextView) confirmView.findViewById(2131362300);
                    final TextView targetCurrencyAmount = (CustomFontTextView) confirmView.findViewById(2131362301);
                    final TextView quotation = (CustomFontTextView) confirmView.findViewById(2131363136);
                    final TextView targetAccountTextView = (CustomFontTextView) confirmView.findViewById(2131363304);
                    final TextView transactionFeeLabel = (CustomFontTextView) confirmView.findViewById(2131363960);
                    final TextView amountTxt = (CustomFontTextView) confirmView.findViewById(2131362322);
                    final TextView amountValueTxt = (CustomFontTextView) confirmView.findViewById(2131362299);
                    final View amountLayout = confirmView.findViewById(2131362332);
                    final TextView perceptionTxt = (CustomFontTextView) confirmView.findViewById(2131364914);
                    final TextView perceptionValueTxt = (CustomFontTextView) confirmView.findViewById(2131364913);
                    final View perceptionLayout = confirmView.findViewById(2131364915);
                    final TextView incomeTaxTxt = (CustomFontTextView) confirmView.findViewById(2131364917);
                    final TextView incomeTaxValueTxt = (CustomFontTextView) confirmView.findViewById(2131364916);
                    final View incomeTaxLayout = confirmView.findViewById(2131364918);
                    final ConfigManager3 configManager = ConfigManager3.getInstance();

                    // Passes the source account, the config entry looked up under "lista" and
                    // "RF-13-20", and the manager's context to saveValue before the view is
                    // filled.
                    JsonUtils.saveValue(sourceAccount,
                            configManager.getEntry("lista", "RF-13-20"),
                            configManager.context);
                    sourceAccountTextView.setText(sourceAccount.toString());
                    // A "$" source shows the pesos input. Any other source shows the dollar input
                    // and makes the amount and perception rows visible.
                    if (sourceAccount.currencyShortDesc.equals("$")) {
                        sourceCurrencyAmount.setText(activity.getString(2131952874, new Object[]{BankingHelper.parseAmount(firstInputText)}));
                    } else {
                        sourceCurrencyAmount.setText(activity.getString(2131952876, new Object[]{BankingHelper.parseAmount(secondInputText)}));
                        amountTxt.setVisibility(View.VISIBLE);
                        amountValueTxt.setVisibility(View.VISIBLE);
                        amountLayout.setVisibility(View.VISIBLE);
                        perceptionTxt.setVisibility(View.VISIBLE);
                        perceptionValueTxt.setVisibility(View.VISIBLE);
                        perceptionLayout.setVisibility(View.VISIBLE);
                        transactionFeeLabel.setText(activity.getString(2131952888));
                    }
                    // A "$" target puts the pesos amount in the target row and formats the amount
                    // and perception values. Those rows are made visible only in the branch above,
                    // when the source is not "$".
                    if (targetAccount.currencyShortDesc.equals("$")) {
                        targetCurrencyAmount.setText(activity.getString(2131952874, new Object[]{BankingHelper.parseAmount(firstInputText)}));
                        amountValueTxt.setText(activity.getString(2131952874, new Object[]{enumMnemonic2}));
                        perceptionValueTxt.setText(activity.getString(2131952874, new Object[]{enumMnemonic3}));
                    } else {
                        targetCurrencyAmount.setText(activity.getString(2131952876, new Object[]{BankingHelper.parseAmount(secondInputText)}));
                    }
                    // The income-tax row shows only for a non-"$" source, with the enum label and
                    // the amount. For a "$" source all three of its views are set to GONE.
                    if (!sourceAccount.currencyShortDesc.equals("$")) {
                        incomeTaxTxt.setVisibility(View.VISIBLE);
                        incomeTaxValueTxt.setVisibility(View.VISIBLE);
                        incomeTaxLayout.setVisibility(View.VISIBLE);
                        incomeTaxTxt.setText(arcaLabel);
                        incomeTaxValueTxt.setText(activity.getString(2131952874, new Object[]{arcaMnemonic}));
                    } else {
                        incomeTaxTxt.setVisibility(View.GONE);
                        incomeTaxValueTxt.setVisibility(View.GONE);
                        incomeTaxLayout.setVisibility(View.GONE);
                    }
                    // The chosen sale or buy quotation is formatted with four decimal places.
                    quotation.setText(MoneyFormat.formatStringAmountWithPattern(quotationAmount, "0.0000"));
                    targetAccountTextView.setText(targetAccount.toString());
                    final View transactionFeeLayout = confirmView.findViewById(2131362668);
                    // The fee row is shown only when the target is "$".
                    if (!targetAccount.currencyShortDesc.equals("$")) {
                        transactionFeeLayout.setVisibility(View.GONE);
                    } else {
                        transactionFeeLayout.setVisibility(View.VISIBLE);
                    }
                    // The dialog cannot be cancelled. The positive button passes the submit
                    // listener to onDismissCallback, and the negative button passes listener3 and
                    // listener2 to onConfirmClicked.
                    new AlertDialog.Builder(activity).setView(confirmView).setCancelable(false).setPositiveButton(2131952274, (dialog, which) -> BankingHelper.onDismissCallback(listener, dialog, which)).setNegativeButton(R.string.btn_cancel, (dialog, which) -> BankingHelper.onConfirmClicked(listener3, listener2, dialog, which)).show();
                }
                // Runs on both paths, whether the dialog was shown or the error was raised.
                ProgressDialogManager.getInstance().dismissDialog();
            }
        }));
    }
}
