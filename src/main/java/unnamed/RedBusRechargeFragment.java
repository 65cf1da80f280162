/*
 * Fragment for a recharge form. The host activity must implement AccountItemClickListener, and the
 * arguments supply an optional invoice, the debit accounts, the fixed amount choices and the
 * origin company. onViewCreated shows the invoice identification or a card-number field depending
 * on whether an invoice was given, and a free amount field or an amount spinner depending on
 * isRedbCompany. The accept button checks only the account choice and reports it to the listener.
 * The start button validates card number, account and amount, then passes the collected values to
 * onAccountButtonClicked.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.ValidationAmounts;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

/**
 * Pantalla de recarga de saldo. Se muestra el importe a recargar según la empresa.
 */
public class RedBusRechargeFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; both click paths call into it.
     */
    public AccountItemClickListener mListener;

    /**
     * Assigned only for companies that pass isRedbCompany, and null otherwise.
     */
    public CustomTextInputLayout amountTil;
    /**
     * Assigned only for companies that fail isRedbCompany.
     */
    public MaterialSpinner amountSpinner;
    public MaterialSpinner accountsSpinner;
    /**
     * Assigned only when no invoice was passed, so it stays null for invoice payments.
     */
    public CustomTextInputLayout cardNumberTil;

    /**
     * Argument keys read back in onCreate.
     */
    public static final String INVOICE = "invoice";
    public static final String AMOUNTS = "amounts";
    public static final String COMPANY = "company";
    public static final String DEBIT_ACCOUNTS = "debitAccounts";

    public Invoice mInvoice;
    public ArrayList<StringEntry> mAmounts;
    public EftOriginCompany mEftOriginCompany;
    public ArrayList<AccountItem> mDebitAccounts;
    /**
     * Loaded in onViewCreated; submit reads busMin and busMax from it.
     */
    public ValidationAmounts validationAmounts;

    public RedBusRechargeFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the click between ClickTracker enter and exit calls, and the finally block makes the
     * exit run even if validation or the listener throws.
     */
    public static void onAcceptClicked(RedBusRechargeFragment inst, View v) {
        ClickTracker.onClickEnter(v);
        try {
            if (inst.validateAccount()) {
                // The spinner's selected item is cast to AccountItem, so the accounts adapter must
                // hold AccountItem values.
                inst.mListener.onAccountSelected((AccountItem) inst.accountsSpinner.getSelectedItem());
            }
        } finally {
            ClickTracker.onCallbackExit(ClickTracker.EventType.Clicked);
        }
    }

    public static void onSubmitClicked(RedBusRechargeFragment inst, Button btnStart, View v) {
        ClickTracker.onClickEnter(v);
        try {
            inst.submit(btnStart);
        } finally {
            ClickTracker.onCallbackExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Runs the three checks without stopping early, so every failing field shows its error at
     * once.
     */
    private void submit(Button btnStart) {
        boolean isValidAmount = true;
        boolean isValidAccounts = true;
        boolean isValidCardNumber = true;

        if (mInvoice == null) {
            // Because && binds tighter than ||, this fails when the EditText is missing or when
            // the length is neither 7 nor 8; a 6-digit entry shows the error, and 7 or 8 digits
            // pass.
            if (cardNumberTil.getEditText() == null || CommonHelpers.getEditTextLength(cardNumberTil) != 7 && CommonHelpers.getEditTextLength(cardNumberTil) != 8) {
                cardNumberTil.setError(getString(R.string.invalid_form));
                isValidCardNumber = false;
            } else {
                cardNumberTil.setError(null);
                isValidCardNumber = true;
            }
        }
        // The account check always runs, whether or not an invoice was given.
        isValidAccounts = validateAccount();
        // Only these companies get a range check; for the others isValidAmount stays true because
        // the amount comes from the spinner.
        if (InvoiceHelper.isRedbCompany(mEftOriginCompany.eftOriginCompanyId)) {
            // Defaults apply unless both busMax and busMin are non-empty; a value that is not
            // numeric makes parseDouble throw NumberFormatException.
            double minAmt = 100.00;
            double maxAmt = 250.00;
            if (!TextUtils.isEmpty(validationAmounts.busMax) && !TextUtils.isEmpty(validationAmounts.busMin)) {
                minAmt = Double.parseDouble(validationAmounts.busMin);
                maxAmt = Double.parseDouble(validationAmounts.busMax);
            }
            if (amountTil.getEditText() == null || CommonHelpers.isLayoutTextEmpty(amountTil)) {
                isValidAmount = false;
                amountTil.setError(getString(R.string.amount_validator, MoneyFormat.formatWholeAmount(minAmt), MoneyFormat.formatWholeAmount(maxAmt)));
            } else {
                double finalAmount = CommonHelpers.getEditTextDouble(amountTil);
                // Both bounds are inclusive: with the defaults, 100 and 250 pass, while 99.99 and
                // 250.01 fail.
                if (finalAmount < minAmt || finalAmount > maxAmt) {
                    isValidAmount = false;
                    amountTil.setError(getString(R.string.amount_validator, MoneyFormat.formatWholeAmount(minAmt), MoneyFormat.formatWholeAmount(maxAmt)));
                } else {
                    isValidAmount = true;
                    amountTil.setError(null);
                }

            }
        }
        // The button is disabled before dispatch and re-enabled here only when validation fails;
        // after a valid submit it stays disabled and is handed to the listener.
        btnStart.setEnabled(false);
        if (isValidAmount && isValidAccounts && isValidCardNumber) {
            // The amount argument is the text of amountTil, or "0.0" when that field or its
            // EditText is missing, for companies that pass isRedbCompany; other companies send the
            // spinner item's toString. The card number is null whenever cardNumberTil was never
            // assigned.
            mListener.onAccountButtonClicked(btnStart,
                    mInvoice,
                    (AccountItem) accountsSpinner.getSelectedItem(),
                    (InvoiceHelper.isRedbCompany(mEftOriginCompany.eftOriginCompanyId))
                            ? (amountTil != null && amountTil.getEditText() != null)
                            ? CommonHelpers.getEditTextValue(amountTil) : "0.0"
                            : amountSpinner.getSelectedItem().toString(),
                    mEftOriginCompany,
                    cardNumberTil != null && cardNumberTil.getEditText() != null ? CommonHelpers.getEditTextValue(cardNumberTil) : null);
        } else {
            btnStart.setEnabled(true);
        }
    }

    public final boolean validateAccount() {
        // Position 0 counts as no choice, so a real account must sit at index 1 or later.
        if (accountsSpinner.getSelectedItemPosition() == 0) {
            accountsSpinner.setError(R.string.empty_spinner);
            return false;
        }
        accountsSpinner.setError(null);
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context instanceof AccountItemClickListener) {
            mListener = (AccountItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRechargeDirectTvFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, while onCreateView and onViewCreated read
        // mEftOriginCompany without a null check, so the company must be supplied.
        if (getArguments() != null) {
            mInvoice = getArguments().getParcelable(INVOICE);
            mDebitAccounts = getArguments().getParcelableArrayList(DEBIT_ACCOUNTS);
            mAmounts = getArguments().getParcelableArrayList(AMOUNTS);
            mEftOriginCompany = getArguments().getParcelable(COMPANY);
        }
    }

    /**
     * Sets the toolbar title to the company's customer name, which needs the host to be a
     * MacroAppCompatActivity, then inflates the layout without attaching it to the container.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MacroAppCompatActivity) getActivity()).setToolbarTitle(mEftOriginCompany.originCustomerName);
        return inflater.inflate(R.layout.fragment_red_bus_recharge, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Loaded before the form is built because submit reads its bus limits.
        validationAmounts = InvoiceHelper.loadValidationAmounts(((MacroAppCompatActivity) getActivity()).getFunctionality());
        // With an invoice, its identification number is shown and the card-number field is hidden;
        // otherwise the card-number field is shown and bound to cardNumberTil.
        if (mInvoice != null) {
            CustomFontTextView tvInvoice = view.findViewById(R.id.tvIdentification);
            tvInvoice.setText(mInvoice.identificationNumber);
            tvInvoice.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tilCardNumber).setVisibility(View.GONE);
        } else {
            cardNumberTil = view.findViewById(R.id.tilCardNumber);
            cardNumberTil.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvIdentification).setVisibility(View.GONE);
        }
        // Companies that pass isRedbCompany get a free amount field limited to the integer and
        // decimal digit counts from resources; all others get a spinner filled from mAmounts.
        if (InvoiceHelper.isRedbCompany(mEftOriginCompany.eftOriginCompanyId)) {
            amountTil = view.findViewById(R.id.tilAmount);
            amountTil.setVisibility(View.VISIBLE);
            amountTil.setIntegerMaxLength(getResources().getInteger(R.integer.integer_length_amount));
            amountTil.setDecimalMaxLength(getResources().getInteger(R.integer.fractional_length_amount));
            view.findViewById(R.id.sAmount).setVisibility(View.GONE);
        } else {
            amountSpinner = view.findViewById(R.id.sAmount);
            ArrayAdapter amountsAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mAmounts);
            amountsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            amountSpinner.setAdapter(amountsAdapter);
        }

        accountsSpinner = view.findViewById(R.id.sAccounts);
        // Fills the accounts spinner from mDebitAccounts; validateAccount rejects whatever item
        // sits at position 0.
        ArrayAdapter accountAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mDebitAccounts);
        accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountsSpinner.setAdapter(accountAdapter);

        Button btnAccept = view.findViewById(R.id.btnAccept);
        // The lambda parameter named inst is the clicked view, not the fragment.
        btnAccept.setOnClickListener(inst -> onAcceptClicked(this, inst));

        Button btnStart = view.findViewById(R.id.btnStart);
        // btnStart is captured so submit can disable it and re-enable it after a failed check.
        btnStart.setOnClickListener(v -> onSubmitClicked(this, btnStart, v));
    }
}
