/*
 * Shows one invoice of a company (name, amount with currency symbol, due date) and lets the user
 * choose an account or card from the shared methodPayList, optionally enter a different amount,
 * and then continue, pay or open details through the host's AmountAndAccountListener. onAttach
 * must find that listener on the host, onCreate reads the company, invoice and user data from the
 * arguments, and onViewCreated then fills the views, so methodPayList must be set before the view
 * is created. If the list holds a CardItem, a payment request runs first and its callback gets
 * this fragment; otherwise the spinner is filled at once with card items removed. Choosing a card
 * in the spinner starts a card detail request, which can show a message and reset the spinner to
 * position 0, or go on to a card link request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.SingleSelectCompanyBusinessDetailResponse;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.gson.Gson;

import java.util.List;

public class AmountAndAccountFragment extends Fragment {

    public static final String COMPANY = "companySel";
    public static final String INVOICE = "invoice";
    /**
     * Static list of payment methods, mixing AccountItem and CardItem objects; onViewCreated
     * iterates it and populateAccounts builds the spinner from it.
     */
    public static List<Object> methodPayList;

    public CustomTextInputLayout mOtherAmountTil;
    public AmountAndAccountListener mListener;
    public MaterialSpinner mAccountSpinner;
    public EftOriginCompany mCompany;
    public Invoice mInvoice;

    /**
     * Set to true in onViewCreated as soon as one CardItem is found in methodPayList; it is never
     * reset in this class.
     */
    public boolean hasCreditCard;
    /**
     * Parsed from the card detail response in onCardSelected; handlePay passes it on with a card
     * payment.
     */
    public SingleSelectCreditCardDetailResponse creditCardDetail;
    /**
     * Read by populateAccounts(true) to filter the list and by handlePay for its
     * identificationNumber on a card payment.
     */
    public SingleSelectCompanyBusinessDetailResponse companyBusinesCreditCard;
    /**
     * elapsedRealtime in milliseconds of the last accepted switch toggle; the other-amount switch
     * compares against it.
     */
    public long mLastClickTime = 0;
    public UserData userData;


    public AmountAndAccountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, so attaching to any other context fails at once
        // with a RuntimeException.
        if (context instanceof AmountAndAccountListener) {
            mListener = (AmountAndAccountListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAmountAndAccountFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated reads mCompany and mInvoice without checks, so the arguments must carry
        // both under COMPANY and INVOICE.
        if (getArguments() != null) {
            mCompany = getArguments().getParcelable(COMPANY);
            mInvoice = getArguments().getParcelable(INVOICE);
            userData = getArguments().getParcelable("user_data");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_amount_and_account, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((CustomFontTextView) view.findViewById(R.id.company_name))
                .setText(mCompany.originCustomerName);


        // If amountAtFirstDue does not parse as a double, for example "abc", parseDouble throws,
        // the exception is only printed, and the raw "abc" is kept and gets the currency symbol
        // prepended.
        String amount = mInvoice.amountAtFirstDue;
        try {
            amount = MoneyFormat.formatAmount(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        amount = CommonHelpers.appendTwoStrings(new StringBuilder(), mInvoice.currency.symbol, amount);
        ((CustomFontTextView) view.findViewById(R.id.invoice_amount))
                .setText(getString(R.string.amount_and_account_invoice_amount, amount));
        ((CustomFontTextView) view.findViewById(R.id.invoice_due_date))
                .setText(getString(R.string.amount_and_account_invoice_due_date, mInvoice.firstDueDate));

        mOtherAmountTil = view.findViewById(R.id.other_amount_til);
        mOtherAmountTil.setIntegerMaxLength(getResources().getInteger(R.integer.max_length_amount));
        mOtherAmountTil.setDecimalMaxLength(getResources().getInteger(R.integer.max_length_decimal));
        SwitchCompat otherAmountSwitch = view.findViewById(R.id.other_amount_switch);
        // The switch row is shown and given a listener only when the company allows an amount
        // other than the debt; otherwise it is hidden.
        if (mCompany.hasAllowableAmountDifferentFromDebt()) {
            view.findViewById(R.id.filters_switch).setVisibility(View.VISIBLE);
            otherAmountSwitch.setOnCheckedChangeListener((switchView, isChecked) -> {
                // Undo toggles made less than a second after the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // mLastClickTime is not updated here, so the one-second window runs from the
                    // last accepted toggle: accepted at 10,000 ms, a toggle at 10,600 is reverted
                    // and one at 11,100 is accepted.
                    switchView.setChecked(!isChecked);
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (isChecked) {
                    // Focus is requested only when the layout has an edit text, and then the field
                    // is shown; turning the switch off hides it again.
                    if (mOtherAmountTil.getEditText() != null) {
                        CommonHelpers.focusInput(mOtherAmountTil);
                    }
                    mOtherAmountTil.setVisibility(View.VISIBLE);
                } else {
                    mOtherAmountTil.setVisibility(View.GONE);
                }
            });
        } else {
            view.findViewById(R.id.filters_switch).setVisibility(View.GONE);
        }

        mAccountSpinner = view.findViewById(R.id.account_spinner);

        // The loop stops at the first CardItem; only whether any card exists matters here.
        for (Object object : methodPayList) {

            if (object instanceof CardItem) {
                hasCreditCard = true;
                break;
            }
        }

        // With cards present, the spinner is not filled here; a progress dialog is shown and a
        // request is sent with the category code as paymentCategory and the origin company id as
        // companyCategory, and CompanyCreditCardCallback2 receives this fragment.
        if (hasCreditCard) {
            String paymentCategory = mCompany.companyCategory.code;
            String companyCategory = mCompany.eftOriginCompanyId;
            String identificationNumber = BanelcoSessionHelper.getUserId();
            ProgressDialogManager.getInstance().showDialog(requireActivity());
            InvoiceHelper.sendPaymentRequest("ROL@PagoServiciosVinculados", identificationNumber, paymentCategory,
                    companyCategory,
                    (MacroAppCompatActivity) requireActivity(),
                    new CompanyCreditCardCallback2(this));
        } else {
            // Without cards, the spinner is filled at once from methodPayList after card items are
            // removed.
            populateAccounts(false);
        }

        view.findViewById(R.id.continue_button).setOnClickListener(clicked -> onContinueClicked(this, clicked));

        mAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.onItemSelectedEnter(view);
                // The try/finally makes sure the tracker's exit call always follows its enter
                // call, even if the selection handling throws.
                try {
                    if (position != -1) {
                        mAccountSpinner.setError(null);
                        // For a card, the progress dialog is shown here and onCardSelected decides
                        // when to dismiss it.
                        if (mAccountSpinner.getSelectedItem() instanceof CardItem) {
                            ProgressDialogManager.getInstance().showDialog(requireActivity());
                            CardItem card = (CardItem) mAccountSpinner.getSelectedItem();
                            onCardSelected(card);
                        }
                    }
                } finally {
                    ClickTracker.onActionExit(ClickTracker.ActionType.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button payButton = view.findViewById(R.id.pay_button);
        payButton.setOnClickListener(clickedView -> onPayClicked(this, otherAmountSwitch, payButton, clickedView));

        view.findViewById(R.id.details_button).setOnClickListener(clicked -> onDetailsClicked(this, clicked));

    }

    /**
     * Static handlers take the fragment explicitly and wrap the work in the same enter/exit
     * tracking as the spinner listener.
     */
    public static void onDetailsClicked(AmountAndAccountFragment fragment, View view) {
        ClickTracker.onClickEnter(view);
        try {
            fragment.mListener.onInvoicePaymentRequested(fragment.mCompany, fragment.mInvoice);
        } finally {
            ClickTracker.onActionExit(ClickTracker.ActionType.Clicked);
        }
    }

    public static void onContinueClicked(AmountAndAccountFragment fragment, View view) {
        ClickTracker.onClickEnter(view);
        try {
            fragment.handleContinue();
        } finally {
            ClickTracker.onActionExit(ClickTracker.ActionType.Clicked);
        }
    }

    private void handleContinue() {
        // Nothing is forwarded while position 0 is selected; an item that is neither AccountItem
        // nor CardItem is ignored.
        if (isAccountSelected()) {
            if (mAccountSpinner.getSelectedItem() instanceof AccountItem) {
                this.mListener.onAccountSelected((AccountItem) mAccountSpinner.getSelectedItem());
            } else if (mAccountSpinner.getSelectedItem() instanceof CardItem) {
                this.mListener.onCardSelected((CardItem) mAccountSpinner.getSelectedItem());
            }
        }
    }

    public static void onPayClicked(AmountAndAccountFragment fragment, SwitchCompat switchCompat, Button payButton,
                                    View view) {
        ClickTracker.onClickEnter(view);
        try {
            fragment.handlePay(switchCompat, payButton);
        } finally {
            ClickTracker.onActionExit(ClickTracker.ActionType.Clicked);
        }
    }

    /**
     * The other-amount input is validated only while the switch is checked; the account check
     * always runs and sets or clears the spinner error.
     */
    private void handlePay(SwitchCompat switchCompat, Button payButton) {
        boolean otherAmountFieldsHasErrors = false;
        if (switchCompat.isChecked()) {
            otherAmountFieldsHasErrors = !InvoiceHelper.validateAmountInput(
                    mOtherAmountTil, mInvoice, mCompany, getActivity());
        }
        boolean accountHasErrors = !isAccountSelected();
        // The button is disabled before dispatch and re-enabled only when validation fails; on
        // success it stays disabled and is handed to the listener.
        payButton.setEnabled(false);
        if (!otherAmountFieldsHasErrors && !accountHasErrors) {
            // Stays null when the switch is off or the other-amount field has no text.
            String otherAmount = null;
            // otherAmount is read only when the switch is on, the edit text exists and its text is
            // not empty; otherwise null is passed.
            if (switchCompat.isChecked() && mOtherAmountTil.getEditText() != null
                    && !CommonHelpers.isLayoutTextEmpty(mOtherAmountTil)) {
                otherAmount = CommonHelpers.getEditTextValue(mOtherAmountTil);
            }

            if (mAccountSpinner.getSelectedItem() instanceof AccountItem) {
                mListener.onAccountPaymentRequested(payButton, mCompany, mInvoice,
                        (AccountItem) mAccountSpinner.getSelectedItem(),
                        otherAmount, "False", null);
            } else if (mAccountSpinner.getSelectedItem() instanceof CardItem) {

                // A card payment also passes the parsed card detail and the identification number
                // from companyBusinesCreditCard.
                mListener.onCardPaymentRequested(payButton, mCompany, mInvoice,
                        (CardItem) mAccountSpinner.getSelectedItem(),
                        otherAmount, "False", null, creditCardDetail, companyBusinesCreditCard.identificationNumber);
            }

        } else {
            payButton.setEnabled(true);
        }
    }

    /**
     * With chekCards true, the spinner gets the list that InvoiceHelper filters against
     * companyBusinesCreditCard; with false, it gets methodPayList itself after removeCardItems is
     * called on it.
     */
    public void populateAccounts(boolean chekCards) {
        List accounts;
        if (chekCards)
            accounts = InvoiceHelper.filterItemsByCreditCards(methodPayList, companyBusinesCreditCard);
        else {
            accounts = methodPayList;
            InvoiceHelper.removeCardItems(accounts);
        }

        // ArrayAdapter shows each item through its toString, using the platform's simple spinner
        // layouts.
        ArrayAdapter<Object> spinnerArrayAdapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, accounts);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAccountSpinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Position 0 counts as no choice: it sets the choose_account error and returns false; any
     * other position clears the error and returns true.
     */
    public final boolean isAccountSelected() {
        if (mAccountSpinner.getSelectedItemPosition() == 0) {
            mAccountSpinner.setError(getString(R.string.choose_account));
            return false;
        } else {
            mAccountSpinner.setError(null);
            return true;
        }
    }

    public void onCardSelected(final CardItem card) {
        // A non-empty periodOfValidity ends the flow here: the dialog is dismissed, the
        // description for "OUTOFDATE" is shown and the spinner goes back to position 0.
        if (card.periodOfValidity != null && !card.periodOfValidity.isEmpty()) {
            ProgressDialogManager.getInstance().dismissDialog();
            ((MacroAppCompatActivity) requireActivity())
                    .showMessageDialog(InvoiceHelper.getEnumLongDescription("OUTOFDATE"),
                            getString(R.string.caid_prepaid_cards_title), false);
            mAccountSpinner.setSelection(0);

        } else {
            InvoiceHelper.sendCardAction(card,
                    (MacroAppCompatActivity) requireActivity(),
                    new ReceiptCallback() {

                        @Override
                        public void onError(JsonObject jsonObject) {
                            // On a failed card action, the dialog is dismissed, the API error is
                            // shown and the selection is reset to position 0.
                            ProgressDialogManager.getInstance().dismissDialog();
                            ((MacroAppCompatActivity) requireActivity())
                                    .showApiError(jsonObject, false);
                            mAccountSpinner.setSelection(0);
                        }

                        @Override
                        public void onReceiptReady(JsonObject jsonObject) {
                            Gson gson = new Gson();
                            // The response is parsed into creditCardDetail before its state is
                            // checked, so it is kept even when the card is rejected below.
                            creditCardDetail = gson.fromJson(jsonObject.toString(), SingleSelectCreditCardDetailResponse.class);

                            String creditCardState = creditCardDetail.creditCard.creditCardState.longDesc;
                            // An empty state means the card may be used: for brands other than
                            // MASTER (case-insensitive), userData is rebuilt with the gender from
                            // InvoiceHelper and a link request is sent, leaving the dialog to
                            // PauseStateCallback; for MASTER only the dialog is dismissed and the
                            // selection stays.
                            if (creditCardState == null || creditCardState.equals("")) {
                                if (!card.brandMnemonic.equalsIgnoreCase("MASTER")){
                                    UserData.Builder userDataBuilder = userData.toBuilder();
                                    String gender = InvoiceHelper.getStringField("us.BanelcoSystemUser", "basicIndividualData.sexCode.mnemonic");
                                    userDataBuilder.setGender(gender);
                                    userData = userDataBuilder.build();
                                    String numAle = card.number;
                                    InvoiceHelper.sendCardLinkRequest(userData, card, numAle, (MacroAppCompatActivity) requireActivity(), new PauseStateCallback(AmountAndAccountFragment.this));
                                } else {
                                    ProgressDialogManager.getInstance().dismissDialog();
                                }
                            } else {
                                // A non-empty state is shown to the user as the message text, and
                                // the selection is reset to position 0.
                                ProgressDialogManager.getInstance().dismissDialog();
                                ((MacroAppCompatActivity) requireActivity())
                                        .showMessageDialog(creditCardState,
                                                getString(R.string.caid_prepaid_cards_title), false);
                                mAccountSpinner.setSelection(0);

                            }

                        }
                    });
        }
    }

}
