/*
 * Collects a new mandate's receiver, amount and debit account, validates them, and hands the
 * result to the hosting activity through OnNewMandateInputFragmentInteractionListener. The
 * receivers and the maximum amount come from the fragment arguments. Debit accounts are read from
 * a cached JSON array and filtered by the entered amount each time the amount field loses focus
 * with a valid value. The chosen amount and debit position are kept in fields of a retained
 * instance, so a recreated view restores them. On submit, position 0 in either spinner counts as
 * no valid selection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class NewMandateInputFragment extends Fragment {
    /**
     * Argument keys read in onCreate.
     */
    public static final String RECEIVERS_LIST = "receiversList";
    public static final String MAX_AMOUNT = "maxAmount";
    public static final String RECEIVER_BOOK = "receiverBook";
    public ArrayList<ExtractionMandateBook> mReceiversList;
    public MaterialSpinner mDebitAccountsSpinner;
    public MaterialSpinner mReceiversListSpinner;
    public OnNewMandateInputFragmentInteractionListener mListener;
    public ExtractionMandateBook mReceiverBook;
    public CustomTextInputLayout mAmountTil;
    /**
     * Upper bound checked in validateAmount; it is 0 when the argument is absent.
     */
    public int mMaxAmount;
    /**
     * True when the receivers spinner is at position 0, the new-receiver entry.
     */
    public boolean mNewReceiver;
    /**
     * True while the own-account radio option is active, which is also when the receivers spinner
     * is hidden.
     */
    public boolean mOwnReceiver;
    /**
     * Last amount submitted successfully; it is restored into the amount field when the view is
     * rebuilt.
     */
    public String mAmount;
    public int mAccountSelected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; attaching to any other context fails at once.
        if (context instanceof OnNewMandateInputFragmentInteractionListener) {
            mListener = (OnNewMandateInputFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnNewMandateInputFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mReceiversList = getArguments().getParcelableArrayList(RECEIVERS_LIST);
            mMaxAmount = getArguments().getInt(MAX_AMOUNT);
            mReceiverBook = getArguments().getParcelable(RECEIVER_BOOK);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(2131559001, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host; the click handlers call it, so they rely on the fragment being
        // attached.
        mListener = null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Keeps this instance across configuration changes, which lets mAmount and
        // mAccountSelected survive for the restore below.
        setRetainInstance(true);
        if (getActivity() != null) {
            // Own account is the starting mode, so the receivers spinner starts hidden.
            mOwnReceiver = true;
            mReceiversListSpinner = view.findViewById(R.id.spinnerMandateReceiversList);
            mReceiversListSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, mReceiversList));
            mReceiversListSpinner.setVisibility(View.GONE);
            mReceiversListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    InteractionTracker.onItemSelectedEnter(view);
                    try {
                        mNewReceiver = position == 0;
                    } finally {
                        InteractionTracker.onEventExit(InteractionTracker.EventType.ItemSelected);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            if (mReceiverBook != null) {
                // Falls back to position 0 when no receiver's text matches. Example: a match at
                // list index 2 selects spinner position 3.
                int selection = 0;
                for (int i = 0; i < mReceiversList.size(); i++) {
                    // Receivers are matched by their toString text, not by object identity.
                    if (mReceiversList.get(i).toString().equals(mReceiverBook.toString())) {
                        // i + 1 because the first item is new receiver
                        selection = i + 1;
                        break;
                    }
                }
                mReceiversListSpinner.setSelection(selection);
            }

            RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rbn_other_account:
                        mOwnReceiver = false;
                        mReceiversListSpinner.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbn_own_account:
                        mOwnReceiver = true;
                        mReceiversListSpinner.setVisibility(View.GONE);
                        break;
                    default:
                        // Nothing to do here.
                }
            });
            // A supplied receiver book switches to other-account mode so the preselected receiver
            // is shown.
            if (mReceiverBook != null) {
                radioGroup.check(R.id.rbn_other_account);
                mOwnReceiver = false;
                mReceiversListSpinner.setVisibility(View.VISIBLE);
            }

            mDebitAccountsSpinner = view.findViewById(R.id.spinnerMandateAccountsList);

            // Hides the keyboard before the spinner opens; returning false lets the touch go on to
            // the spinner as usual.
            mDebitAccountsSpinner.setOnTouchListener((v, event) -> {
                hideKeyboard();
                return false;
            });

            mAmountTil = view.findViewById(R.id.tilAmount);
            // With no saved amount, the debit list stays empty until a valid amount is entered.
            // Otherwise the saved text, the filtered accounts and the saved position are restored
            // in that order, because the selection needs the adapter loaded first.
            if (TextUtils.isEmpty(mAmount) || mAmountTil.getEditText() == null) {
                mDebitAccountsSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<>()));
            } else {
                mAmountTil.getEditText().setText(mAmount);
                loadDebitAccounts(Double.parseDouble(mAmount));
                mDebitAccountsSpinner.setSelection(mAccountSelected);
            }

            // Accounts are reloaded only when the field loses focus holding a valid amount, so the
            // list follows the last accepted amount.
            mAmountTil.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (validateAmount()) {
                        loadDebitAccounts(mAmountTil.getEditText() != null ? CommonHelpers.getEditTextDouble(mAmountTil) : 0);
                    }
                }
            });

            // Each click is reported to the interaction tracker before and after it is handled
            ImageView backButton = view.findViewById(R.id.iv_backButton);
            backButton.setOnClickListener(v -> {
                InteractionTracker.onClickEnter(v);
                try {
                    mListener.onBack2();
                } finally {
                    InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
                }
            });
            CustomFontTextView cancelButton = view.findViewById(R.id.btnCancel);
            cancelButton.setOnClickListener(v -> {
                InteractionTracker.onClickEnter(v);
                try {
                    mListener.onCancel();
                } finally {
                    InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
                }
            });
            SwitchCompat certifySwitch = view.findViewById(R.id.certify_switch);
            CustomFontButton nextButton = view.findViewById(R.id.btnNext);
            nextButton.setOnClickListener(v -> {
                InteractionTracker.onClickEnter(v);
                try {
                    validateAndSubmit(nextButton);
                } finally {
                    InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
                }
            });
            // Next is usable only while the certify switch is on; each change of the switch
            // enables or disables it.
            certifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> nextButton.setEnabled(isChecked));
        }
        // Touching elsewhere on the screen hides the keyboard, which also clears focus from the
        // amount field.
        view.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return false;
        });
    }

    /**
     * Validates all inputs and submits them through the listener. If the amount field still has
     * focus, the click only clears that focus, which runs the focus listener's validation and
     * account reload; the user must then press again.
     */
    private void validateAndSubmit(CustomFontButton nextButton) {

        if(!mAmountTil.hasFocus()) {
            boolean inputsOK = true;

            // Disabled while validating so repeated clicks cannot submit twice; every failure path
            // enables it again.
            nextButton.setEnabled(false);

            // Position 0 in the visible receivers spinner counts as no receiver chosen; a hidden
            // spinner (own account) is not checked.
            if (mReceiversListSpinner.getVisibility() == View.VISIBLE && mReceiversListSpinner.getSelectedItemPosition() == 0) {
                mReceiversListSpinner.setError(2131954079);
                inputsOK = false;
            } else {
                mReceiversListSpinner.setError(null);
            }

            // All checks run without an early return, so every invalid field shows its error at
            // the same time.
            boolean amountValidation = validateAmount();
            if (!amountValidation) {
                inputsOK = false;
            }
            // Position 0 of the debit spinner counts as no account chosen.
            if (mDebitAccountsSpinner.getSelectedItemPosition() == 0) {
                mDebitAccountsSpinner.setError(R.string.mandatory_field);
                inputsOK = false;
            } else {
                mDebitAccountsSpinner.setError(null);
            }
            if (inputsOK && amountValidation) {
                if (mAmountTil.getEditText() != null) {
                    // The amount and position are stored before the callback so a rebuilt view can
                    // restore them.
                    mAmount = CommonHelpers.getEditTextValue(mAmountTil);
                } else {
                    mAmount = "0";
                }
                mAccountSelected = mDebitAccountsSpinner.getSelectedItemPosition();
                // The beneficiary is null when the receiver spinner is hidden (own account).
                // Otherwise it comes from the spinner's current selection.
                mListener.onSubmit(nextButton, mReceiversListSpinner.getVisibility() == View.VISIBLE && mReceiversListSpinner.getSelectedItemPosition() != -1 ? ((ExtractionMandateBook) mReceiversListSpinner.getSelectedItem()).beneficiary : null, mAmount, (AccountItem) mDebitAccountsSpinner.getSelectedItem(), mOwnReceiver, mNewReceiver);
            } else {
                nextButton.setEnabled(true);
            }
        } else {
            mAmountTil.clearFocus();
            nextButton.setEnabled(true);
        }
    }

    /**
     * Rebuilds the debit spinner from cached accounts, keeping only ARS accounts whose
     * overdraftAmount is at least maxAmount. Example: with maxAmount 500, an account with
     * overdraftAmount "1000" stays and one with "300" is dropped.
     */
    public final void loadDebitAccounts(double maxAmount) {

        // The current error is saved so it can be applied again after the adapter is replaced.
        CharSequence error = mDebitAccountsSpinner.getError();

        ArrayList<AccountItem> allAccounts = new ArrayList<>();
        ArrayList<AccountItem> accounts = new ArrayList<>();

        // Any failure reading or parsing the cache is printed, and the list keeps whatever was
        // parsed before the failure, which may be nothing.
        try {

            ConfigManager3 cache = ConfigManager3.getInstance();
            JsonArray data = (JsonArray) cache.get(cache.buildKey("wf.banelcoDebitAccounts", "RF-18-00"));

            for (int i = 0; i < data.size(); i++) {
                allAccounts.add(AccountItem.fromJson(data.getJsonObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (AccountItem item : allAccounts) {
            // This parsing is outside the try block, so a non-numeric overdraftAmount reaches the
            // caller as a NumberFormatException.
            if (item.currencyMnemonic.equals("ARS") && Double.parseDouble(item.overdraftAmount) >= maxAmount) {
                accounts.add(item);
            }
        }

        // Without an activity, the spinner keeps its previous adapter.
        if (getActivity() != null) {
            ArrayAdapter<AccountItem> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, accounts);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mDebitAccountsSpinner.setAdapter(adapter);
            if (!TextUtils.isEmpty(error)) {
                mDebitAccountsSpinner.setError(error);
            }
        }
    }

    public final void hideKeyboard() {
        // Clearing focus fires the amount field's focus listener, so hiding the keyboard also
        // validates the amount and may reload accounts.
        mAmountTil.clearFocus();
        // The host activity must be a MacroAppCompatActivity for the cast to succeed.
        if (getActivity() != null) {
            ((MacroAppCompatActivity) getActivity()).hideSoftInputKeyboard(mAmountTil);
        }
    }

    /**
     * Sets or clears the amount field's error and returns whether the amount is acceptable:
     * present, zero or a multiple of 100, and not above mMaxAmount. Example: 250 fails the
     * multiple check, 300 with mMaxAmount 200 fails the limit, and 200 passes.
     */
    public final boolean validateAmount() {

        if(mAmountTil.getEditText() != null && !CommonHelpers.isLayoutTextEmpty(mAmountTil)) {

            double amount = CommonHelpers.getEditTextDouble(mAmountTil);

            if(amount != 0 && amount % 100 != 0) {
                mAmountTil.setError(getString(2131954062));
                return false;
            }

            if(amount > mMaxAmount) {
                mAmountTil.setError(getString(2131954061));
                return false;
            }

                mAmountTil.setError(null);
                return true;

        } else {
            // A missing edit text and an empty input are both reported as a mandatory field.
            mAmountTil.setError(getString(R.string.mandatory_field));
            return false;
        }
    }

    /**
     * Implemented by the host activity; onSubmit receives null as the beneficiary in own-account
     * mode.
     */
    public interface OnNewMandateInputFragmentInteractionListener {
        void onBack2();

        void onCancel();

        void onSubmit(CustomFontButton nextButton, Beneficiary selectedBeneficiary, String amount, AccountItem selectedDebitAccount, boolean own, boolean newReceiver);
    }
}
