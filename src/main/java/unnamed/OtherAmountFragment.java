/*
 * Screen for paying a credit card with a user-typed amount in pesos, dollars or both, each paired
 * with a spinner of debit accounts able to cover it. When the user leaves an amount field,
 * loadAccountsForAmount filters debitsAccounts by currency and overdraft and refills that field's
 * spinner. The spinner listeners record the chosen account and position, which onResume uses to
 * rebuild and reselect the lists. Confirming runs submitOtherAmount, which checks amounts, then
 * account choices, then card status and the shared balance, and hands the result to the host
 * activity through OtherAmountListener.
 */
package unnamed;

import static unnamed.CommonHelpers.isEditTextEmpty;
import static unnamed.CommonHelpers.isEditTextEqual;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.macro.mym.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class OtherAmountFragment extends Fragment {

    /**
     * Card being paid; set by the one-argument constructor or read back from the arguments bundle
     * in onCreateView.
     */
    public CardItem mCardItem;
    /**
     * Host activity, assigned in onAttach and cleared in onDetach; submitOtherAmount reports the
     * confirmed payment through it.
     */
    public OtherAmountListener mListener;

    /**
     * spinner1 lists accounts for the peso amount (filtered with the card's currencyShortDesc),
     * spinner2 accounts for the dollar amount (filtered with "U$S").
     */
    public MaterialSpinner account_type_spinner1;
    public MaterialSpinner account_type_spinner2;

    /**
     * Amount inputs; each one's text drives the filtering of the spinner below it.
     */
    public CustomTextInputLayout input_other_amount_arg;
    public CustomTextInputLayout input_other_amount_dollar;

    /**
     * Rows holding each currency's input and spinner, hidden when the user has no account in that
     * currency.
     */
    public LinearLayout linear_arg;
    public LinearLayout linear_dollar;

    /**
     * Last chosen accounts; the spinner listeners update them and submitOtherAmount reads them
     * again from the spinners before sending.
     */
    public AccountItem dataAccountItemArg;
    public AccountItem dataAccountItemDollar;

    /**
     * Last selected spinner positions; onResume restores a position only when it is not 0, so a
     * choice of the first item is not restored.
     */
    public int positionARG,positionUSD;
    /**
     * Debit accounts that loadAccountsForAmount filters; assigned in onCreateView only when
     * MacroUtils already returns a non-empty list.
     */
    public List<AccountItem> debitsAccounts;

    /**
     * No-argument constructor for the framework to re-create the fragment, which then finds the
     * card in the arguments bundle.
     */
    public OtherAmountFragment() {
    }

    /**
     * Stores the card in the arguments as well as the field, so a re-created instance can recover
     * it under PaymentAmountFragment.CARD_ITEM.
     */
    public OtherAmountFragment(CardItem cardItem) {
        mCardItem = cardItem;
        Bundle args = new Bundle();
        args.putParcelable(PaymentAmountFragment.CARD_ITEM, cardItem);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only reads the bundle when the field is empty, i.e. after the framework re-created the
        // fragment through the no-argument constructor.
        if (mCardItem == null && getArguments() != null) {
            mCardItem = getArguments().getParcelable(PaymentAmountFragment.CARD_ITEM);
        }
        // Needed so onPrepareOptionsMenu is called and can hide the share action.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_pay_credit_card_item_other_amount, container, false);

        account_type_spinner1 = rootView.findViewById(R.id.account_type_spinner1);
        account_type_spinner2 = rootView.findViewById(R.id.account_type_spinner2);

        linear_arg = rootView.findViewById(R.id.linear_arg);
        linear_dollar = rootView.findViewById(R.id.linear_dollar);

        // Uses the accounts already returned for "RF-02-09" when there is at least one; otherwise
        // shows a progress dialog and starts the payment authorization with a
        // PayCreditCardCallback2 bound to this fragment, leaving debitsAccounts unassigned here.
        if(MacroUtils.getDebitAccounts("RF-02-09").size() > 0){

            debitsAccounts = MacroUtils.getDebitAccounts("RF-02-09");

        } else {

            ProgressDialogManager.getInstance().showDialog(getActivity());
            CreditCardPaymentHelper.authorizeCreditCardPayment((PayCreditCardActivity) getActivity(), new PayCreditCardCallback2(this));

        }

        input_other_amount_arg = rootView.findViewById(R.id.input_other_amount_arg);
        // Both inputs take the same integer and decimal digit limits from resources.
        input_other_amount_arg.setIntegerMaxLength(getResources().getInteger(R.integer.other_amount_edit_text_integer_max_length));
        input_other_amount_arg.setDecimalMaxLength(getResources().getInteger(R.integer.other_amount_edit_text_decimal_max_length));

        input_other_amount_dollar = rootView.findViewById(R.id.input_other_amount_dollar);
        input_other_amount_dollar.setIntegerMaxLength(getResources().getInteger(R.integer.other_amount_edit_text_integer_max_length));
        input_other_amount_dollar.setDecimalMaxLength(getResources().getInteger(R.integer.other_amount_edit_text_decimal_max_length));

        // Inputs start empty on every view creation; onResume refills the spinners from whatever
        // text they hold.
        input_other_amount_arg.clearInput();
        input_other_amount_dollar.clearInput();

        // With only one currency available, the other row is gone and submitOtherAmount validates
        // only the visible side.
        if(!PayCreditCardActivity.hasArsAccount()){

            linear_arg.setVisibility(View.GONE);

        }

        if(!PayCreditCardActivity.hasUsdAccount()){

            linear_dollar.setVisibility(View.GONE);

        }

        // On losing focus with text, the spinner is refilled with accounts that can cover the
        // typed amount; on losing focus while empty, it is reset to position 0 and given an empty
        // adapter so no account stays selectable.
        input_other_amount_arg.setOnFocusChangeListener(this::onArgAmountFocusChanged);

        // Same handling as onArgAmountFocusChanged, but for the dollar input and spinner2, always
        // filtering with "U$S".
        input_other_amount_dollar.setOnFocusChangeListener((v, hasFocus)->{

            if(!hasFocus && !TextUtils.isEmpty(Objects.requireNonNull(input_other_amount_dollar.getEditText()).getText().toString())){

                loadAccountsForAmount(account_type_spinner2,Objects.requireNonNull(input_other_amount_dollar.getEditText()).getText().toString(),"U$S");

            } else if(!hasFocus){

                account_type_spinner2.setSelection(0);
                ArrayAdapter<AccountItem> spinnerArrayAdapterDebits = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,new ArrayList<>());
                spinnerArrayAdapterDebits.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                account_type_spinner2.setAdapter(spinnerArrayAdapterDebits);

            }

        });

        // Records the peso spinner's choice; an invalid position of -1 stores 0 instead of reading
        // the selected item.
        account_type_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                ClickTracker.onItemSelected(view);
                // The finally block makes sure ClickTracker2 always sees the callback exit, even
                // if the body throws.
                try {
                    dataAccountItemDollar = new AccountItem();
                    if(position!=-1){
                        positionARG= account_type_spinner1.getSelectedItemPosition();
                        dataAccountItemArg = (AccountItem) account_type_spinner1.getSelectedItem();
                    }else{
                        positionARG = 0;
                    }
                } finally{
                    ClickTracker2.onCallbackExit(ClickTracker2.ClickEvent.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Records the dollar spinner's choice in positionUSD and dataAccountItemDollar, with the
        // same -1 handling as spinner1.
        account_type_spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                ClickTracker.onItemSelected(view);
                try {
                    dataAccountItemDollar = new AccountItem();
                    if(position!=-1){
                        positionUSD= account_type_spinner2.getSelectedItemPosition();
                        dataAccountItemDollar = (AccountItem) account_type_spinner2.getSelectedItem();
                    }else{
                        positionUSD= 0;
                    }
                } finally{
                    ClickTracker2.onCallbackExit(ClickTracker2.ClickEvent.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // The confirm click goes through the static onConfirmClicked, which wraps
        // submitOtherAmount in click tracking.
        Button confirm = rootView.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(v -> onConfirmClicked(this, confirm, v));

        return rootView;
    }

    /**
     * Tracks the click, runs the submission, and reports the callback exit in finally even if
     * submission throws.
     */
    public static void onConfirmClicked(OtherAmountFragment fragment, Button confirm, View view) {
        ClickTracker.onClick(view);
        try {
            fragment.submitOtherAmount(confirm);
        } finally {
            ClickTracker2.onCallbackExit(ClickTracker2.ClickEvent.Clicked);
        }
    }
    
    /**
     * Runs three checks in order, stopping at the first stage that fails: amounts filled and
     * non-zero, an account chosen for each filled amount, then card status and shared balance,
     * before calling mListener. Errors are shown on the offending input or spinner.
     */
    private void submitOtherAmount(Button confirm) {

        // Which currencies can be paid: pesos, dollars or both
        String accountType = "";

        // If the user has neither an ARS nor a USD account, accountType stays empty, no branch
        // below matches and nothing is submitted.
        if(PayCreditCardActivity.hasUsdAccount() && PayCreditCardActivity.hasArsAccount()){

            accountType = "BOTH";

        }else if(PayCreditCardActivity.hasUsdAccount() && !PayCreditCardActivity.hasArsAccount()){

            accountType = "DOLLAR";

        } else if(!PayCreditCardActivity.hasUsdAccount() && PayCreditCardActivity.hasArsAccount()){

            accountType = "ARG";

        }

        // VALIDACION INPUT O SPINNER EN BLANCO

        boolean valid_inputs = false;

        // In BOTH mode one amount may be left blank; the "required" error appears only when both
        // are empty. A field holding "0" is rejected, e.g. peso "0" with dollar "150" marks only
        // the peso field.
        if("BOTH".equals(accountType)){

            if((input_other_amount_arg.getEditText() == null || isEditTextEmpty(input_other_amount_arg)) && (input_other_amount_dollar.getEditText() == null || isEditTextEmpty(input_other_amount_dollar))){

                input_other_amount_arg.setError(getString(com.macro.mym.R.string.import_is_requerid));

            } else if(isEditTextEqual(input_other_amount_arg,"0") && input_other_amount_dollar.getEditText() != null && isEditTextEqual(input_other_amount_dollar,"0")){

                // Both fields are "0": both are marked, and the later single-field branches are
                // not reached.
                input_other_amount_arg.setError(getString(R.string.require_import));
                input_other_amount_dollar.setError(getString(R.string.require_import));

            } else if (isEditTextEqual(input_other_amount_arg,"0")){

                input_other_amount_arg.setError(getString(R.string.require_import));

            } else if (input_other_amount_dollar.getEditText() != null && isEditTextEqual(input_other_amount_dollar,"0")){

                input_other_amount_dollar.setError(getString(R.string.require_import));

            } else {

                valid_inputs = true;

            }

         } else if("ARG".equals(accountType)){

            // Single-currency modes require their one amount to be present and not "0".
            if(input_other_amount_arg.getEditText() == null || isEditTextEmpty(input_other_amount_arg)){

                input_other_amount_arg.setError(getString(com.macro.mym.R.string.import_is_requerid));

            } else if(isEditTextEqual(input_other_amount_arg,"0")){

                input_other_amount_arg.setError(getString(R.string.require_import));

            } else {

                valid_inputs = true;

            }

        } else if("DOLLAR".equals(accountType)){

            if(input_other_amount_dollar.getEditText() == null || isEditTextEmpty(input_other_amount_dollar)){

                input_other_amount_dollar.setError(getString(com.macro.mym.R.string.import_is_requerid));

            } else if(isEditTextEqual(input_other_amount_dollar,"0")){

                input_other_amount_dollar.setError(getString(R.string.require_import));

            } else{

                valid_inputs = true;

            }

        }

        // Account choices are checked only once the amounts passed.
        if(valid_inputs){

            boolean valid_from = false;

            if("BOTH".equals(accountType)){

                // With neither spinner chosen, only one error is set: on spinner1 if a peso amount
                // exists, otherwise on spinner2 if a dollar amount exists.
                if(account_type_spinner1.getSelectedItem() == null && account_type_spinner2.getSelectedItem() == null){

                    if(input_other_amount_arg.getEditText() != null && !isEditTextEmpty(input_other_amount_arg)){

                        account_type_spinner1.setError(getString(R.string.account_type_spinner_selected_item));

                    } else if(input_other_amount_dollar.getEditText() != null && !isEditTextEmpty(input_other_amount_dollar)){

                        account_type_spinner2.setError(getString(R.string.account_type_spinner_selected_item));

                    }

                }else if(account_type_spinner1.getSelectedItem() == null && input_other_amount_arg.getEditText() != null && !isEditTextEmpty(input_other_amount_arg)){

                    // Otherwise a spinner is flagged only when its own amount is filled, so an
                    // empty dollar side with no dollar account still passes.
                    account_type_spinner1.setError(getString(R.string.account_type_spinner_selected_item));

                } else if(account_type_spinner2.getSelectedItem() == null && input_other_amount_dollar.getEditText() != null && !isEditTextEmpty(input_other_amount_dollar)){

                    account_type_spinner2.setError(getString(R.string.account_type_spinner_selected_item));

                } else {

                    valid_from = true;

                }

            } else if("ARG".equals(accountType)){

                // In single-currency modes the one spinner must have a selection whatever the
                // amount.
                if(account_type_spinner1.getSelectedItem() == null){

                    account_type_spinner1.setError(getString(R.string.account_type_spinner_selected_item));

                } else{

                    valid_from = true;

                }

            } else if("DOLLAR".equals(accountType)){

                if(account_type_spinner2.getSelectedItem() == null){

                    account_type_spinner2.setError(getString(R.string.account_type_spinner_selected_item));

                } else {

                    valid_from = true;

                }

            }

            if(valid_from){

                // Disabled to block repeated submissions while the payment is handed on; the error
                // paths below turn it back on.
                confirm.setEnabled(false);
                
                switch (accountType){

                    // Peso-only payment: no card-status check, and the dollar side is sent as an
                    // empty AccountItem with amount "0".
                    case "ARG":

                        String amountArg = Objects.requireNonNull(input_other_amount_arg.getEditText()).getText().toString();
                        dataAccountItemArg = (AccountItem)account_type_spinner1.getSelectedItem();

                        mListener.onOtherAmountConfirmed(confirm, mCardItem, dataAccountItemArg, new AccountItem() , "Otro importe", amountArg, "0");
                        break;

                    case "DOLLAR":

                        String amountDolar = Objects.requireNonNull(input_other_amount_dollar.getEditText()).getText().toString();
                        dataAccountItemDollar = (AccountItem)account_type_spinner2.getSelectedItem();

                        // A message id of 0 means the card status allows payment; any other id is
                        // shown as an error and the button is re-enabled.
                        int errorMessageDollar = CreditCardPaymentHelper.getCardStatusMessageId(mCardItem);
                        if (errorMessageDollar == 0) {

                            // Dollar-only payment sends an empty AccountItem and "0" for the peso
                            // side.
                            mListener.onOtherAmountConfirmed(confirm, mCardItem, new AccountItem(), dataAccountItemDollar, "Otro importe", "0", amountDolar);

                        } else {

                            confirm.setEnabled(true);

                            if (getActivity() != null){

                                ((MacroAppCompatActivity) getActivity()).showErrorMessage(getActivity().getString(errorMessageDollar), false);

                            }

                        }
                        break;

                    case "BOTH":

                        String amountArgBoth = Objects.requireNonNull(input_other_amount_arg.getEditText()).getText().toString();
                        dataAccountItemArg = (AccountItem)account_type_spinner1.getSelectedItem();

                        // In BOTH mode an unchosen side becomes an empty AccountItem so the
                        // listener never gets null accounts; its amount text is passed as typed,
                        // possibly empty.
                        if(dataAccountItemArg == null){
                            dataAccountItemArg = new AccountItem();
                        }

                        String amountDolarBoth = Objects.requireNonNull(input_other_amount_dollar.getEditText()).getText().toString();
                        dataAccountItemDollar = (AccountItem)account_type_spinner2.getSelectedItem();

                        if(dataAccountItemDollar == null){
                            dataAccountItemDollar = new AccountItem();
                        }

                        int errorMessage = CreditCardPaymentHelper.getCardStatusMessageId(mCardItem);
                        boolean isValidAmount = true;

                        // The combined balance check applies only when both amounts are typed, the
                        // payment currency type is "BOTH" and both choices share a
                        // customerOperationId.
                        if(!TextUtils.isEmpty(amountArgBoth) && !TextUtils.isEmpty(amountDolarBoth)){
                            if("BOTH".equals(CreditCardPaymentHelper.getPaymentCurrencyType()) && dataAccountItemArg.customerOperationId.equals(dataAccountItemDollar.customerOperationId)) {

                                double finalArgAmount = Double.parseDouble(amountArgBoth);
                                double finalDollarAmount = Double.parseDouble(amountDolarBoth);

                                // The sum is compared with the peso account's balance, e.g. 600 +
                                // 500 = 1100 against a balance of 1000 fails and shows the "amount
                                // not available" dialog.
                                if ((finalArgAmount + finalDollarAmount) > dataAccountItemArg.balance) {
                                    isValidAmount = false;
                                }
                            }
                        }

                        boolean finalIsValidAmount = isValidAmount;

                        // Leaves the switch with the button re-enabled instead of submitting.
                        if (!finalIsValidAmount && getActivity() != null){
                            ((MacroAppCompatActivity) getActivity()).showErrorDialog(getActivity().getString(R.string.pay_credit_card_mail_amount_not_available),
                                    MacroUtils.Severity.ERROR, false);
                            confirm.setEnabled(true);
                            break;
                        }
                        // A card-status error blocks the payment only when a dollar amount is
                        // present; with a peso-only entry the listener is called anyway.
                        if (errorMessage == 0) {

                            mListener.onOtherAmountConfirmed(confirm, mCardItem, dataAccountItemArg, dataAccountItemDollar, "Otro importe", amountArgBoth, amountDolarBoth);

                        } else {
                            if (getActivity() != null && !TextUtils.isEmpty(amountDolarBoth)){
                                ((MacroAppCompatActivity) getActivity()).showErrorMessage(getActivity().getString(errorMessage), false);
                                confirm.setEnabled(true);
                            }else{
                                mListener.onOtherAmountConfirmed(confirm, mCardItem, dataAccountItemArg, dataAccountItemDollar, "Otro importe", amountArgBoth, amountDolarBoth);
                            }
                        }
                }
            }
        }
        
    }

    /**
     * Focus handler for the peso input; filters spinner1 with the card's currencyShortDesc instead
     * of a fixed currency.
     */
    public void onArgAmountFocusChanged(View v, boolean hasFocus) {

        if(!hasFocus && !TextUtils.isEmpty(Objects.requireNonNull(input_other_amount_arg.getEditText()).getText().toString())){

            loadAccountsForAmount(account_type_spinner1,Objects.requireNonNull(input_other_amount_arg.getEditText()).getText().toString(), mCardItem.currencyShortDesc);

        } else if(!hasFocus){

            account_type_spinner1.setSelection(0);
            ArrayAdapter<AccountItem> spinnerArrayAdapterDebits = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,new ArrayList<>());
            spinnerArrayAdapterDebits.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            account_type_spinner1.setAdapter(spinnerArrayAdapterDebits);

        }

    }

    /**
     * Replaces the spinner's adapter with the debit accounts that can cover importe, so any
     * earlier selection is reset.
     */
    public final void loadAccountsForAmount(MaterialSpinner account_type_spinner, String importe, String moneda){

        // An empty amount counts as 0, so every account whose overdraft is not negative passes the
        // amount test; non-numeric text makes parseDouble throw NumberFormatException.
        double amoun = !TextUtils.isEmpty(importe) ? Double.parseDouble(importe) : 0;

        List<AccountItem> accountsForAmount;

        //DIFERENCIO SI LO QUE PASA POR PARAMETRO ES DOLAR O NO//

        if("U$S".equals(moneda)){

            // "U$S" keeps USD accounts whose overdraftAmount is at least the amount, e.g. amount
            // 250 keeps "300" and drops "200", and excludes product CURRENT_ACCOUNT with
            // subproduct CURRENT_ACCOUNT_5.
            accountsForAmount = debitsAccounts.stream().filter(x -> {
                return "USD".equals(x.currencyMnemonic) && amoun <= (Double.parseDouble(x.overdraftAmount))  && ("CURRENT_ACCOUNT".equals(x.productMnemonic) && "CURRENT_ACCOUNT_5".equals(x.subProductMnemonic)) == false  ;
            }).collect(Collectors.toList());

        }else{

            // Any other currency keeps non-USD accounts under the same overdraft rule, excluding
            // product and subproduct both CURRENT_ACCOUNT.
            accountsForAmount = debitsAccounts.stream().filter(x -> {
                return !x.currencyMnemonic.equals("USD") && amoun <= (Double.parseDouble(x.overdraftAmount))  && ("CURRENT_ACCOUNT".equals(x.productMnemonic) && "CURRENT_ACCOUNT".equals(x.subProductMnemonic)) == false  ;
            }).collect(Collectors.toList());

        }

        //SI NO TENGO ELEMENTOS ALGO AVISO
        if (accountsForAmount.isEmpty()) {

            //AGREGO ERROR//

            account_type_spinner.setError(getString(R.string.pay_crdit_card_account_no_found));

        } else{

            // A non-empty result enables the spinner and clears an earlier "no account found"
            // error; an empty result still gets an empty adapter below.
            account_type_spinner.setEnabled(true);
            account_type_spinner.setError(null);

        }

        //ARMANDO ADAPTADOR CON SULTADO DE FILTRADO//

        ArrayAdapter<AccountItem> spinnerArrayAdapterDebits = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,accountsForAmount);
        spinnerArrayAdapterDebits.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        account_type_spinner.setAdapter(spinnerArrayAdapterDebits);

    }

    /**
     * The host context must implement OtherAmountListener; any other host fails at attach time
     * with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OtherAmountListener) {
            mListener = (OtherAmountListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement PayCreditCardItemSelectedFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Hides the share action while this screen is shown, if the menu has one.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        if(shareMenuItem != null)
            shareMenuItem.setVisible(false);
    }

    /**
     * Rebuilds each spinner from its input's current text before reselecting the saved position;
     * the order matters because loadAccountsForAmount installs a new adapter that would drop the
     * selection.
     */
    @Override
    public void onResume(){
        if(positionUSD!= 0){
            loadAccountsForAmount(account_type_spinner2,Objects.requireNonNull(input_other_amount_dollar.getEditText()).getText().toString(), "U$S");
            account_type_spinner2.setSelection(positionUSD);
        }
        if(positionARG!= 0){
            loadAccountsForAmount(account_type_spinner1,Objects.requireNonNull(input_other_amount_arg.getEditText()).getText().toString(), mCardItem.currencyShortDesc);
            account_type_spinner1.setSelection(positionARG);
        }
        super.onResume();
    }


    /**
     * Receives the confirmed payment; in single-currency payments the unused side arrives as an
     * empty AccountItem with amount "0".
     */
    public interface OtherAmountListener {
        void onOtherAmountConfirmed(Button confirm, CardItem cardItem, AccountItem dataAccountItemArg,AccountItem dataAccountItemDolar, String debitConcept, String importArg, String museDolar);
    }
}
