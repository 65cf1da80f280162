/*
 * Fragment for a debit payment form: it reads an invoice, a list of debit accounts and an origin
 * company from its arguments, builds the form in onViewCreated, and validates and submits it on
 * button clicks. When no invoice is passed, card-number and code inputs are shown and validated as
 * well; with an invoice, its identification number is shown instead. The host activity must
 * implement AccountItemClickListener and must be a MacroAppCompatActivity, because the lifecycle
 * methods cast it. A valid submit goes to mListener.onAccountButtonClicked, and the add-account
 * button passes the selected account to mListener.onAccountSelected.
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
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.ValidationAmounts;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class DebitPaymentFragment extends Fragment
{
    /**
     * Argument keys read in onCreate; the Bundle that creates this fragment must use these same
     * keys.
     */
    public static final String  INVOICE                  = "invoice";
    public static final String  DEBIT_ACCOUNTS           = "debitAccounts";
    public static final String  COMPANY                  = "company";

    /**
     * Null when no invoice argument was given, which switches both onViewCreated and
     * validateAndSubmit into card-entry mode.
     */
    public Invoice                 mInvoice;
    /**
     * Backs the accounts spinner; isAccountSelected treats position 0 as no selection, so the item
     * at index 0 can never be submitted.
     */
    public ArrayList<AccountItem>  mDebitAccounts;
    /**
     * Read without a null check in onCreateView for the toolbar title, so the company argument has
     * to be present.
     */
    public EftOriginCompany        mEftOriginCompany;
    /**
     * The three card layouts are assigned only in card-entry mode and stay null when an invoice is
     * shown.
     */
    public CustomTextInputLayout   completeCardNumberTil;
    public CustomTextInputLayout   cardNumberTil;
    public CustomTextInputLayout   codeNumberTil;
    public CustomTextInputLayout   amountTil;
    public MaterialSpinner         accountsSpinner;
    /**
     * Loaded in onViewCreated from the activity's functionality; its dtvMin and dtvMax strings
     * bound the amount in validateAndSubmit.
     */
    public ValidationAmounts       validationAmounts;

    /**
     * Set in onAttach and cleared in onDetach, so the click handlers can only reach it while the
     * fragment is attached.
     */
    public AccountItemClickListener mListener;

    public DebitPaymentFragment()
    {

    }

    /**
     * Checks that accounts spinner was properly selected.
     *
     * @return True only if an account was selected.
     */
    public final boolean isAccountSelected()
    {
        // Position 0 counts as no selection: the spinner shows an error and the caller gets false;
        // any other position clears the error.
        if (accountsSpinner.getSelectedItemPosition() == 0)
        {
            accountsSpinner.setError(R.string.invoice_accounts_spinner_error);
            return false;
        }
        else
        {
            accountsSpinner.setError(null);
            return true;
        }
    }

    @SuppressWarnings("checkstyle:MissingJavadocMethod")
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Attaching to a context that does not implement AccountItemClickListener throws a
        // RuntimeException, so the host must implement it.
        if (context instanceof AccountItemClickListener)
        {
            mListener = (AccountItemClickListener) context;
        }
        else
        {
            throw new RuntimeException(
                    context.toString() +
                    " must implement OnRechargeDirectTvFragmentInteractionListener");
        }
    }

    @SuppressWarnings("checkstyle:MissingJavadocMethod")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments, all three fields stay null, and the form then runs in card-entry
        // mode.
        if (getArguments() != null)
        {
            mInvoice = getArguments().getParcelable(INVOICE);
            mDebitAccounts = getArguments().getParcelableArrayList(DEBIT_ACCOUNTS);
            mEftOriginCompany = getArguments().getParcelable(COMPANY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();

        // getActivity() is null when the fragment is not attached, so the title is set only when
        // an activity exists.
        if (activity != null)
        {
            activity.setToolbarTitle(mEftOriginCompany.originCustomerName);
        }

        return inflater.inflate(R.layout.fragment_debit_payment, container, false);
    }

    @SuppressWarnings("checkstyle:MissingJavadocMethod")
    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // The activity is cast without a check, so the host must be a MacroAppCompatActivity here.
        String functionality = ((MacroAppCompatActivity) getActivity()).getFunctionality();
        validationAmounts = InvoiceHelper.loadValidationAmounts(functionality);

        if (mInvoice != null)
        {
            CustomFontTextView paymentCompanyDetailsTv;

            paymentCompanyDetailsTv = (CustomFontTextView) view.findViewById(R.id.payment_company_details_tv);

            // Populate the services data.
            CommonHelpers.setTextAndVisibility(paymentCompanyDetailsTv,
                                               mInvoice.identificationNumber,
                                               view,
                                               R.id.payment_company_details_container,
                                               View.VISIBLE);
            // In invoice mode, the invoice's identification number replaces the card label, so the
            // label is hidden.
            view.findViewById(R.id.payment_credit_card_label_tv).setVisibility(View.GONE);
        }
        else
        {
            // The card inputs are only used when there is no invoice.
            completeCardNumberTil = (CustomTextInputLayout) view.findViewById(R.id.card_number_complete_til);
            cardNumberTil = (CustomTextInputLayout) view.findViewById(R.id.payment_debit_card_et_til);
            codeNumberTil = (CustomTextInputLayout) view.findViewById(R.id.payment_code_et_til);

            // In card-entry mode, the company details container is hidden and the card label is
            // shown.
            CommonHelpers.setVisibilityPair(view,
                                            R.id.payment_company_details_container,
                                            View.GONE,
                                            R.id.payment_credit_card_label_tv,
                                            View.VISIBLE);
        }

        // Set the payment amount limits.
        amountTil = (CustomTextInputLayout) view.findViewById(R.id.payment_amount_et_til);
        // The digit limits for the integer and decimal parts of the amount come from integer
        // resources.
        amountTil.setIntegerMaxLength(getResources().getInteger(R.integer.amount_max_int_length));
        amountTil.setDecimalMaxLength(getResources().getInteger(R.integer.amount_max_dec_length));

        // Populate and add the event handler to the spinner.
        accountsSpinner = (MaterialSpinner) view.findViewById(R.id.payment_debit_accounts_spinner);

        ArrayAdapter<AccountItem> accountsDataAdapter;

        accountsDataAdapter = new ArrayAdapter<AccountItem>(getContext(),
                                                            android.R.layout.simple_spinner_item,
                                                            mDebitAccounts);
        accountsDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountsSpinner.setAdapter(accountsDataAdapter);

        ((Button) view.findViewById(R.id.payment_add_account_button)).setOnClickListener(savedView -> onConfirmClick(this, savedView));

        final Button submitButton = (Button) view.findViewById(R.id.payment_submit_button);
        submitButton.setOnClickListener(savedView -> onSubmitClick(this, submitButton, savedView));
    }

    /**
     * Static click handler that takes the fragment explicitly; the finally block records the click
     * even if the listener throws.
     */
    public static void onConfirmClick(DebitPaymentFragment debitPaymentFragment, View savedView) {
        DynatraceInstrumentation.onViewClicked(savedView);
        try {
            // Click method body.
            if (debitPaymentFragment.isAccountSelected())
            {
                // The listener is called only after isAccountSelected passes, and it receives the
                // spinner's selected AccountItem.
                debitPaymentFragment.mListener.onAccountSelected((AccountItem) debitPaymentFragment.accountsSpinner.getSelectedItem());
            }
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * Same wrapping as onConfirmClick: the click is instrumented first, then validation runs, and
     * the click event is tracked in finally.
     */
    public static void onSubmitClick(DebitPaymentFragment debitPaymentFragment, Button submitButton, View savedView) {
        DynatraceInstrumentation.onViewClicked(savedView);
        try {
            debitPaymentFragment.validateAndSubmit(submitButton);
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * The card checks run only when there is no invoice, and the code is checked only if the card
     * number passed, so at most one card message shows. The account and amount checks always run,
     * so their errors appear together with any card error.
     */
    private void validateAndSubmit(Button submitButton){

        boolean isCardDataValid = true;

        if (mInvoice == null)
        {
            // Assume the credit card data is valid.
            isCardDataValid = true;
            // Previous errors are cleared before the card fields are checked again.
            cardNumberTil.setError(null);
            codeNumberTil.setError(null);

            // Validate the complete card number input layout.
            if ((cardNumberTil.getEditText() == null) || (CommonHelpers.getEditTextLength(cardNumberTil) != 12))
            {
                // An error was found.
                isCardDataValid = false;

                // Set a blank error on the card number input.
                cardNumberTil.setError(" ");
                // The field gets a blank error, and when the layout has exactly two children the
                // second one is hidden; the readable message goes on completeCardNumberTil.
                if (cardNumberTil.getChildCount() == 2)
                {
                    cardNumberTil.getChildAt(1).setVisibility(View.GONE);
                }
                completeCardNumberTil.setError(getString(R.string.input_card_number_error));
            }

            // Validate the card code input layout.
            if (isCardDataValid)
            {
                // The code must be exactly 3 characters long; the card number above must have a
                // length of exactly 12.
                if ((codeNumberTil.getEditText() == null) || (codeNumberTil.getEditText().length() != 3))
                {
                    // An error was found.
                    isCardDataValid = false;

                    // Set a blank error on the code input layout.
                    codeNumberTil.setError(" ");
                    if (codeNumberTil.getChildCount() == 2)
                    {
                        codeNumberTil.getChildAt(1).setVisibility(View.GONE);
                    }
                    completeCardNumberTil.setError(getString(R.string.input_card_code_error));
                }

                // The shared card message is cleared only when both the number and the code pass.
                if (isCardDataValid)
                {
                    completeCardNumberTil.setError(null);
                }
            }
        }

        // Evaluated separately so the spinner error is updated even when the card data already
        // failed.
        boolean isAccountSelected = isAccountSelected();

        // Validate the amount field.
        boolean isAmountValid = true;

        // Validate the amount field: read validation limits.
        double dtMin;
        double dtvMax;

        // If either limit string is empty, both fall back together: dtvMin "200" with an empty
        // dtvMax gives 160.0 to 2000.0, not 200.0 to 2000.0.
        if (TextUtils.isEmpty(validationAmounts.dtvMax) || TextUtils.isEmpty(
                validationAmounts.dtvMin))
        {
            dtMin = 160.0;
            dtvMax = 2000.0;
        }
        else
        {
            // Double.parseDouble throws NumberFormatException on non-numeric limit strings.
            dtMin = Double.parseDouble(validationAmounts.dtvMin);
            dtvMax = Double.parseDouble(validationAmounts.dtvMax);
        }

        if ((amountTil.getEditText() == null) || CommonHelpers.isLayoutTextEmpty(amountTil))
        {
            isAmountValid = false;
        }
        else
        {
            final double amount = CommonHelpers.getEditTextDouble(amountTil);

            // Both bounds are inclusive: with the fallback limits, 160 and 2000 pass, while 159.99
            // and 2000.01 fail.
            if ((amount < dtMin) || (amount > dtvMax))
            {
                isAmountValid = false;
            }
        }

        // The error message shows both limits, formatted as whole amounts.
        if (!isAmountValid)
        {
            // An error was found: Display the error.
            amountTil.setError(getString(R.string.eft_payment_amount_error,
                                         MoneyFormat.formatWholeAmount(
                                                 dtMin),
                                         MoneyFormat.formatWholeAmount(
                                                 dtvMax)));
        }
        else
        {
            // Clear the error.
            amountTil.setError(null);
        }

        // The button is disabled before the outcome is known; after a valid submit it stays
        // disabled, and only the failure branch enables it again.
        submitButton.setEnabled(false);

        // Submit only if there were no errors.
        if (isCardDataValid && isAmountValid && isAccountSelected)
        {
            // The amount is passed as "0.0" if its layout or EditText is missing. The card
            // argument is null in invoice mode, where cardNumberTil is null; otherwise it is built
            // by concatThreeStrings from the fixed "057" prefix, the card value and the code
            // value.
            mListener.onAccountButtonClicked(submitButton,
                                             mInvoice,
                                             (AccountItem) accountsSpinner.getSelectedItem(),
                                             (amountTil == null) || (amountTil.getEditText() == null)
                                             ? "0.0"
                                             : CommonHelpers.getEditTextValue(amountTil),
                                             mEftOriginCompany,
                                             (cardNumberTil == null) ||
                                             (cardNumberTil.getEditText() == null) || (codeNumberTil.getEditText() == null) ? null : CommonHelpers.concatThreeStrings(
                                                     "057",
                                                     CommonHelpers.getEditTextValue(
                                                             cardNumberTil),
                                                     CommonHelpers.getEditTextValue(
                                                             codeNumberTil)));
        }
        else
        {
            // Any failed check re-enables the button so the user can correct the input and try
            // again.
            submitButton.setEnabled(true);
        }
    }
}
