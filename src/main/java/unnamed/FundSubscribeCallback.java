/*
 * Handles the reply to a fund subscription receipt request. On error it closes the progress dialog
 * and shows the API error. On success it finds the matching MutualFund and Fund, checks the typed
 * amount against the fund's per-operation limits, and checks that a debit account is selected. It
 * reads and writes the fragment's fields and views directly, so those views must exist when the
 * callback runs. It forwards the data to the fragment's listener only when shouldSubmit is true
 * and both checks pass; otherwise it just closes the dialog.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.common.AccountItem;

public class FundSubscribeCallback implements ReceiptCallback{

    public final FundSubscriptionFragment fragment;
    /**
     * When false, the callback only validates the form and marks errors, and never confirms.
     */
    public final boolean shouldSubmit;

    public FundSubscribeCallback(FundSubscriptionFragment fragment, boolean shouldSubmit){
        this.fragment = fragment;
        this.shouldSubmit = shouldSubmit;
    }

    @Override
    public void onError(JsonObject errors) {
        ProgressDialogManager.getInstance().dismissDialog();
        // getActivity is null once the fragment is detached, and the error is then not shown.
        if(fragment.getActivity() != null){
            ((MacroAppCompatActivity)fragment.getActivity()).showApiError(errors,false);
        }
    }

    @Override
    public void onReceiptReady(JsonObject receiptData) {

        MutualFund mutualFund = null;
        String operationId = fragment.mFund.mutualFund.operationId;

        // Takes the first session mutual fund whose operation id equals the fund's; with no match
        // an empty MutualFund is used, so fragment.mutualFund is never null.
        for(MutualFund candidate : BanelcoSessionHelper.getMutualFunds()){
            if(operationId.equals(candidate.customerOperationPermission.customerOperation.operationId)){
                mutualFund = candidate;
                break;
            }
        }
        if(mutualFund == null){
            mutualFund = new MutualFund();
        }

        fragment.mutualFund = mutualFund;
        fragment.fundFromAccount = FciFlows.findMatchingFund(fragment.mFund);

        Fund fund = FciFlows.findMatchingFund(fragment.mFund);
        // Limits come from the matching account fund when one is found, else from the fragment's
        // own fund.
        if (fund == null) fund = fragment.mFund;

        boolean isSubscribeOk = true, isAccountOk = true;
        String amount = CommonHelpers.getEditTextValue(fragment.amount_subscribe);
        // An empty amount also resets and disables the account spinner, so the account check below
        // fails as well.
        if (TextUtils.isEmpty(amount)) {
            isSubscribeOk = false;
            fragment.amount_subscribe.setError(fragment.getString(R.string.error_field_subscribe));
            fragment.spinnerDebit.setSelection(0);
            fragment.spinnerDebit.setError(fragment.getString(R.string.error_field_choose_subscribe_account));
            fragment.spinnerDebit.setEnabled(false);
        } else {
            double newAmount = Double.parseDouble(amount);
            if (newAmount == 0) {
                isSubscribeOk = false;
                fragment.amount_subscribe.setError(fragment.getString(R.string.error_field_amount_zero));
            }else {
                // Limit checks run only when at least one bound is set; an empty bound means no
                // limit on that side.
                if (!(TextUtils.isEmpty(fund.maxAmountPerOperation) && TextUtils.isEmpty(fund.minAmountPerOperation))) {
                    if (TextUtils.isEmpty(fund.maxAmountPerOperation)) {
                        double minAmount = Double.parseDouble(fund.minAmountPerOperation);
                        if (newAmount < minAmount) {
                            isSubscribeOk = false;
                            fragment.amount_subscribe.setError(fragment.getString(R.string.error_min_amount)
                                    + " " + fund.currency.shortDesc + MoneyFormat.formatAmount(minAmount));
                            fragment.spinnerDebit.setSelection(0);
                            fragment.spinnerDebit.setEnabled(false);
                        }
                    } else if (TextUtils.isEmpty(fund.minAmountPerOperation)) {
                        double maxAmount = Double.parseDouble(fund.maxAmountPerOperation);
                        if (newAmount > maxAmount) {
                            isSubscribeOk = false;
                            fragment.amount_subscribe.setError(fragment.getString(R.string.error_max_amount)
                                    + " " + fund.currency.shortDesc + MoneyFormat.formatAmount(maxAmount));
                            fragment.spinnerDebit.setSelection(0);
                            fragment.spinnerDebit.setEnabled(false);
                        }
                    } else {
                        double minAmount = Double.parseDouble(fund.minAmountPerOperation);
                        double maxAmount = Double.parseDouble(fund.maxAmountPerOperation);
                        // Example: with min 100 and max 5000, an amount of 50 fails because 50 <
                        // 100, and the message lists both bounds; 5000 passes because both bounds
                        // are inclusive.
                        if (newAmount > maxAmount || newAmount < minAmount) {
                            isSubscribeOk = false;
                            fragment.amount_subscribe.setError(fragment.getString(R.string.error_min_amount)
                                    + " " + fund.currency.shortDesc + MoneyFormat.formatAmount(minAmount)
                                    + " " + fragment.getString(R.string.error_max_amount)
                                    + " " + fund.currency.shortDesc + MoneyFormat.formatAmount(maxAmount));
                            fragment.spinnerDebit.setSelection(0);
                            fragment.spinnerDebit.setEnabled(false);
                        }
                    }
                }
            }
        }

        // Position 0 counts as no account chosen. The empty and out-of-range amount cases reset
        // the spinner to it, so they fail here too; a zero amount does not.
        if (fragment.spinnerDebit.getSelectedItemPosition() == 0) {
            isAccountOk = false;
            fragment.spinnerDebit.setError(fragment.getString(R.string.error_field_choose_subscribe_account));
        }

        // The account and amount are read again from the views at confirmation time.
        if (shouldSubmit && isAccountOk && isSubscribeOk) {
            fragment.mListener.onConfirmed(fund, fragment.mutualFund,
                    ((AccountItem) fragment.spinnerDebit.getSelectedItem()).toAccount(), (AccountItem) fragment.spinnerDebit.getSelectedItem(),
                    CommonHelpers.getEditTextValue(fragment.amount_subscribe));
        } else {
            // After a failed check or a validation-only run, the user stays on the form with the
            // errors shown.
            ProgressDialogManager.getInstance().dismissDialog();
        }
    }
}
