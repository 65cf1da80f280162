package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.buyCurrency.BuyCurrencyActivity;

/**
 * Handles the buy-currency result. buyDollar decides whether executionState is read and is passed
 * on to the confirmation screen.
 */
public class BuyCurrencyCallback implements ReceiptCallback {

    public final BuyCurrencyActivity activity;
    public final boolean buyDollar;

    public BuyCurrencyCallback(BuyCurrencyActivity activity, boolean buyDollar) {
        this.activity = activity;
        this.buyDollar = buyDollar;
    }

    @Override
    public void onError(JsonObject errorMsg) {
        String errorMessage = MacroUtils.getErrorMessage(errorMsg);

        // The progress dialog is closed before any error UI is shown.
        ProgressDialogManager.getInstance().dismissDialog();

        if (errorMessage != null) {
            // Extract the portion after the "|"
            String secondPart = "";
            // The message is split at the first "|" and the trimmed rest becomes the link target,
            // so "Error|abc " gives "abc" and any later pipes stay in it. With no "|", or nothing
            // after it, a plain dialog is shown.
            if (errorMessage.contains("|")) {
                secondPart = errorMessage.substring(errorMessage.indexOf("|") + 1).trim();
            }

            // Check if the secondPart variable is empty
            if (secondPart == null || secondPart.isEmpty()) {
                // Show an error dialog with the error message
                BuyCurrencyActivity.showErrorDialog(activity, errorMessage,
                        MacroUtils.getErrorSeverity(errorMsg));
            } else {
                // Build the link text and show a fragment with the error message
                String url = secondPart;
                String message = BankingHelper.buildLinkText(errorMessage, secondPart);
                activity.showFragmentInMain(message, url, MacroUtils.getErrorSeverity(errorMsg));
                // The form is hidden while the link fragment is shown.
                activity.formScrollView.setVisibility(View.GONE);
            }
        } else {
            // Show an error dialog with the default error message
            BuyCurrencyActivity.showErrorDialog(activity,
                    activity.getString(R.string.general_error),
                    MacroUtils.getErrorSeverity(errorMsg));
        }

        // The confirm button comes back after 2000 ms on every error path.
        FciFlows.enableButtonDelayed(activity.confirmButton, 2000);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Update the family bank to reload data
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);

        // Hide back button
        activity.hideBackButton();

        String executionState = "";

        // Only non-dollar receipts read executionState. It travels as "is_offline" and stays ""
        // for dollar purchases.
        if (!buyDollar) {
            // Get the executionState from the receipt object
            executionState = receipt.optJsonObject("generic").optString("executionState", "");
        }

        // Get the cmmMsg field from the error object in the receipt
        String cmmMsg = "";
        JsonObject error = receipt.optJsonObject("error");
        if (error != null) {
            cmmMsg = error.optString("cmmMsg", "");
        }

        // An empty cmmMsg counts as success, including when there is no "error" object.
        if (cmmMsg == null || cmmMsg.isEmpty()) {
            // If the cmmMsg is empty, proceed to the next screen
            Fragment cf = new TransferConfirmationFragment4();

            Bundle args = new Bundle();
            args.putString("is_offline", executionState);
            args.putBoolean("buy_dollar", buyDollar);
            cf.setArguments(args);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, cf);
            ft.commit();

            // Enable the confirm button with a delay
            FciFlows.enableButtonDelayed(activity.confirmButton, 2000);
        } else {
            // Extract the portion after the "|"
            String secondPart = "";
            // Uses the same split rule as onError: text after the first "|" is the link target.
            if (cmmMsg.contains("|")) {
                secondPart = cmmMsg.substring(cmmMsg.indexOf("|") + 1).trim();
            }

            // Check if the secondPart variable is empty
            if (secondPart == null || secondPart.isEmpty()) {
                // Show an error dialog with the cmmMsg
                BuyCurrencyActivity.showErrorDialog(activity, cmmMsg,
                        MacroUtils.getErrorSeverity(receipt));
            } else {
                // Build the link text and show a fragment with the cmmMsg
                String url = secondPart;
                String message = BankingHelper.buildLinkText(cmmMsg, secondPart);
                activity.showFragmentInMain(message, url,
                        MacroUtils.getErrorSeverity(receipt));
                activity.formScrollView.setVisibility(View.GONE);
            }

            // Enable the confirm button with a delay
            FciFlows.enableButtonDelayed(activity.confirmButton, 2000);
        }
    }

}
