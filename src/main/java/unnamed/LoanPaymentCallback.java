/*
 * Handles the loan payment response and picks the result screen shown in mainFrame. Errors go to
 * the activity's API error display. On a receipt, a config flag selects a success screen.
 * Otherwise, a single selected item leads to an error screen with one message, and any other
 * selection leads to a per-payment status screen. Each of the three receipt paths pops the back
 * stack before replacing mainFrame.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.loan.model.TargetDataTransaction;
import ar.bramevan.custom.loan.payment.LoanPaymentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoanPaymentCallback implements ReceiptCallback {

    public final LoanPaymentActivity activity;

    public LoanPaymentCallback(LoanPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject receipt) {
        activity.showApiError(receipt, false);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        final LoanPaymentActivity activity = this.activity;
        ProgressDialogManager.getInstance().dismissDialog();

        
        boolean successfulPaymentsEnabled = false;

        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            String key = config.buildKey("wf.successfulPayments", "RF-02-12");
            // Only the exact string "true" enables the success screen; "TRUE" or "1" leave it off.
            successfulPaymentsEnabled = config.getValue(key).equals("true");
        } catch (final Exception ex) {
            // The setting stays off when it can't be read
        }

        if (successfulPaymentsEnabled) {
            LoanPaymentActivity.clearCachedProducts(activity);
            activity.popBackStack2();
            activity.hideBackButton();
            // The success fragment is created without arguments and gets no data from the receipt.
            Fragment fragment = new PaymentSuccessFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.mainFrame, fragment);
            transaction.commit();
        } else {

            // Exactly one selected item takes this path. Null, zero or several items take the
            // status path below, which never reads selectedItems.
            if (activity.selectedItems != null && activity.selectedItems.size() == 1) {


                // RESULT_OK is set even for this error screen, the same as in the status branch.
                activity.setResult(Activity.RESULT_OK);

                List<String> errorMsgs = new ArrayList<>();

                try {
                    // Each parsed transaction gives its core result code and result string joined
                    // by a dash; for example "05" and "DENIED" give "05-DENIED".
                    ArrayList<TargetDataTransaction> targetDataTransactions = LoanPaymentFlow.parseTargetDataTransactions(receipt);
                    Iterator<TargetDataTransaction> iterator = targetDataTransactions.iterator();

                    while(iterator.hasNext()) {
                        TargetDataTransaction transaction = iterator.next();
                        String msg = transaction.dataExecutionTransaction.coreResultCode + "-" + transaction.dataExecutionTransaction.resultString;
                        errorMsgs.add(msg);
                    }
                } catch (Exception ex) {
                    // A parse failure is only logged, errorMsgs stays empty, and the activity's
                    // own error message is used.
                    ex.printStackTrace();
                }

                String errorMessage = activity.getErrorMessage(receipt);

                // The first transaction's message replaces the activity's message, and later
                // messages are dropped.
                if (!errorMsgs.isEmpty()) {
                    errorMessage = errorMsgs.get(0);
                }

                Fragment errorFragment = new LoanPaymentErrorFragment();
                Bundle errorArgs = new Bundle();
                // The chosen message is passed to the error fragment under the key param1.
                errorArgs.putString("param1", errorMessage);
                errorFragment.setArguments(errorArgs);
                activity.popBackStack2();
                FragmentManager errorFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction errorTransaction = errorFragmentManager.beginTransaction();
                errorTransaction.replace(R.id.mainFrame, errorFragment);
                errorTransaction.commit();
            } else {
                activity.setResult(Activity.RESULT_OK);
                // Unlike the single-item branch, nothing here catches an exception thrown while
                // parsing.
                ArrayList<TargetDataTransaction> payments = LoanPaymentFlow.parseTargetDataTransactions(receipt);

                // offLine is true for any execution state other than "L", including null, because
                // the constant is on the left of equals.
                boolean offLine = !"L".equals(LoanPaymentFlow.getExecutionState());
                // Account and loan families are marked for reload only when online and more than
                // one payment came back. For example, state "L" with 2 payments marks both, while
                // state "L" with 1 payment marks neither.
                if (!offLine && payments.size() > 1) {
                    BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
                    BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.LOAN);
                }

                Fragment statusFragment = new LoanPaymentMultiErrorFragment();
                Bundle statusArgs = new Bundle();
                statusArgs.putParcelableArrayList("paymentStatuses", payments);
                statusArgs.putBoolean("offLine", offLine);
                statusFragment.setArguments(statusArgs);
                activity.popBackStack2();
                FragmentManager statusFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction statusTransaction = statusFragmentManager.beginTransaction();
                statusTransaction.replace(R.id.mainFrame, statusFragment);
                statusTransaction.commit();
            }

        }
    }
}
