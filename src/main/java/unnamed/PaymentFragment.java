/*
 * Lets the user pay a selected invoice from an account or a card. onCreate reads the invoice,
 * company and user from the arguments and loads the accounts and cards for the invoice currency,
 * and onCreateView fills the invoice summary and wires the controls. The account spinner drives
 * the pay and available-balance buttons, which start disabled and are enabled after a selection
 * passes its checks. Card selections go through validateCardDetails and remote replies before any
 * enabling. The pay button validates the input and hands the payment to the host activity through
 * PaymentListener, which onAttach requires and onDetach clears.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.$AutoValue_UserData;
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

import org.jetbrains.annotations.NotNull;

public class PaymentFragment extends Fragment {

    /**
     * Position that onItemSelected treats as no selection, since a spinner reports -1 when nothing
     * is selected. Any other position, including 0, is checked by item type.
     */
    private static final int POSITION = -1;

    public Invoice mInvoiceDetailsPMCItem;
    public EftOriginCompany mEftOriginCompany;
    /**
     * Mixed list of AccountItem and CardItem objects. populateAccountSpinner may remove the card
     * items from this same list.
     */
    public List<Object> methodPayList;

    public MaterialSpinner mAccountSpinner;
    public Button mAvailableBalanceBtn;
    public Button payBtn;
    public PaymentListener mListener;
    public CustomTextInputLayout mOtherAmountInputLayout;

    /**
     * Read when the card list is filtered and when a card payment is submitted. It is never
     * assigned in this class.
     */
    public SingleSelectCompanyBusinessDetailResponse companyBusinesCreditCard;
    public UserData userData;
    /**
     * Filled by validateCardDetails from the card detail reply and passed on to onCardPayment.
     */
    public SingleSelectCreditCardDetailResponse creditCardDetail;

    /**
     * Time of the last accepted switch toggle, in elapsedRealtime milliseconds. Toggles less than
     * 1000 ms after it are ignored.
     */
    public long mLastClickTime = 0;
    /**
     * Set in onCreateView when methodPayList holds at least one CardItem. It decides whether
     * company card data is fetched before the spinner is filled.
     */
    public boolean hasCreditCard = false;

    //region interfaces and listeners

    public final CompoundButton.OnCheckedChangeListener onCheckSwitchOtherAmount =
        (compoundButton, b) -> {
            // A toggle within 1000 ms of the last accepted one is undone by restoring the previous
            // state. For example, a toggle at 10,500 ms after one at 10,000 ms is reverted and
            // leaves mLastClickTime at 10,000.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                compoundButton.setChecked(!b);
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            // Both branches run the same clearLayoutInput step when an EditText exists; only the
            // visibility of the amount field differs.
            if (b) {
                if (mOtherAmountInputLayout.getEditText() != null) {
                    CommonHelpers.clearLayoutInput(mOtherAmountInputLayout);
                }
                mOtherAmountInputLayout.setVisibility(View.VISIBLE);
            } else {
                if (mOtherAmountInputLayout.getEditText() != null) {
                    CommonHelpers.clearLayoutInput(mOtherAmountInputLayout);
                }
                mOtherAmountInputLayout.setVisibility(View.GONE);
            }
    };

    /**
     * The balance lookup runs between the ClickTracker enter and track calls. The finally block
     * records the click even when fetchAccountBalance throws.
     */
    public final View.OnClickListener onAvaliableBalanceClick = view -> {
        ClickTracker.onClickEnter(view);
        try {
            fetchAccountBalance();
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    };
    //endregion

    //region void methods

    public static void refreshAccountSpinner(PaymentFragment fragment, boolean hasCreditCard) {
        // Only forwards to populateAccountSpinner on the given fragment, rebuilding its spinner
        // with or without card items.
        fragment.populateAccountSpinner(hasCreditCard);
    }

    private void fetchAccountBalance() {
        // Position 0 counts as no choice here, so nothing happens. Otherwise a progress dialog is
        // shown and the request depends on the item type: an account detail request for
        // AccountItem, or a card operation for CardItem, with this fragment handed to the
        // callback.
        if (mAccountSpinner.getSelectedItemPosition() > 0) {
            ProgressDialogManager.getInstance()
                .showDialog(requireActivity());
            if (mAccountSpinner.getSelectedItem() instanceof AccountItem) {
                InvoiceHelper.loadAccountDetail((MacroAppCompatActivity) requireActivity(),
                    (AccountItem) mAccountSpinner.getSelectedItem(),
                    new AccountBalanceCallback(this));
            } else if (mAccountSpinner.getSelectedItem() instanceof CardItem) {
                CardItem cardItem = (CardItem) mAccountSpinner.getSelectedItem();
                InvoiceHelper.sendCardOperation(cardItem.getCustomerOperationId(),
                    cardItem.customerOperationRelatedCustomerId,
                    (MacroAppCompatActivity) requireActivity(),
                    new CardOperationCallback(this, cardItem));
            }
        }
    }

    /**
     * Validates the optional other amount and the chosen account or card, then passes the payment
     * to mListener. The pay button is disabled first and re-enabled only when a check fails or the
     * item is neither type. After a successful hand-off it stays disabled, and the button itself
     * is passed to the listener.
     */
    private void submitPayment(SwitchCompat switchOtherAmount) {
        boolean isValid = true;
        //validar other amount
        if (switchOtherAmount.isChecked() && !InvoiceHelper.validateAmountInput(mOtherAmountInputLayout, mInvoiceDetailsPMCItem,
            mEftOriginCompany, requireActivity())) {
            // The amount is checked only while the switch is on. With the switch off, whatever is
            // in the amount field is not validated.
            isValid = false;
        }

        //desactivar boton
        payBtn.setEnabled(false);

        //si se valida monto
        if (isValid) {
            //validar cuenta
            if (mAccountSpinner.getSelectedItemPosition() == 0) {
                // Position 0 is the no-choice entry for payment. For example, after
                // validateCardDetails resets the selection to 0, pressing pay shows this error.
                mAccountSpinner.setError(getString(R.string.non_selected_account_or_credit_card));
                isValid = false;
            } else {
                mAccountSpinner.setError(null);
            }

            //si se valida la cuenta
            if (isValid) {
                if (mAccountSpinner.getSelectedItem() instanceof AccountItem) {
                    PaymentAccount accountSelected = InvoiceHelper.findAccountByNumber((AccountItem) mAccountSpinner.getSelectedItem());

                    String otherAmount = null;
                    // otherAmount stays null when there is no EditText or CommonHelpers reports
                    // the field empty. So an empty field sends null rather than empty text.
                    if (mOtherAmountInputLayout.getEditText() != null && !CommonHelpers.isLayoutTextEmpty(mOtherAmountInputLayout)) {
                        otherAmount = CommonHelpers.getEditTextValue(mOtherAmountInputLayout);
                    }

                    mListener.onAccountPayment(payBtn, mInvoiceDetailsPMCItem, mEftOriginCompany,
                            accountSelected, otherAmount);

                } else if (mAccountSpinner.getSelectedItem() instanceof CardItem) {
                    CardItem cardItem = (CardItem) mAccountSpinner.getSelectedItem();

                    String otherAmount = null;
                    if (mOtherAmountInputLayout.getEditText() != null && !CommonHelpers.isLayoutTextEmpty(mOtherAmountInputLayout)) {
                        otherAmount = CommonHelpers.getEditTextValue(mOtherAmountInputLayout);
                    }
                    // creditCardDetail is the reply saved by validateCardDetails for the chosen
                    // card. companyBusinesCreditCard must be set here, because its
                    // identificationNumber is read directly.
                    mListener.onCardPayment(payBtn, mInvoiceDetailsPMCItem, mEftOriginCompany,
                        cardItem, creditCardDetail, otherAmount, companyBusinesCreditCard.identificationNumber);
                } else {
                    payBtn.setEnabled(true);
                }
            }
        }
        // Covers both failed checks. The neither-type branch above has already re-enabled the
        // button.
        if (!isValid) {
            payBtn.setEnabled(true);
        }
    }

    /**
     * Rebuilds the spinner adapter and its selection listener. With cards, the list comes from
     * InvoiceHelper.filterItemsByCreditCards using the company card data. Without cards,
     * methodPayList itself is used and its card items are removed, so the field's list changes
     * too.
     */
    public final void populateAccountSpinner(boolean hasCreditCard) {
        List<Object> stringList;

        if (hasCreditCard) {
            stringList = InvoiceHelper.filterItemsByCreditCards(methodPayList, companyBusinesCreditCard);
        } else {
            stringList = methodPayList;
            InvoiceHelper.removeCardItems(stringList);
        }

        final ArrayAdapter<Object> adapter =
                new ArrayAdapter<>(requireActivity(),
                        android.R.layout.simple_spinner_item, stringList);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAccountSpinner.setAdapter(adapter);

        // The listener is replaced each time this method runs. Each selection sets the button
        // states and the spinner colors.
        mAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ClickTracker.onItemSelectedEnter(view);
                try {
                    // An AccountItem enables both buttons at once. A CardItem disables them and
                    // shows a progress dialog until validateCardDetails decides.
                    if (i != PaymentFragment.POSITION) {
                        if (mAccountSpinner.getSelectedItem() instanceof AccountItem) {
                            mAvailableBalanceBtn.setEnabled(true);
                            payBtn.setEnabled(true);
                        } else if (mAccountSpinner.getSelectedItem() instanceof CardItem) {
                            ProgressDialogManager.getInstance()
                                .showDialog(requireActivity());
                            mAvailableBalanceBtn.setEnabled(false);
                            payBtn.setEnabled(false);

                            CardItem cardItem = (CardItem) mAccountSpinner.getSelectedItem();
                            validateCardDetails(cardItem);
                        }
                        mAccountSpinner.setError(null);
                    } else {
                        mAvailableBalanceBtn.setEnabled(false);
                        payBtn.setEnabled(false);
                    }

                    // With at least one item the spinner is enabled and drawn in normal colors;
                    // with none it is disabled and greyed. The first child view is cast to
                    // TextView, which matches the simple_spinner_item layout used above.
                    if (adapter.getCount() > 0) {
                        mAccountSpinner.setEnabled(true);
                        mAccountSpinner.setClickable(true);
                        mAccountSpinner.setHintColor(R.color.gray_comment);
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                        mAccountSpinner.setArrowColor(R.color.gray_comment);
                        mAccountSpinner.setBaseColor(R.color.gray_comment);
                    } else {
                        mAccountSpinner.setEnabled(false);
                        mAccountSpinner.setClickable(false);
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.GRAY);
                        mAccountSpinner.setHintColor(R.color.chart_light_gray);
                        mAccountSpinner.setArrowColor(R.color.chart_light_gray);
                        mAccountSpinner.setBaseColor(R.color.chart_light_gray);
                    }
                } finally {
                    // Runs in finally so the selection is tracked even when the body throws.
                    ClickTracker.track(ClickTracker.ClickEvent.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Checks a selected card before payment. A non-empty periodOfValidity is treated as out of
     * date: the dialog is closed, a message is shown and the spinner is reset to 0. Otherwise the
     * card action request is sent, and its reply decides between rejection, direct enabling or a
     * card link request.
     */
    public void validateCardDetails(CardItem cardItem) {
        if (cardItem.periodOfValidity != null && !cardItem.periodOfValidity.isEmpty()) {
            ProgressDialogManager.getInstance().dismissDialog();
            ((MacroAppCompatActivity) requireActivity()).showMessageDialog(
                    InvoiceHelper.getEnumLongDescription("OUTOFDATE"),
                    getString(R.string.card_not_valid_title), false);
            mAccountSpinner.setSelection(0);

        } else {
            InvoiceHelper.sendCardAction(cardItem, (MacroAppCompatActivity) requireActivity(), new ReceiptCallback() {
                @Override
                public void onError(JsonObject jsonObject) {
                    // An API error closes the dialog, shows the error and moves the selection back
                    // to position 0.
                    ProgressDialogManager.getInstance().dismissDialog();
                    ((MacroAppCompatActivity) requireActivity()).showApiError(jsonObject, false);
                    mAccountSpinner.setSelection(0);
                }

                @Override
                public void onReceiptReady(JsonObject jsonObject) {
                    // The whole reply is parsed with Gson into the detail type and kept for the
                    // card payment. longDesc is then read through creditCard and creditCardState,
                    // so both must be present in the reply.
                    PaymentFragment.this.creditCardDetail = new Gson().fromJson(jsonObject.toString(), SingleSelectCreditCardDetailResponse.class);

                    String longDesc = creditCardDetail.creditCard.creditCardState.longDesc;
                    // A non-empty state description rejects the card, and that description is
                    // shown as the message. Otherwise MASTER cards, matched in any letter case,
                    // are accepted at once, while other brands need a card link request first.
                    if (longDesc != null && !longDesc.equals("")) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        ((MacroAppCompatActivity) requireActivity()).showMessageDialog(longDesc,
                                getString(R.string.card_not_valid_title), false);
                        mAccountSpinner.setSelection(0);
                        
                    } else if (cardItem.brandMnemonic.equalsIgnoreCase("MASTER")) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        mAvailableBalanceBtn.setEnabled(true);
                        payBtn.setEnabled(true);

                    } else {
                        // userData is rebuilt with the gender code from
                        // InvoiceHelper.getStringField, and the field is replaced with the new
                        // object. The cast requires toBuilder to return a
                        // $AutoValue_UserData.Builder, whose gender field is set directly.
                        UserData.Builder builder = userData.toBuilder();
                        String genderCode = InvoiceHelper.getStringField("us.BanelcoSystemUser", "basicIndividualData.sexCode.mnemonic");

                        $AutoValue_UserData.Builder autoValueBuilder = ($AutoValue_UserData.Builder) builder;
                        autoValueBuilder.gender = genderCode;
                        userData = autoValueBuilder.build();

                        // The link request reports back through AccountBalanceCallback, the same
                        // callback type the account balance lookup uses.
                        InvoiceHelper.sendCardLinkRequest(userData, cardItem, cardItem.number,
                                (MacroAppCompatActivity) requireActivity(), new AccountBalanceCallback(PaymentFragment.this));
                    }
                }
            });
        }
    }

    //endregion

    //region interface and fragment lifecycle

    public interface PaymentListener {
        /**
         * Implemented by the host activity. Both calls receive the pay button, still disabled, and
         * a null otherAmount when no custom amount was typed.
         */
        void onAccountPayment(Button payBtn, Invoice invoicePMCItem,
                              EftOriginCompany eftOriginCompany, PaymentAccount paymentAccount,
                              String otherAmount);

        /**
         * creditCardNum carries the identificationNumber of the company card data.
         */
        void onCardPayment(Button payBtn, Invoice invoicePMCItem,
                           EftOriginCompany eftOriginCompany, CardItem cardItem,
                           SingleSelectCreditCardDetailResponse cardDetails, String otherAmount, String creditCardNum);
    }

    /**
     * The host must implement PaymentListener. Any other context stops attachment with
     * IllegalFragmentException.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof PaymentListener) {
            mListener = (PaymentListener) context;
        } else {
            throw new IllegalFragmentException(context + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Without arguments these fields stay null. onCreateView dereferences the invoice, the company
     * and the method list, so the arguments are a precondition.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInvoiceDetailsPMCItem = getArguments().getParcelable("invoice_sel");
            mEftOriginCompany = getArguments().getParcelable("company_sel");
            // The account and card list is chosen by the invoice's currency mnemonic, so the
            // invoice must be read first.
            methodPayList = InvoiceHelper.getAccountsAndCards(mInvoiceDetailsPMCItem.currency.mnemonic);
            userData = getArguments().getParcelable("user_data");
        }
    }

    //endregion

    //region View Lifecycle

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_new_payment, container, false);

        CustomFontTextView servicio = root.findViewById(R.id.servicio_item);
        CustomFontTextView fVence = root.findViewById(R.id.fvence_item);
        CustomFontTextView montotal = root.findViewById(R.id.monto_item);


        servicio.setText(mEftOriginCompany.originCustomerName);

        // The raw amount is parsed and formatted. If either step throws, the text is shown
        // unchanged after the currency symbol, so a non-numeric value appears exactly as given.
        String amountAtFirstDue = mInvoiceDetailsPMCItem.amountAtFirstDue;
        try {
            amountAtFirstDue = MoneyFormat.formatAmount(Double.parseDouble(amountAtFirstDue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        montotal.setText(mInvoiceDetailsPMCItem.currency.symbol + amountAtFirstDue);
        fVence.setText(mInvoiceDetailsPMCItem.firstDueDate);

        mOtherAmountInputLayout = root.findViewById(R.id.otherAmount);

        // The limits on integer and decimal digits come from integer resources.
        mOtherAmountInputLayout.setIntegerMaxLength(getResources().getInteger(R.integer.otherAmountIntegerLenght));
        mOtherAmountInputLayout.setDecimalMaxLength(getResources().getInteger(R.integer.otherAmountLengthAfterPoint));

        SwitchCompat otherAmountSwitch = root.findViewById(R.id.switch_other_amount);
        //si la empresa admite un monto distinto de la deuda se muestra el switch_other_amount
        if (mEftOriginCompany.hasAllowableAmountDifferentFromDebt()) {
            // The switch container is shown and the listener attached only when the company allows
            // an amount different from the debt. Otherwise the container is hidden and no listener
            // is set.
            root.findViewById(R.id.switch_other_container).setVisibility(View.VISIBLE);
            otherAmountSwitch.setOnCheckedChangeListener(onCheckSwitchOtherAmount);
        } else {
            root.findViewById(R.id.switch_other_container).setVisibility(View.GONE);
        }

        payBtn = root.findViewById(R.id.payBtn);
        // Both action buttons start disabled until a spinner selection enables them.
        payBtn.setEnabled(false);
        payBtn.setOnClickListener(
                view -> {
                    ClickTracker.onClickEnter(view);
                    try {
                        submitPayment(otherAmountSwitch);
                    } finally {
                        ClickTracker.track(ClickTracker.ClickEvent.Clicked);
                    }
                });

        mAvailableBalanceBtn = root.findViewById(R.id.availableBalanceButton);
        mAvailableBalanceBtn.setEnabled(false);
        mAvailableBalanceBtn.setOnClickListener(onAvaliableBalanceClick);

        mAccountSpinner = root.findViewById(R.id.account_spinner);

        // Stops at the first CardItem, since one card anywhere in the list is enough.
        for (Object object : methodPayList) {
            if (object instanceof CardItem) {
                hasCreditCard = true;
                break;
            }
        }

        // With cards, the company's card data is requested first under a progress dialog, and
        // CompanyCreditCardCallback3 receives the reply. Without cards, the spinner is filled at
        // once with the card items removed.
        if (hasCreditCard) {
            EftOriginCompany eftCompany = mInvoiceDetailsPMCItem.eftOriginCompany;

            String category = eftCompany.companyCategory.code;
            String eftOriginCompanyId = eftCompany.eftOriginCompanyId;
            String userId = BanelcoSessionHelper.getUserId();

            ProgressDialogManager.getInstance()
                .showDialog(requireActivity());
            InvoiceHelper.sendPaymentRequest("ROL@PagoServicios", userId,
                category, eftOriginCompanyId,
                (MacroAppCompatActivity) requireActivity(),
                new CompanyCreditCardCallback3(this));
        } else {
            populateAccountSpinner(false);
        }

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so onAttach must run again before another payment can be handed off.
        mListener = null;
    }

    //endregion

}
