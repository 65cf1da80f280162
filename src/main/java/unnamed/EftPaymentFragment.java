/*
 * Shows a payment form with an amount field and a debit-account spinner, for an invoice or, when
 * no invoice is given, for a six-digit card number. onCreate reads the invoice, the accounts and
 * the origin company from the arguments. onViewCreated then shows either the invoice number or the
 * card field, loads the amount bounds and wires two buttons. The continue button passes the chosen
 * account to the host. The finish button checks card number, account and amount, then sends them
 * to the host through AccountItemClickListener. onAttach checks the host for that interface, while
 * the casts to MacroAppCompatActivity are made without a check.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.ValidationAmounts;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class EftPaymentFragment extends Fragment {
    /**
     * These are the argument keys read in onCreate, so the caller's Bundle must use the same keys.
     */
    public static final String INVOICE = "invoice";
    public static final String DEBIT_ACCOUNTS = "debitAccounts";
    public static final String COMPANY = "company";

    public EftOriginCompany mEftOriginCompany;
    public Invoice mInvoice;
    public ArrayList<AccountItem> mDebitAccounts;
    /**
     * Set in onAttach and cleared in onDetach, so the click handlers reach the host only while the
     * fragment is attached.
     */
    public AccountItemClickListener mListener;
    public CustomTextInputLayout amountTil;
    /**
     * Assigned only in card-number mode and left null when an invoice is given. The finish handler
     * checks mInvoice before it reads this field and passes null as the card number when the field
     * is null.
     */
    public CustomTextInputLayout cardNumberTil;
    public MaterialSpinner accountsSpinner;
    /**
     * Loaded in onViewCreated; isAmountValid reads busMin and busMax from it to override the
     * default range.
     */
    public ValidationAmounts validationAmounts;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement AccountItemClickListener fails at once with a
        // RuntimeException.
        if (context instanceof AccountItemClickListener) {
            mListener = (AccountItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnRechargeDirectTvFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and a null mInvoice selects card-number
        // mode in onViewCreated.
        if (getArguments() != null) {
            mInvoice = getArguments().getParcelable(INVOICE);
            mDebitAccounts = getArguments().getParcelableArrayList(DEBIT_ACCOUNTS);
            mEftOriginCompany = getArguments().getParcelable(COMPANY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MacroAppCompatActivity) getActivity()).setToolbarTitle(mEftOriginCompany.originCustomerName);
        return inflater.inflate(R.layout.fragment_cobro_eft, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Reloaded each time the view is created, from the host activity's functionality.
        validationAmounts = InvoiceHelper.loadValidationAmounts(((MacroAppCompatActivity) getActivity()).getFunctionality());
        // Invoice mode shows the invoice's identification number and hides the card field. Card
        // mode does the reverse and keeps cardNumberTil for the check in the finish handler.
        if (mInvoice != null) {
            CustomFontTextView invoiceIdentificationNumberTextView = view.findViewById(R.id.cobroEft_identificationNumber_customTV);
            invoiceIdentificationNumberTextView.setText(mInvoice.identificationNumber);
            invoiceIdentificationNumberTextView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.cobroEft_cardNumber_til).setVisibility(View.GONE);
        } else {
            cardNumberTil = view.findViewById(R.id.cobroEft_cardNumber_til);
            cardNumberTil.setVisibility(View.VISIBLE);
            view.findViewById(R.id.cobroEft_identificationNumber_customTV).setVisibility(View.GONE);
        }
        amountTil = view.findViewById(R.id.cobroEft_availableAmount_til);
        // The limits for integer digits and decimal digits both come from integer resources.
        amountTil.setIntegerMaxLength(getResources().getInteger(R.integer.amount_til_integer_max_length));
        amountTil.setDecimalMaxLength(getResources().getInteger(R.integer.amount_til_decimal_max_length));
        final EditText amountEt = amountTil.findViewById(R.id.cobroEft_availableAmount_et);
        accountsSpinner = view.findViewById(R.id.cobroEft_accounts_spinner);
        // The spinner lists mDebitAccounts in the order given. isAccountSelected treats position 0
        // as no selection, so choosing the first entry never passes the check.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mDebitAccounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountsSpinner.setAdapter(adapter);
        Button continueBtn = view.findViewById(R.id.cobroEft_continue_btn);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is bracketed by ClickTracker.onClickEnter and an
                // ActionTracker.exitAction call in finally, so the exit is recorded even if the
                // listener throws.
                ClickTracker.onClickEnter(v);
                try {
                    // isAccountSelected also sets or clears the spinner error as a side effect.
                    if (isAccountSelected(EftPaymentFragment.this)) {
                        AccountItem selectedAccountItem = (AccountItem) accountsSpinner.getSelectedItem();
                        mListener.onAccountSelected(selectedAccountItem);
                    }
                } finally {
                    ActionTracker.exitAction(ActionTracker.EventType.Clicked);
                }
            }
        });
        final Button button = view.findViewById(R.id.cobroEft_finish_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    // Starts true so that in invoice mode, which has no card field, only the
                    // account and the amount decide the outcome.
                    boolean cardNumberCorrect = true;
                    if (mInvoice == null) {
                        // Only the length is checked: "123456" passes, while "12345" or a
                        // seven-character entry sets the error.
                        cardNumberCorrect = (EftPaymentFragment.this.cardNumberTil.getEditText() != null) && (EftPaymentFragment.this.cardNumberTil.getEditText().getText().length() == 6);
                        if (cardNumberCorrect) {
                            EftPaymentFragment.this.cardNumberTil.setError(null);
                        } else {
                            EftPaymentFragment.this.cardNumberTil.setError("Debe ingresar un número de 6 dígitos.");
                        }
                    }
                    // Both checks run before the combined test, so each field shows its own error
                    // even when an earlier field has already failed.
                    final boolean accountSelected = isAccountSelected(EftPaymentFragment.this);
                    final boolean availableAmountCorrect = isAmountValid(EftPaymentFragment.this);
                    // The button is disabled before the hand-off and re-enabled only when a check
                    // fails, so after a successful hand-off it stays disabled.
                    button.setEnabled(false);
                    if (cardNumberCorrect && availableAmountCorrect && accountSelected) {
                        // Falls back to "0.0" for the amount and to null for the card number when
                        // a field or its EditText is missing.
                        mListener.onAccountButtonClicked(button, mInvoice, (AccountItem) accountsSpinner.getSelectedItem(),
                                amountTil != null && amountTil.getEditText() != null ? amountTil.getEditText().getText().toString() : "0.0",
                                mEftOriginCompany,
                                cardNumberTil != null && cardNumberTil.getEditText() != null ? cardNumberTil.getEditText().getText().toString() : null);
                    } else {
                        button.setEnabled(true);
                    }
                } finally {
                    ActionTracker.exitAction(ActionTracker.EventType.Clicked);
                }
            }
        });
    }

    public static boolean isAmountValid(EftPaymentFragment fragment) {
        boolean res;
        // These defaults apply unless both busMin and busMax are non-empty. For example, busMin
        // "100" with busMax "" keeps the 50 to 2000 range. Both bounds are parsed with
        // Double.parseDouble.
        double minValue = 50.0;
        double maxValue = 2000.0;
        if (!TextUtils.isEmpty(fragment.validationAmounts.busMax) && !TextUtils.isEmpty(fragment.validationAmounts.busMin)) {
            minValue = Double.parseDouble(fragment.validationAmounts.busMin);
            maxValue = Double.parseDouble(fragment.validationAmounts.busMax);
        }
        EditText amountEt = fragment.amountTil.getEditText();
        // An empty field fails with the same range message as an amount outside the range.
        if (amountEt != null && !CommonHelpers.isLayoutTextEmpty(fragment.amountTil)) {
            double amount = CommonHelpers.getEditTextDouble(fragment.amountTil);
            // The bounds are inclusive: with the defaults, 50 and 2000 pass, while 49.99 and
            // 2000.01 set the error.
            if (amount < minValue || amount > maxValue) {
                fragment.amountTil.setError(fragment.getString(R.string.amount_til_error_message, MoneyFormat.formatWholeAmount(minValue), MoneyFormat.formatWholeAmount(maxValue)));
                res = false;
            } else {
                fragment.amountTil.setError(null);
                res = true;
            }
        } else {
            fragment.amountTil.setError(fragment.getString(R.string.amount_til_error_message, MoneyFormat.formatWholeAmount(minValue), MoneyFormat.formatWholeAmount(maxValue)));
            res = false;
        }
        return res;
    }

    public static boolean isAccountSelected(EftPaymentFragment fragment) {
        boolean res;
        int selectedAccountIndex = fragment.accountsSpinner.getSelectedItemPosition();
        // Position 0 counts as no selection; any other position passes, and the spinner error is
        // cleared.
        if (selectedAccountIndex == 0) {
            fragment.accountsSpinner.setError(R.string.cobroEft_spinner_error_msg);
            res = false;
        } else {
            fragment.accountsSpinner.setError(null);
            res = true;
        }
        return res;
    }


}
