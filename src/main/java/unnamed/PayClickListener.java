/*
 * On click, checks whether the fragment's adapter holds any installments. If it holds none, a
 * no-installments dialog is shown. Otherwise a progress dialog is shown and the customer operation
 * is loaded. Its reply dismisses the dialog and then opens the error screen, shows the retry
 * dialog when generic.hasAutoDebit is "true", or loads installments.
 */
package unnamed;

import android.view.View;

import ar.bramevan.MacroAppCompatActivity;

import java.util.ArrayList;

public class PayClickListener implements View.OnClickListener {
    public final LoanInstallmentsFragment2 fragment;

    public PayClickListener(LoanInstallmentsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.init(v);
        try {
            fragment.adapter.getItems();
            // getItems is cast to ArrayList, and a size of 0 takes the no-installments branch.
            boolean hasInstallments = ((ArrayList) fragment.adapter.getItems()).size() > 0;
            if (hasInstallments) {
                ProgressDialogManager.getInstance().showDialog(fragment.getActivity());
                LoanPaymentFlow.loadCustomerOperation((MacroAppCompatActivity) fragment.getActivity(), new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject errorData) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        LoanInstallmentsFragment2.openScreen(fragment, errorData);
                    }

                    @Override
                    public void onReceiptReady(JsonObject data) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        String hasAutoDebitStr = JsonUtils.getString("generic.hasAutoDebit", data);
                        // Only the exact lowercase string "true" counts, so null, "false" or
                        // "TRUE" all lead to loadInstallments.
                        boolean hasAutoDebit = "true".equals(hasAutoDebitStr);
                        if (hasAutoDebit)
                            LoanInstallmentsFragment2.showRetryDialog(fragment);
                        else
                            LoanInstallmentsFragment2.loadInstallments(fragment);

                    }
                });
            } else {
                LoanInstallmentsFragment2.showNoInstallmentsDialog(fragment);
            }
        } finally {
            // Reports the click exit whether or not the body throws.
            InteractionTracker.onExit(InteractionTracker.ClickEvent.Clicked);
        }
    }
}
