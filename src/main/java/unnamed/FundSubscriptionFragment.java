/*
 * Drives the amount step of a fund subscription. loadContent checks a security item and then
 * chains account, "messageForFCI" enum and fund list fetches. Only when the market is open and
 * both BVFCIC and BVFCIS entries exist does it wire the amount field, the debit spinner, two
 * consent boxes and the submit button. mFund, read from the FUND argument in onCreate, is read at
 * every step. When the amount field loses focus, the debit accounts are filtered by currency and
 * overdraft amount. Submitting validates the amount and fetches the fund list again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment for the amount step of a fund subscription.
 */
public class FundSubscriptionFragment extends ContentStateFragment {

    /**
     * Argument key for the Fund parcelable that onCreate reads into mFund.
     */
    public static final String FUND = "fund";
    /**
     * Configuration key that is resolved together with "RF-81-00" to find the JSON array of debit
     * accounts.
     */
    public static final String WF_DEBIT_ACCOUNTS = "wf.debitAccounts";

    /**
     * The host context, captured in onAttach and cleared in onDetach.
     */
    public OnSubscribeListener mListener;
    public Fund fundFromAccount;
    /**
     * The fund being subscribed to. Its operation ids, currency, names and limits feed every fetch
     * and label, so it must be set before loadContent runs.
     */
    public Fund mFund;
    public MutualFund mutualFund;
    /**
     * The amount input. It stays null until the fund list response wires the form, so
     * hideKeyboard, focus handling and submit all depend on that step having run.
     */
    public CustomTextInputLayout amount_subscribe;
    /**
     * The debit account picker. It is assigned when the form is wired, refilled by
     * loadDebitAccounts, and emptied when the amount is cleared.
     */
    public MaterialSpinner spinnerDebit;

    /**
     * These static helpers let the anonymous callbacks below send plain text to showWarning and
     * whole JSON error responses to showFailure.
     */
    public static void showErrorMessage(FundSubscriptionFragment fragment, String errorMessage) {
        fragment.showWarning(errorMessage);
    }

    public static void showLongDescription(FundSubscriptionFragment fragment, String longDescription){
        fragment.showWarning(longDescription);
    }

    public static void showFailureMessage(FundSubscriptionFragment fragment, String failureMessage){
        fragment.showWarning(failureMessage);

    }

    public static void handleSubscribeError(FundSubscriptionFragment fragment, JsonObject error) {
        fragment.showFailure(error);
    }

    public static void showFciMessage(FundSubscriptionFragment fragment, String errorMessage) {
        fragment.showWarning(errorMessage);
    }

    public static void handleFciError(FundSubscriptionFragment fragment, JsonObject error) {
        fragment.showFailure(error);
    }

    /**
     * Enables submit only when both boxes are checked. The test is symmetric, so the two listeners
     * can pass the boxes in either order. The tracker exit sits in finally so it runs even if a
     * view call throws.
     */
    public static void updateSubmitButton(CheckBox displayTerms, CheckBox displayFci, Button button, View v) {
        ClickInstrumentation.onClickEnter(v);
        try {
            if (displayTerms.isChecked() && displayFci.isChecked()) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        } finally {
            ClickTracker.onActionExit(ClickTracker.Action.Clicked);
        }
    }

    /**
     * Shows the progress dialog on the host activity, then fetches terms and conditions for
     * mFund's operationId and passes the result to TycDialogHandler.
     */
    public static void onDetailsClicked(FundSubscriptionFragment fragment, View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(fragment.getActivity());
            FciFlows.fetchTermsAndConditions(
                    fragment.mFund.operationId,
                    new TycDialogHandler(fragment));
        } finally {
            ClickTracker.onActionExit(ClickTracker.Action.Clicked);
        }
    }

    /**
     * Follows the same pattern for the regulation document. The host activity must also be a
     * MacroAppCompatActivity, or the cast throws.
     */
    public static void onDocumentClicked(FundSubscriptionFragment fragment, View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(fragment.getActivity());
            FciFlows.fetchRegulationDocument(
                    fragment.mFund.operationId,
                    (MacroAppCompatActivity) fragment.getActivity(),
                    new TermsDialogCallback(fragment));
        } finally {
            ClickTracker.onActionExit(ClickTracker.Action.Clicked);
        }
    }

    /**
     * Wraps submission in the same click-enter and finally-exit tracking that the other click
     * handlers use.
     */
    public static void onSubmitClicked(FundSubscriptionFragment fragment, CustomFontTextView amount_limits, View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            fragment.submitSubscription(amount_limits);
        } finally {
            ClickTracker.onActionExit(ClickTracker.Action.Clicked);
        }
    }

    /**
     * Validates the amount but never stops early: the fund list is always fetched again, and the
     * validation result goes to FundSubscribeCallback. Nothing happens if the amount layout has no
     * EditText.
     */
    private void submitSubscription(CustomFontTextView amountLimits) {
        // Hides the limits text during submission; the next focus change shows it again through
        // showAmountLimits.
        amountLimits.setVisibility(View.GONE);
        if (amount_subscribe.getEditText() != null) {
            boolean isAvaliableBalance = true;
            String amountSubscribe = CommonHelpers.getEditTextValue(amount_subscribe);
            if (!TextUtils.isEmpty(amountSubscribe)) {
                // Written as a negated greater-than, so "0", "-5" and "NaN" are all rejected,
                // since NaN > 0 is false. Text that is not a number makes parseDouble throw
                // NumberFormatException.
                if (!(Double.parseDouble(amountSubscribe) > 0)) {
                    amount_subscribe.setError(getString(R.string.error_amount_zero));
                    isAvaliableBalance = false;
                }
            } else {
                // With no amount at all, the spinner is also reset, flagged and disabled. Only
                // loadDebitAccounts finding matching accounts enables it again.
                isAvaliableBalance = false;
                amount_subscribe.setError(getString(R.string.no_entered_amount));

                spinnerDebit.setSelection(0);
                spinnerDebit.setError(getString(R.string.message_no_debit_account_available));
                spinnerDebit.setEnabled(false);
            }
            // The progress dialog opens before the asynchronous fetch, which uses the same
            // "SUBSCRIP_REQUEST" value as fetchFundList.
            ProgressDialogManager.getInstance().showDialog(getContext());
            FciFlows.fetchFundList(
                    mFund.mutualFund.operationId,
                    "SUBSCRIP_REQUEST",
                    new FundSubscribeCallback(this, isAvaliableBalance));
        }
    }

    /**
     * Runs three stages, each started only from the previous stage's success callback: accounts
     * for the security item group, then the "messageForFCI" enums, then the fund list. Without the
     * security item, only a warning is shown.
     */
    @Override
    public void loadContent() {
        if (BanelcoSessionHelper.hasSecurityItem(getString(R.string.wf_mm_security_item_group))) {
            MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
            // The "RF-81-00" value passed here is the same one loadDebitAccounts uses to resolve
            // the configured debit accounts. The host must be a MacroAppCompatActivity.
            MacroUtils.fetchAccounts("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI", activity.getString(R.string.wf_mm_security_item_group), "RF-81-00", new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject receipt) {
                    FciFlows.fetchRescueEnums("messageForFCI", (MacroAppCompatActivity) getActivity(), new ReceiptCallback() {
                        @Override
                        public void onReceiptReady(JsonObject enumResponse) {
                            fetchFundList(enumResponse);
                        }

                        @Override
                        public void onError(JsonObject reason) {
                            // A failed enum fetch does not show an error; it shows the
                            // opening-hours range text from buildHoursRangeText instead.
                            showFciMessage(FundSubscriptionFragment.this, FciFlows.buildHoursRangeText(getActivity()));
                        }
                    });
                }

                @Override
                public void onError(JsonObject reason) {
                    // A failed account fetch shows the whole error response through showFailure.
                    handleFciError(FundSubscriptionFragment.this, reason);
                }
            });
        } else {
            showWarning(getString(R.string.fci_security_item_disabled));
        }
    }

    /**
     * Handles the fund list in three cases. A closed market shows the opening hours taken from
     * enumResponse. An open market that lacks BVFCIC or BVFCIS logs an event and shows an error.
     * Otherwise the form is wired.
     */
    private void fetchFundList(JsonObject enumResponse) {
        FciFlows.fetchFundList(mFund.mutualFund.operationId,
                "SUBSCRIP_REQUEST",
                new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject fundListResponse) {
                        if (FciFlows.isMarketOpen()) {
                            if (FciFlows.hasStringEntry("BVFCIC") && FciFlows.hasStringEntry("BVFCIS")) {
                                // The response arrives asynchronously, so the view may already be
                                // gone. All lookups below run only while it still exists.
                                if (getView() != null) {
                                    amount_subscribe = requireView().findViewById(R.id.amount_subscribe);
                                    amount_subscribe.setIntegerMaxLength(getResources().getInteger(R.integer.max_integers_in_input));
                                    amount_subscribe.setDecimalMaxLength(getResources().getInteger(R.integer.max_decimals_in_input));
                                    CustomFontTextView amountLimits = getView().findViewById(R.id.amount_limits);

                                    spinnerDebit = getView().findViewById(R.id.spinner_debit);
                                    // The spinner starts with an empty adapter. It gets accounts
                                    // only after the amount field loses focus with a value in it.
                                    ArrayAdapter<String> ini = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, new ArrayList<>());
                                    ini.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnerDebit.setAdapter(ini);
                                    spinnerDebit.setOnTouchListener(FundSubscriptionFragment.this::onSpinnerTouch);

                                    // A null match means no local fund corresponds to mFund. Only
                                    // a warning is shown, and none of the listeners below,
                                    // including submit, are attached.
                                    Fund fundLocal = FciFlows.findMatchingFund(mFund);
                                    if (fundLocal == null) {
                                        showWarning(FundSubscriptionFragment.this.getString(R.string.main_fci_problem_message));
                                    } else {
                                        // showAmountLimits reads the matched fund's limits and
                                        // currency, so it must only run with a non-null match.
                                        showAmountLimits(FciFlows.findMatchingFund(mFund), amountLimits);
                                        // When the amount field loses focus, the debit accounts
                                        // are filtered again against the typed value.
                                        amount_subscribe.setOnFocusChangeListener((view, b) -> onAmountFocusChanged(amountLimits, view, b));
                                        CustomFontTextView mutualFundLabel = getView().findViewById(R.id.mutual_fund);
                                        // Joins the fund name and the share value type description
                                        // with a single space.
                                        mutualFundLabel.setText(mFund.fundName + " " + mFund.shareValueType.description);
                                        CustomFontTextView mutualFundReferenceNumber = getView().findViewById(R.id.mutual_fund_ref_number);
                                        mutualFundReferenceNumber.setText(mFund.mutualFund.referenceNumber);
                                        CheckBox displayTermsBox = getView().findViewById(R.id.display_terms_box);
                                        CustomFontTextView displayTermsLabel = getView().findViewById(R.id.display_terms_label);
                                        displayTermsLabel.setOnClickListener(view -> onDetailsClicked(FundSubscriptionFragment.this, view));
                                        CheckBox displayFciBox = getView().findViewById(R.id.display_fci_box);
                                        CustomFontTextView displayFciLabel = getView().findViewById(R.id.display_fci_label);
                                        displayFciLabel.setOnClickListener(view -> onDocumentClicked(FundSubscriptionFragment.this, view));
                                        Button submitButton = requireView().findViewById(R.id.submit_subscription);
                                        // The two box listeners pass the boxes in swapped order;
                                        // updateSubmitButton only checks that both are checked, so
                                        // the order has no effect.
                                        displayTermsBox.setOnClickListener(view -> updateSubmitButton(displayTermsBox, displayFciBox, submitButton, view));
                                        displayFciBox.setOnClickListener(view -> updateSubmitButton(displayFciBox, displayTermsBox, submitButton, view));
                                        submitButton.setOnClickListener(v -> onSubmitClicked(FundSubscriptionFragment.this, amountLimits, v));
                                        // Replaces the icons row with the limits info container,
                                        // whose touch listener hides the keyboard.
                                        getView().findViewById(R.id.icons).setVisibility(View.GONE);
                                        getView().findViewById(R.id.info_amount_limits_container).setVisibility(View.VISIBLE);
                                        getView().findViewById(R.id.info_amount_limits_container).setOnTouchListener(FundSubscriptionFragment.this::onInfoTouch);
                                    }
                                }
                            } else {
                                // getString needs the fragment attached, so the log and the error
                                // are skipped when there is no context.
                                if (getContext() != null) {
                                    AppUtils.logPairEvent(getString(R.string.transaction_fci_msg_error),"");
                                    showErrorMessage(FundSubscriptionFragment.this, FundSubscriptionFragment.this.getString(R.string.bvfic_error));
                                }
                            }
                        } else {
                            // Stays empty if no enum has the mnemonic SUBSCRIPTION.
                            String valueLongDesc = "";
                            if (getContext() != null) {
                                try {
                                    // The opening hours come from the "messageForFCI" enum response
                                    JsonArray arrayhour = enumResponse.getJsonArray("enums");
                                    // The loop does not break, so if several entries match
                                    // SUBSCRIPTION, case-insensitively, the last one's longDesc
                                    // wins.
                                    for (int i = 0; i < arrayhour.length(); i++) {
                                        JsonObject jsonhour = arrayhour.getJsonObject(i);
                                        String value = jsonhour.getJsonObject("enum").getString("mnemonic");
                                        if (value.equalsIgnoreCase("SUBSCRIPTION")) {
                                            valueLongDesc = jsonhour.getJsonObject("enum").getString("longDesc");
                                        }
                                    }
                                    showLongDescription(FundSubscriptionFragment.this, FciFlows.buildHoursMessage(getActivity(), valueLongDesc));
                                }catch (JsonException e){
                                    showFailureMessage(FundSubscriptionFragment.this,FundSubscriptionFragment.this.getString(R.string.bvfic_error));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(JsonObject error) {
                        // A failed fund list fetch shows the whole error response through
                        // showFailure.
                        handleSubscribeError(FundSubscriptionFragment.this, error);
                    }
                });
    }

    /**
     * The host must implement OnSubscribeListener; any other context fails at attach time with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSubscribeListener) {
            mListener = (OnSubscribeListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnConfirmSubscribeMoreInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mFund stays null, and the fetch chain in loadContent dereferences it.
        if (getArguments() != null) {
            mFund = getArguments().getParcelable(FUND);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_subscription, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from holding a detached host.
        mListener = null;
    }

    /**
     * Callback on the host that receives the chosen fund, mutual fund, account, account item and
     * ISO currency code.
     */
    public interface OnSubscribeListener {
        void onConfirmed(
                Fund fundFund,
                MutualFund mutualFund,
                Account account,
                AccountItem item,
                String isoCurrencyCode);
    }

    /**
     * Returns false so the spinner still handles the touch after the keyboard is hidden.
     */
    public boolean onSpinnerTouch(View view, MotionEvent motionEvent) {
        hideKeyboard();
        return false;
    }

    /**
     * Refreshes the limits text on every focus change. Only on focus loss (b false) does it reload
     * debit accounts for a non-empty amount, or reset the spinner to an empty adapter when the
     * field is empty.
     */
    public void onAmountFocusChanged(CustomFontTextView amountLimits, View view, boolean b) {
        showAmountLimits(FciFlows.findMatchingFund(mFund), amountLimits);
        if (!b) {
            if (!TextUtils.isEmpty(Objects.requireNonNull(amount_subscribe.getEditText()).getText().toString())) {
                loadDebitAccounts(Objects.requireNonNull(amount_subscribe.getEditText()).getText().toString(), mFund.currency.mnemonic);
            } else {
                spinnerDebit.setSelection(0);
                ArrayAdapter<String> ini = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, new ArrayList<>());
                ini.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDebit.setAdapter(ini);
            }
        }
    }

    /**
     * Like onSpinnerTouch, it returns false so the touch is not consumed.
     */
    public boolean onInfoTouch(View v, MotionEvent event) {
        this.hideKeyboard();
        return false;
    }

    /**
     * Builds account items from the configured debit accounts and keeps those with the given
     * currency whose overdraftAmount is at least the amount. Example: amount "1000" keeps a
     * same-currency account with overdraftAmount "1500" and drops one with "800".
     */
    public final void loadDebitAccounts(String amount, String currencyMnemonic) {
        ArrayList<AccountItem> accountItems = new ArrayList<>();
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray debitAccountsJson = (JsonArray) config.getValue(config.resolveKey(WF_DEBIT_ACCOUNTS, "RF-81-00"));
            if (debitAccountsJson != null) {
                for (int i = 0; i < debitAccountsJson.length(); i++) {
                    accountItems.add(AccountItem.fromJson(debitAccountsJson.getJsonObject(i)));
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        String value = amount;

        // The raw field text is parsed here, so text that is not a number throws
        // NumberFormatException.
        double subscriptionAmount = Double.parseDouble(value);

        ArrayList<AccountItem> filteredAccounts = new ArrayList<>();

        for (AccountItem account : accountItems) {
            // The bound is inclusive: overdraftAmount "500" against an amount of 500 passes.
            if (account.currencyMnemonic.equals(currencyMnemonic) && Double.parseDouble(account.overdraftAmount) >= subscriptionAmount) {
                filteredAccounts.add(account);
            }
        }

        // An empty result flags the spinner but does not disable it. A non-empty result enables it
        // and clears an error left by submission.
        if (filteredAccounts.isEmpty()) {
            spinnerDebit.setError(getString(R.string.fci_error_no_account_enough_balance));
        }else {
            spinnerDebit.setEnabled(true);
            spinnerDebit.setError(null);
        }

        // The adapter is replaced even when the list is empty, so accounts from an earlier amount
        // never stay selectable.
        ArrayAdapter<AccountItem> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, filteredAccounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDebit.setAdapter(adapter);
    }

    /**
     * Needs amount_subscribe to be assigned; the touch listeners that call it exist only once the
     * form has been wired.
     */
    public final void hideKeyboard() {
        amount_subscribe.clearFocus();
        if (getActivity() != null) {
            ((MacroAppCompatActivity) getActivity()).hideSoftInputKeyboard(amount_subscribe);
        }
    }

    /**
     * Picks one of four outcomes from which per-operation limits are non-empty: min and max, min
     * only, max only, or neither, which hides the view. Each limit is parsed, formatted and
     * prefixed with the currency short description. Example: min "100" with an empty max gives the
     * fci_amount_limit_min text.
     */
    public final void showAmountLimits(Fund fundLocal, CustomFontTextView amountLimits) {
        String amountSubscribeLimit, rescueLimit;
        amountLimits.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(fundLocal.maxAmountPerOperation) && !TextUtils.isEmpty(fundLocal.minAmountPerOperation)) {
            amountSubscribeLimit = MoneyFormat.formatAmount(Double.parseDouble(fundLocal.minAmountPerOperation));
            rescueLimit = MoneyFormat.formatAmount(Double.parseDouble(fundLocal.maxAmountPerOperation));
            amountLimits.setText(getString(R.string.fci_amount_limits, CommonHelpers.appendTwoStrings(new StringBuilder(), fundLocal.currency.shortDesc, amountSubscribeLimit), CommonHelpers.appendTwoStrings(new StringBuilder(), fundLocal.currency.shortDesc, rescueLimit)));
        } else if (TextUtils.isEmpty(fundLocal.maxAmountPerOperation) && !TextUtils.isEmpty(fundLocal.minAmountPerOperation)) {
            amountSubscribeLimit = MoneyFormat.formatAmount(Double.parseDouble(fundLocal.minAmountPerOperation));
            amountLimits.setText(getString(R.string.fci_amount_limit_min, CommonHelpers.appendTwoStrings(new StringBuilder(), fundLocal.currency.shortDesc, amountSubscribeLimit)));
        } else if (!TextUtils.isEmpty(fundLocal.maxAmountPerOperation) && TextUtils.isEmpty(fundLocal.minAmountPerOperation)) {
            rescueLimit = MoneyFormat.formatAmount(Double.parseDouble(fundLocal.maxAmountPerOperation));
            amountLimits.setText(getString(R.string.fci_amount_limit_max, CommonHelpers.appendTwoStrings(new StringBuilder(), fundLocal.currency.shortDesc, rescueLimit)));

        } else {
            amountLimits.setText("");
            amountLimits.setVisibility(View.GONE);
        }
    }
}
