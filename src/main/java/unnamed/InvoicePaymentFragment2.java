/*
 * Shows the confirm-and-pay screen for either an existing invoice or a card number typed by the
 * user, with spinners for amount and debit account. The host activity must implement
 * AccountItemClickListener: onAttach stores it, onCreate reads the invoice, accounts, amounts and
 * company from the arguments, and onViewCreated fills the spinners and wires two buttons. The
 * confirm button checks only the account. The pay button validates every field and hands the
 * selections to the listener when all pass.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;

public class InvoicePaymentFragment2 extends Fragment {
    /**
     * Argument keys read in onCreate; the company and both lists are needed later, while the
     * invoice may be absent.
     */
    public static final String AMOUNTS = "amounts";
    public static final String COMPANY = "company";
    public static final String DEBIT_ACCOUNTS = "debitAccounts";
    public static final String INVOICE = "invoice";
    public MaterialSpinner accountsSpinner;
    public MaterialSpinner amountSpinner;
    public CustomTextInputLayout cardNumberTil;
    public ArrayList<StringEntry> mAmounts;
    public ArrayList<AccountItem> mDebitAccounts;
    public EftOriginCompany mEftOriginCompany;
    public Invoice mInvoice;
    /**
     * Set in onAttach and cleared in onDetach, so the click handlers expect the fragment to be
     * attached.
     */
    public AccountItemClickListener mListener;

    /**
     * Click tracking sits in finally, so it is recorded even when validation fails or the listener
     * throws.
     */
    public static void handleConfirmClick(InvoicePaymentFragment2 paymentFragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            if (paymentFragment.validateAccount()) {
                paymentFragment.mListener.onAccountSelected((AccountItem) paymentFragment.accountsSpinner.getSelectedItem());
            }
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }

    public static void handlePayClick(InvoicePaymentFragment2 paymentFragment, Button button, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            paymentFragment.submit(button);
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * All three checks run before any result is used, so every invalid field shows its error on
     * the same tap rather than stopping at the first.
     */
    private void submit(Button button) {
        boolean cardValid;
        boolean amountValid;
        // With an invoice the card field is hidden and never looked up, so the card check passes
        // automatically.
        if (this.mInvoice != null) {
            cardValid = true;
        } else {
            TextInputLayout textInputLayout = this.cardNumberTil;
            // The entered text must be exactly 16 characters; 15 or 17 both set the card error.
            if (textInputLayout.getEditText() != null && CommonHelpers.getEditTextLength(this.cardNumberTil) == 16) {
                this.cardNumberTil.setError(null);
                cardValid = true;
            } else {
                this.cardNumberTil.setError(getString(R.string.card_not_valid));
                cardValid = false;
            }
        }
        boolean validateAccount = validateAccount();
        // Position 0 counts as no choice made, so the first spinner row can never be a valid
        // amount.
        if (this.amountSpinner.getSelectedItemPosition() == 0) {
            this.amountSpinner.setError(Integer.valueOf(R.string.amount_not_valid));
            amountValid = false;
        } else {
            this.amountSpinner.setError(null);
            amountValid = true;
        }
        // The button is disabled before the hand-off so a second tap cannot submit twice; it is
        // re-enabled only when validation fails.
        button.setEnabled(false);
        if (cardValid && amountValid && validateAccount) {
            String amountText = this.amountSpinner.getSelectedItem().toString();
            AccountItemClickListener accountItemClickListener = this.mListener;
            Invoice invoice = this.mInvoice;
            Object selectedItem = this.accountsSpinner.getSelectedItem();
            EftOriginCompany eftOriginCompany = this.mEftOriginCompany;
            TextInputLayout cardNumberLayout = this.cardNumberTil;
            // The card number is read only when the field was found; in invoice mode cardNumberTil
            // is still null, so null is passed.
            accountItemClickListener.onAccountButtonClicked(button, invoice, (AccountItem) selectedItem, amountText, eftOriginCompany, cardNumberLayout != null && cardNumberLayout.getEditText() != null ? CommonHelpers.getEditTextValue(this.cardNumberTil) : null);
        } else {
            button.setEnabled(true);
        }
    }

    public final boolean validateAccount() {
        // Same rule as the amount: position 0 means no account was chosen.
        if (this.accountsSpinner.getSelectedItemPosition() == 0) {
            this.accountsSpinner.setError(Integer.valueOf(R.string.account_not_valid));
            return false;
        }
        this.accountsSpinner.setError(null);
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof AccountItemClickListener)) {
            throw new RuntimeException(CommonHelpers.contextToString(context, new StringBuilder(), " must implement OnRechargeFragmentInteractionListener"));
        }
        this.mListener = (AccountItemClickListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments leave the fields null; both lists are used unchecked in onViewCreated
        // and the company in onCreateView.
        if (getArguments() != null) {
            this.mInvoice = (Invoice) getArguments().getParcelable(INVOICE);
            this.mDebitAccounts = getArguments().getParcelableArrayList(DEBIT_ACCOUNTS);
            this.mAmounts = getArguments().getParcelableArrayList(AMOUNTS);
            this.mEftOriginCompany = (EftOriginCompany) getArguments().getParcelable(COMPANY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ((MacroAppCompatActivity) getActivity()).setToolbarTitle(this.mEftOriginCompany.originCustomerName);
        // The toolbar title set just above comes from the company argument, which therefore must
        // be present.
        return layoutInflater.inflate(R.layout.fragment_confirm_pay_invoice, viewGroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle bundle) {
        Invoice invoice = this.mInvoice;
        // Invoice mode shows the invoice number and hides the card input; card mode keeps the card
        // field and hides the number row.
        if (invoice != null) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView) view.findViewById(R.id.label_invoice_number), invoice.identificationNumber, view, R.id.invoice_number, View.VISIBLE);
            view.findViewById(R.id.invoice_number_container).setVisibility(View.GONE);
        } else {
            this.cardNumberTil = (CustomTextInputLayout) view.findViewById(R.id.card_number);
            CommonHelpers.setVisibilityPair(view, R.id.invoice_number, View.GONE, R.id.invoice_number_container, View.VISIBLE);
        }
        this.amountSpinner = (MaterialSpinner) view.findViewById(R.id.amount);
        // Ascending by numeric amount
        Collections.sort(this.mAmounts, (entry, otherEntry) -> Integer.compare(Integer.valueOf(entry.toString()), Integer.valueOf(otherEntry.toString())));
        // The sort above works on numbers and changes the argument list in place: "500", "1000",
        // "200" become 200, 500, 1000, where text order would put 1000 first. An entry whose text
        // is not an integer throws NumberFormatException.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, this.mAmounts);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.amountSpinner.setAdapter(arrayAdapter);
        this.accountsSpinner = (MaterialSpinner) view.findViewById(R.id.spinner_accounts);
        ArrayAdapter accountsAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, this.mDebitAccounts);
        accountsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.accountsSpinner.setAdapter(accountsAdapter);
        ((Button) view.findViewById(R.id.btnConfirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                InvoicePaymentFragment2.handleConfirmClick(InvoicePaymentFragment2.this, clickedView);
            }
        });
        // The button is captured so the pay handler disables and re-enables this exact view.
        final Button button = (Button) view.findViewById(R.id.btnPay);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                InvoicePaymentFragment2.handlePayClick(InvoicePaymentFragment2.this, button, clickedView);
            }
        });
    }
}
