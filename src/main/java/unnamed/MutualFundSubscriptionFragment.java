/*
 * Runs a mutual fund subscription form. The user picks a mutual fund and then one of its funds,
 * enters an amount, picks a debit account, ticks two agreement boxes and continues. onViewCreated
 * fills the mutual fund spinner from the session and starts a fund-list fetch: immediately when
 * there is a single mutual fund, or on each selection otherwise. setUpFundForm reads views stored
 * by onViewCreated, so it must run after it; it binds the amount field and fills the fund spinner,
 * and updateFundLimits shows the chosen fund's limits. validateAndSubmit checks every field and
 * hands the result to the host activity, which must implement SubscriptionListener; position 0 of
 * each spinner counts as no choice.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MutualFundSubscriptionFragment extends Fragment {
    public static final String WF_DEBIT_ACCOUNTS = "wf.debitAccounts";

    /**
     * Argument key for the operationId of the mutual fund to preselect; it is read in onCreate.
     */
    public static final String MUTUAL_FUND_SEL = "mutualFundSel";

    /**
     * Mutual fund choice. Position 0 is the placeholder, so real entries start at 1.
     */
    public MaterialSpinner spinner_cc;

    /**
     * Fund within the chosen mutual fund. It starts with an empty adapter and gets its list in
     * setUpFundForm.
     */
    public MaterialSpinner spinner_fund;

    /**
     * Debit account choice. Validation resets it to the placeholder and disables it when the
     * amount is missing or out of range.
     */
    public MaterialSpinner spinnerDebit;

    /**
     * operationId taken from the arguments, or null when none was passed; it is used only to pick
     * the initial mutual fund.
     */
    public String mMutualFundOperationId;

    /**
     * Assigned only in setUpFundForm, so validateAndSubmit and hideKeyboard depend on that call
     * having run.
     */
    public CustomTextInputLayout amount;

    /**
     * Shows the allowed amount range for the selected fund. It is bound in setUpFundForm, filled
     * by updateFundLimits and hidden again when validation starts.
     */
    public CustomFontTextView max_min;

    /**
     * Disabled while a subscription request is pending and re-enabled by the listener's callback.
     * Its click handler is swapped in setUpFundForm.
     */
    public Button btn_continue;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    public SubscriptionListener mListener;

    public MutualFundSubscriptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMutualFundOperationId = getArguments().getString(MUTUAL_FUND_SEL);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_fci_subscription, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The same session list backs the spinner and the preselection search below.
        ArrayList<MutualFund> mutualFunds = BanelcoSessionHelper.getMutualFunds();

        spinner_cc = view.findViewById(R.id.spinner_cc);

        ArrayAdapter<MutualFund> spinner = new ArrayAdapter<>(
                view.getContext(),
                android.R.layout.simple_spinner_item,
                mutualFunds);

        spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_cc.setAdapter(spinner);

        // Stays at the placeholder 0 if no id was given or no operationId matches. For example, a
        // match at list index 2 gives selection 3.
        int selection = 0;
        if (mMutualFundOperationId != null) {
            for (int i = 0; i < mutualFunds.size(); i++) {
                if (mutualFunds.get(i).operationId.equals(mMutualFundOperationId)) {
                    /*
                        +1 para considerar el
                           primer Item:  -Seleccione-
                     */
                    selection = i + 1;

                    break;
                }
            }
        }
        spinner_cc.setSelection(selection);

        btn_continue = requireView().findViewById(R.id.btn_continue);

        CheckBox agreeIadCheckBox = view.findViewById(R.id.agree_iad_checkbox);
        CheckBox riskIadCheckBox = view.findViewById(R.id.risk_iad_checkbox);

        // With exactly one mutual fund the choice is forced: position 1 is that fund, the spinner
        // is locked, and its funds are fetched at once. In this case no item listener or
        // placeholder continue handler is registered.
        if (mutualFunds.size() == 1) {
            spinner_cc.setSelection(1);
            spinner_cc.setEnabled(false);

            MutualFund mutualFund = mutualFunds.get(0);

            /*
                Obtenemos el listado de fondos
                   para el Fondo Comun seleccionado.
                El Modo de funcionamiento es:
                Suscripcion/ Subscription requst
             */
            String operationId = mutualFund.operationId;
            ProgressDialogManager.getInstance().showDialog(getContext());
            FciFlows.fetchFundList(operationId, "SUBSCRIP_REQUEST", new FundListCallback(this));
        } else {
            // Until setUpFundForm runs, pressing continue only flags the mutual fund spinner with
            // an error.
            btn_continue.setOnClickListener(v -> showCardError(this, v));

            spinner_cc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // ClickTracker enter and exit bracket each handler in try/finally, so exit
                    // runs even if the handler throws.
                    ClickTracker.enterItemSelected(view);
                    try {
                        if (position > -1) {
                            MutualFund mutualFund = (MutualFund) spinner_cc.getSelectedItem();

                            /*
                                Obtenemos el listado de fondos
                                   para el Fondo Comun seleccionado.
                                El Modo de funcionamiento es:
                                Suscripcion/ Subscription requst
                             */
                            String operationId = mutualFund.operationId;
                            ProgressDialogManager.getInstance().showDialog(getContext());
                            // Each selection starts a fresh fund-list fetch with its own progress
                            // dialog.
                            FciFlows.fetchFundList(operationId, "SUBSCRIP_REQUEST",
                                    new FundListCallback(MutualFundSubscriptionFragment.this));
                        }
                    } finally {
                        ClickTracker.exit(ClickTracker.EventType.ItemSelected);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Both links need a chosen mutual fund and fund before anything is fetched; subscribe
        // fetches terms and conditions and unsubscribe fetches the regulation document.
        CustomFontTextView button_sub = view.findViewById(R.id.btn_sub);
        button_sub.setOnClickListener(v -> onSubscribeClicked(this, v));

        CustomFontTextView button_unsub = view.findViewById(R.id.btn_unsub);
        button_unsub.setOnClickListener(v -> onUnsubscribeClicked(this, v));

        //Validate both checkboxes to enabled the continue button.
        agreeIadCheckBox.setOnClickListener(v -> updateContinueButton(agreeIadCheckBox, riskIadCheckBox, btn_continue, v));
        // Each box passes itself first and its partner second, so a click on either one
        // re-evaluates both.
        riskIadCheckBox.setOnClickListener(v -> updateContinueButton(riskIadCheckBox, agreeIadCheckBox, btn_continue, v));

        spinner_fund = view.findViewById(R.id.spinner_fund);

        ArrayAdapter<Fund> funds = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, new ArrayList<>());

        // Specify the layout to use when the list of choices appears
        spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_fund.setAdapter(funds);

        spinnerDebit = view.findViewById(R.id.spinner_debin);
        ArrayAdapter<AccountItem> debitAccounts = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, new ArrayList<>());

        debitAccounts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDebit.setAdapter(debitAccounts);
    }


    /**
     * Enables continue only when both boxes are checked. The argument order does not change the
     * result.
     */
    public static void updateContinueButton(CheckBox selectedCheckbox, CheckBox pairedCheck, Button continueButton, View v) {
        ClickTracker.enterClick(v);
        try {
            if (selectedCheckbox.isChecked() && pairedCheck.isChecked())
                continueButton.setEnabled(true);
            else
                continueButton.setEnabled(false);
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    //Set spinner error.
    public static void showCardError(MutualFundSubscriptionFragment fragment, View view) {
        ClickTracker.enterClick(view);
        try {
            fragment.spinner_cc.setError(fragment.getString(R.string.cc_error_message));
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Installed as the continue handler by setUpFundForm, replacing showCardError.
     */
    public static void onContinueClicked(MutualFundSubscriptionFragment fragment, View view) {
        ClickTracker.enterClick(view);
        try {
            fragment.validateAndSubmit();
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    public static void onSubscribeClicked(MutualFundSubscriptionFragment fragment, View view) {
        ClickTracker.enterClick(view);
        try {
            fragment.submitSubscription();
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    public static void onUnsubscribeClicked(MutualFundSubscriptionFragment fragment, View view) {
        ClickTracker.enterClick(view);
        try {
            fragment.submitSubscriptionWithActivity();
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Runs every check before deciding, so each bad field shows its error at once. The request is
     * sent only if all four flags stay true.
     */
    private void validateAndSubmit() {
        //Hide subscribed warning
        max_min.setVisibility(View.GONE);
        // If the amount layout has no EditText, nothing is validated or sent.
        if (amount.getEditText() != null) {
            boolean fundValidate = true;
            boolean amountValidate = true;
            boolean accountValidate = true;
            boolean ccValidate = true;

            // Position 0 is the placeholder, so a value below 1 means no fund was chosen.
            if (spinner_fund.getSelectedItemPosition() < 1) {
                spinner_fund.setError(getString(R.string.fund_error_message));
                fundValidate = false;
            }
            // Read even when the position check failed; a null fund is reported in the amount
            // branch below.
            Fund fund = (Fund) spinner_fund.getSelectedItem();
            String amountStr = CommonHelpers.getEditTextValue(amount);

            if (!TextUtils.isEmpty(amountStr)) {
                double amount = Double.parseDouble(amountStr);
                // A zero amount is rejected before any limits are consulted.
                if (amount == 0) {
                    this.amount.setError(getString(R.string.amount_not_zero));
                    amountValidate = false;
                } else {
                    //Verify the mount making sure it meets the limits per service.
                    //Validation for mounts
                    if (fund != null) {
                        // Limits apply only when at least one of min or max is set; a fund with
                        // neither accepts any non-zero amount.
                        if (!TextUtils.isEmpty(fund.maxAmountPerOperation) || !TextUtils.isEmpty(fund.minAmountPerOperation)) {
                            double minAmount;
                            double maxAmount;
                            // Only a minimum is set. With min 100, an amount of 50 fails and 100
                            // passes, because the bound is inclusive.
                            if (TextUtils.isEmpty(fund.maxAmountPerOperation)) {//minAmountPerOperation not empty
                                minAmount = Double.parseDouble(fund.minAmountPerOperation);
                                if (amount < minAmount) {
                                    this.amount.setError(getString(R.string.fci_sub_min) + " " +
                                            fund.currency.shortDesc + MoneyFormat.formatAmount(minAmount));
                                    // Resetting the debit spinner to position 0 also makes the
                                    // account check below fail.
                                    amountValidate = false;
                                    //Clean and disable the account spinner
                                    spinnerDebit.setSelection(0);
                                    spinnerDebit.setEnabled(false);
                                }
                            } else { //maxAmountPerOperation not empty
                                // Only a maximum is set. With max 1000, 1000.01 fails and 1000
                                // passes.
                                if (TextUtils.isEmpty(fund.minAmountPerOperation)) {
                                    maxAmount = Double.parseDouble(fund.maxAmountPerOperation);
                                    if (amount > maxAmount) {
                                        this.amount.setError(getString(R.string.fci_sub_max) + " " +
                                                fund.currency.shortDesc + MoneyFormat.formatAmount(maxAmount));
                                        amountValidate = false;
                                        //Clean and disable the account spinner
                                        spinnerDebit.setSelection(0);
                                        spinnerDebit.setEnabled(false);
                                    }
                                } else { //none is empty
                                    // Both bounds are set and the error names both. With min 100
                                    // and max 1000, both 50 and 1500 are rejected.
                                    minAmount = Double.parseDouble(fund.minAmountPerOperation);
                                    maxAmount = Double.parseDouble(fund.maxAmountPerOperation);
                                    if ((amount > maxAmount) || (amount < minAmount)) {
                                        this.amount.setError(getString(R.string.fci_sub_min) + " " +
                                                fund.currency.shortDesc + MoneyFormat.formatAmount(minAmount) +
                                                " " + getString(R.string.fci_sub_max) + " " +
                                                fund.currency.shortDesc + MoneyFormat.formatAmount(maxAmount));
                                        amountValidate = false;
                                        //Clean and disable the account spinner
                                        spinnerDebit.setSelection(0);
                                        spinnerDebit.setEnabled(false);
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-empty amount with no fund is reported on the fund spinner and
                        // counted as an amount failure.
                        spinner_fund.setError(getString(R.string.fund_error_message));
                        amountValidate = false;
                    }
                }
            } else {
                // An empty amount also resets and locks the debit spinner, so the account check
                // below fails as well.
                this.amount.setError(getString(R.string.empty_mount_fci));
                amountValidate = false;
                //Clean and disable the account spinner
                spinnerDebit.setSelection(0);
                spinnerDebit.setError(getString(R.string.no_account_error_message));
                spinnerDebit.setEnabled(false);
            }

            if (spinnerDebit.getSelectedItemPosition() < 1) {
                spinnerDebit.setError(getString(R.string.no_account_error_message));
                accountValidate = false;
            }

            if (spinner_cc.getSelectedItemPosition() < 1) {
                spinner_cc.setError(getString(R.string.cc_error_message));
                ccValidate = false;
            }
            // Continue stays disabled until the listener's callback runs, which blocks a second
            // submission. The callback re-enables it whatever status it receives.
            if (fundValidate && amountValidate && accountValidate && ccValidate) {
                btn_continue.setEnabled(false);
                // The amount goes out as the raw field text, not as the parsed double.
                mListener.onSubscriptionRequested(status -> btn_continue.setEnabled(true),
                        (MutualFund) spinner_cc.getSelectedItem(),

                        //Fund
                        (Fund) spinner_fund.getSelectedItem(),

                        //Accounts
                        ((AccountItem) spinnerDebit.getSelectedItem()).toAccount(),
                        (AccountItem) spinnerDebit.getSelectedItem(),

                        //Amount
                        CommonHelpers.getEditTextValue(amount));
            }
        }
    }

    /**
     * Checks for null items rather than spinner positions, then shows a progress dialog and
     * fetches terms for the selected fund's operationId.
     */
    private void submitSubscription() {
        if (spinner_cc.getSelectedItem() == null) {
            spinner_cc.setError(getString(R.string.err_no_elegiste_fondo));
        } else if (spinner_fund.getSelectedItem() == null) {
            spinner_fund.setError(getString(R.string.fund_error_message));
        } else {
            ProgressDialogManager.getInstance().showDialog(getContext());

            FciFlows.fetchTermsAndConditions(
                    //fundId
                    ((Fund) spinner_fund.getSelectedItem()).operationId,

                    new FciSubscriptionCallback(MutualFundSubscriptionFragment.this));
        }
    }

    /**
     * Uses the same guards as submitSubscription, but fetches the fund's regulation document and
     * also passes the host activity as a MacroAppCompatActivity.
     */
    private void submitSubscriptionWithActivity() {

        if (spinner_cc.getSelectedItem() == null) {
            spinner_cc.setError(getString(R.string.err_no_elegiste_fondo));
        } else if (spinner_fund.getSelectedItem() == null) {
            spinner_fund.setError(getString(R.string.fund_error_message));
        } else {
            ProgressDialogManager.getInstance().showDialog(getContext());
            FciFlows.fetchRegulationDocument(
                    //fundId
                    ((Fund) spinner_fund.getSelectedItem()).operationId,
                    (MacroAppCompatActivity) getActivity(),
                    new TermsFragmentCallback(MutualFundSubscriptionFragment.this));
        }
    }

    /**
     * Returns false, so the touch is not consumed and still reaches the spinner after the keyboard
     * is hidden.
     */
    public boolean onDebitSpinnerTouch(View view, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    /**
     * Does the same as onDebitSpinnerTouch, for the form's container view.
     */
    public boolean onContainerTouch(View view, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    /**
     * Clears focus from the amount field and, only while attached to an activity, asks it to hide
     * the keyboard.
     */
    public final void hideKeyboard() {
        amount.clearFocus();
        if (getActivity() != null) {
            ((MacroAppCompatActivity) getActivity()).hideSoftInputKeyboard(amount);
        }
    }

    // Sets up the amount input and fills the fund spinner with the loaded funds.
    public static void setUpFundForm(MutualFundSubscriptionFragment fragment, View view) {
        // Uses spinner_fund, spinnerDebit and btn_continue set in onViewCreated, so running it
        // earlier would dereference null fields.
        fragment.amount = view.findViewById(2131362321);
        // The digit limits for the integer and decimal parts come from integer resources.
        fragment.amount.setIntegerMaxLength(fragment.getResources().getInteger(2131427330));
        fragment.amount.setDecimalMaxLength(fragment.getResources().getInteger(2131427343));
        fragment.max_min = view.findViewById(2131362319);
        ArrayList<Fund> loadedFunds = FciFlows.loadFundsList();
        // A fresh adapter over the list FciFlows currently holds replaces the empty one from
        // onViewCreated.
        ArrayAdapter<Fund> fundAdapter = new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_item, loadedFunds);
        fundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.spinner_fund.setEnabled(true);
        fragment.spinner_fund.setAdapter(fundAdapter);
        fragment.spinnerDebit.setOnTouchListener((v, event) -> fragment.onDebitSpinnerTouch(v, event));
        fragment.spinner_fund.setOnItemSelectedListener(new FundSelectedListener(fragment));
        // Replaces the placeholder continue handler with full validation.
        fragment.btn_continue.setOnClickListener(v -> onContinueClicked(fragment, v));
        view.findViewById(2131364361).setOnTouchListener((v, event) -> fragment.onContainerTouch(v, event));
    }

    /**
     * Shows the fund's limits and clears any amount error, choosing the text by which bounds are
     * set. Both bounds give a range, one bound gives a min or max message, and neither hides the
     * view.
     */
    public static void updateFundLimits(MutualFundSubscriptionFragment fragment, Fund fund, CustomFontTextView max_min) {
        max_min.setVisibility(View.VISIBLE);
        //Make sure the erros dissapear
        fragment.amount.setError(null);

        if(!TextUtils.isEmpty(fund.maxAmountPerOperation) && !TextUtils.isEmpty(fund.minAmountPerOperation)){
            String minAmount = MoneyFormat.formatAmount(Double.parseDouble(fund.minAmountPerOperation));
            String maxAmount = MoneyFormat.formatAmount(Double.parseDouble(fund.maxAmountPerOperation));
            // With min 100 and max 5000, both formatted amounts fill range_subscription, each
            // prefixed by the currency short description.
            max_min.setText(fragment.getString(R.string.range_subscription, CommonHelpers.appendTwoStrings(new StringBuilder(), fund.currency.shortDesc, minAmount), CommonHelpers.appendTwoStrings(new StringBuilder(), fund.currency.shortDesc, maxAmount)));
        } else if (TextUtils.isEmpty(fund.maxAmountPerOperation) && !TextUtils.isEmpty(fund.minAmountPerOperation)){
            String minAmount = MoneyFormat.formatAmount(Double.parseDouble(fund.minAmountPerOperation));
            max_min.setText(fragment.getString(R.string.min_subscription, CommonHelpers.appendTwoStrings(new StringBuilder(), fund.currency.shortDesc, minAmount)));
        } else if (!TextUtils.isEmpty(fund.maxAmountPerOperation) && TextUtils.isEmpty(fund.minAmountPerOperation)){
            String maxAmount = MoneyFormat.formatAmount(Double.parseDouble(fund.maxAmountPerOperation));
            max_min.setText(fragment.getString(R.string.max_subscription, CommonHelpers.appendTwoStrings(new StringBuilder(), fund.currency.shortDesc, maxAmount)));
        } else {
            max_min.setText("");
            max_min.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // hide navigation menu
        MenuItem navigationMenuItem = menu.findItem(R.id.action_navigation);
        // The null check covers menus that lack the navigation item.
        if (navigationMenuItem != null) {
            navigationMenuItem.setVisible(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws unless the host implements SubscriptionListener, so mListener is non-null
        // whenever the fragment is attached.
        if (context instanceof SubscriptionListener) {
            mListener = (SubscriptionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnGoToRegisterDetailsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment does not keep a reference to the context.
        mListener = null;
    }

    /**
     * Implemented by the host activity. It receives the validated choices plus a callback the
     * fragment uses to re-enable continue.
     */
    public interface SubscriptionListener {
        /**
         * Start Subscription.
         */
        void onSubscriptionRequested(MacroAppCompatActivity.ResultCallback2<Object> callback,
                                     MutualFund mutualFund,
                                     Fund selectedFund,
                                     Account selectedAccount,
                                     AccountItem accountItem,
                                     String mount);

    }
}
