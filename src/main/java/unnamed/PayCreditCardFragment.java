/*
 * Fragment for paying a credit card from a chosen debit account, either the full amount ("Pago
 * Total") or the minimum ("Pago mínimo"), chosen by mBy. onCreateView shows the amount, then fills
 * the spinner from cached debit accounts or starts an authorization call when there are none.
 * populateAccountSpinner keeps only accounts that fit the mode and records the selection.
 * Confirming validates the selection and hands the card, account and amount to the host activity,
 * which must implement PaymentListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class PayCreditCardFragment extends Fragment{

    /**
     * Chosen debit account, set by the spinner listener; in full-payment mode it is also read
     * again from the spinner at submit.
     */
    public AccountItem dataAccountItemARG;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    public PaymentListener mListener;
    /**
     * Compared with two exact strings; any other value shows no amount and gives the spinner no
     * adapter.
     */
    public String mBy;
    public CardItem mCardItem;
    public MaterialSpinner account_type_spinner1;
    public CustomFontTextView total_args;

    public PayCreditCardFragment(String mBy, CardItem cardItem) {
        this.mBy = mBy;
        this.mCardItem = cardItem;
    }

    /**
     * Static entry point that passes the list, unchecked, to populateAccountSpinner.
     */
    public static void populateAccounts(PayCreditCardFragment fragment, List list) {
        fragment.populateAccountSpinner(list);
    }

    /**
     * The finally block records the end of the click action even if submitPayment throws.
     */
    public static void onConfirmClicked(PayCreditCardFragment fragment, CustomFontButton btnConfirm, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            fragment.submitPayment(btnConfirm);
        } finally {
            DynatraceInstrumentation.onActionEnd(DynatraceInstrumentation.ActionType.Clicked);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PaymentListener fails at once with a RuntimeException.
        if (context instanceof PaymentListener) {
            mListener = (PaymentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OwnTransferDataInputFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Turns on options-menu callbacks so onPrepareOptionsMenu can hide the edit item.
        setHasOptionsMenu(true);

        View v = inflater.inflate(2131559041, container, false);

        account_type_spinner1 = (MaterialSpinner) v.findViewById(R.id.ddAccount);
        total_args = (CustomFontTextView) v.findViewById(R.id.total_args);

        // The text shown for the full mode uses getFullPaymentAmount, while the spinner filter for
        // this mode compares against getActualPaymentAmount.
        if("Pago Total".equals(mBy)){
            total_args.setText(getString(2131954921, " " + MoneyFormat.formatStringAmount(CreditCardPaymentHelper.getFullPaymentAmount())));
        }
        if("Pago mínimo".equals(mBy)){
            total_args.setText(getString(2131954919, " " + MoneyFormat.formatStringAmount(CreditCardPaymentHelper.getMinimumPaymentAmount())));
        }

        // With cached debit accounts the spinner is filled at once. Otherwise a progress dialog is
        // shown and the authorization call is made with a PayCreditCardCallback3 bound to this
        // fragment, and the host activity is cast to PayCreditCardActivity.
        if(MacroUtils.getDebitAccounts("RF-02-09").size() > 0) {
            populateAccountSpinner(MacroUtils.getDebitAccounts("RF-02-09"));
        }else {
            ProgressDialogManager.getInstance().showDialog(getActivity());
            CreditCardPaymentHelper.authorizeCreditCardPayment((PayCreditCardActivity) getActivity(), new PayCreditCardCallback3(this));
        }

        final CustomFontButton btnConfirm = (CustomFontButton) v.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v1 -> onConfirmClicked(this, btnConfirm, v1));

        return v;
    }

    private void submitPayment(CustomFontButton btnConfirm){

        // Disabled first to block repeated taps; it is turned back on here only when validation
        // fails, and otherwise the button is passed to the listener.
        btnConfirm.setEnabled(false);
        if (!validateAccountSelected()) {
            btnConfirm.setEnabled(true);
            return;
        }

        // The minimum mode sends the account the spinner listener recorded. The credit account is
        // always an empty AccountItem, the amount string is the sixth argument and "0" is the
        // seventh.
        if("Pago mínimo".equals(mBy)) {
            mListener.onOtherAmountConfirmed(btnConfirm, mCardItem, dataAccountItemARG, new AccountItem(),
                    mBy, CreditCardPaymentHelper.getMinimumPaymentAmount(), "0");
        }else{
            String amount = CreditCardPaymentHelper.getFullPaymentAmount();
            // The full mode reads the selection directly from the spinner instead of relying on
            // the listener.
            dataAccountItemARG = (AccountItem) account_type_spinner1.getSelectedItem();
            mListener.onOtherAmountConfirmed(btnConfirm,mCardItem, dataAccountItemARG, new AccountItem(), mBy, amount, "0");
        }
    }

    public final boolean validateAccountSelected() {
        if (account_type_spinner1.getSelectedItem() == null) {
            // Shows the error on the spinner itself and blocks submission.
            account_type_spinner1.setError(getString(2131955591));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public final void populateAccountSpinner(List<AccountItem> accountItems) {

        ArrayAdapter<AccountItem> adapter = null;

        // Without a context no adapter is built and the method returns, leaving the spinner
        // unchanged.
        if (getContext() != null) {
            // Only peso accounts whose overdraft covers the amount, excluding CURRENT_ACCOUNT_5 current accounts
            if ("Pago mínimo".equals(mBy)) {
                String minimumAmount = CreditCardPaymentHelper.getMinimumPaymentAmount();
                List<AccountItem> filteredAccounts = new ArrayList<>();
                for (AccountItem item : accountItems) {
                    // Both amounts are parsed with parseDouble, so text that does not parse
                    // throws. With a minimum of 1500 and an overdraft of 1200 the account is
                    // dropped; with an overdraft of 2000 it is kept.
                    if (!item.currencyMnemonic.equals("USD")
                            && Double.parseDouble(minimumAmount) <= Double.parseDouble(item.overdraftAmount)
                            && (!"CURRENT_ACCOUNT".equals(item.productMnemonic) || !"CURRENT_ACCOUNT_5".equals(item.subProductMnemonic))) {
                        filteredAccounts.add(item);
                    }
                }
                adapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item,
                        filteredAccounts);
            }
            if ("Pago Total".equals(mBy)) {
                // Same filter as the minimum mode, applied to the actual payment amount.
                String totalAmount = CreditCardPaymentHelper.getActualPaymentAmount();
                List<AccountItem> filteredAccounts = new ArrayList<>();
                for (AccountItem item : accountItems) {
                    if (!item.currencyMnemonic.equals("USD")
                            && Double.parseDouble(totalAmount) <= Double.parseDouble(item.overdraftAmount)
                            && (!"CURRENT_ACCOUNT".equals(item.productMnemonic) || !"CURRENT_ACCOUNT_5".equals(item.subProductMnemonic))) {
                        filteredAccounts.add(item);
                    }
                }
                adapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item,
                        filteredAccounts);
            }
        }
        // Null when there is no context or mBy matches neither mode; the spinner then keeps
        // whatever adapter it had.
        if (adapter == null) {
            return;
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        account_type_spinner1.setAdapter(adapter);

        account_type_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long l) {
                DynatraceInstrumentation.onItemSelected(selectedItemView);
            try{
                // Reset to an empty AccountItem first, so an invalid position leaves an empty item
                // rather than the earlier choice.
                dataAccountItemARG= new AccountItem();
                if(position != AdapterView.INVALID_POSITION)
                    dataAccountItemARG= (AccountItem) account_type_spinner1.getSelectedItem();
            } finally {
                ClickTracker.exit(ClickTracker.ActionType.ItemSelected);
            }
        }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public interface PaymentListener {
        /**
         * Host callback for a confirmed payment; submitPayment fills the parameters by position as
         * described there.
         */
        void onOtherAmountConfirmed(Button button, CardItem cardItem, AccountItem debitAccount, AccountItem creditAccount, String type, String currency, String amount);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The edit item is hidden only when the menu contains it.
        MenuItem item = menu.findItem(R.id.menu_edit);
        if (item != null) {
            item.setVisible(false);
        }
    }
}
