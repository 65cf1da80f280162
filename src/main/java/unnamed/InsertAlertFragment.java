/*
 * Builds a form for creating an alert on a product or on an existing notification, with a
 * condition spinner, an amount field and a choice of email address. onCreate reads the product,
 * the condition list and the notification from the arguments, and onViewCreated uses whichever of
 * them is present to set the amount limits, the condition entries and which views are visible.
 * setupEmailSection fills the email spinner, binds the new-email switch and fields, and sets
 * mValidateEmail; validateAndSubmit reads those fields only while that flag is set. The confirm
 * button runs validateAndSubmit, which passes the chosen values to the host activity through
 * onAlertConfirmed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Condition;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.List;

public class InsertAlertFragment extends Fragment {

    /**
     * Argument keys read in onCreate; the caller stores the product, the condition list and the
     * notification under them.
     */
    public static final String PRODUCT_ITEM = "productItem";
    public static final String CONDITION_LIST = "conditionList";
    public static final String NOTIFICATION = "notification";

    /**
     * The host activity, assigned in onAttach and set back to null in onDetach.
     */
    public OnInsertAlertFragmentInteractionListener mListener;
    /**
     * Entries of the email spinner. The spinner's position 0 counts as "nothing chosen", so
     * spinner position p maps to mEmails.get(p - 1); for example, position 2 picks mEmails.get(1).
     */
    public List<MeansShipping> mEmails;
    public List<Condition> mConditions;
    public ProductItem mProductItem;
    public MaterialSpinner mEmailSpinner;
    public SwitchCompat mNewEmailSwitch;
    public CustomTextInputLayout mEmailTil;
    public CustomTextInputLayout mEmailReenteredTil;
    public MaterialSpinner mConditionSpinner;
    public Notification mNotification;
    /**
     * Set to true only by setupEmailSection. When true, the email fields are validated and the
     * address comes from the spinner or the typed field; when false, it comes from mNotification.
     */
    public boolean mValidateEmail;
    /**
     * Time of the last accepted switch change, in SystemClock.elapsedRealtime milliseconds. The
     * initial 0 lets the first toggle pass the one-second check.
     */
    public long mLastClickTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise the fragment fails at attach time
        // instead of later, on confirm.
        if (context instanceof OnInsertAlertFragmentInteractionListener) {
            mListener = (OnInsertAlertFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnInsertAlertFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional; when they are absent, all three fields stay null.
        if (getArguments() != null) {
            mProductItem = getArguments().getParcelable(PRODUCT_ITEM);
            mConditions = getArguments().getParcelableArrayList(CONDITION_LIST);
            mNotification = getArguments().getParcelable(NOTIFICATION);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_insert_alert, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MacroAppCompatActivity context = (MacroAppCompatActivity) getActivity();
        if (context == null) {
            return ;
        }
        final CustomTextInputLayout amountLayout = (CustomTextInputLayout) view.findViewById(R.id.custom_text_input_layout_insert_alert_amount);
        if (mProductItem != null) {
            amountLayout.setIntegerMaxLength(getResources().getInteger(R.integer.max_length_account_amount));
        }
        else {
            amountLayout.setIntegerMaxLength(getResources().getInteger(R.integer.max_length_integer));
            amountLayout.setDecimalMaxLength(getResources().getInteger(R.integer.max_length_decimal));
        }
        mConditionSpinner = (MaterialSpinner) view.findViewById(R.id.spinner_insert_alert_condition);

        final ArrayAdapter<?> conditionAdapter;
        // Alerts one and two use the helper's default condition list; every other case shows the
        // conditions passed in the arguments.
        if (NotificationHelper.isAlertOneOrTwo(mNotification)) {
            conditionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, NotificationHelper.getDefaultConditions(getContext()));
        }
        else {
            conditionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, mConditions);
        }
        conditionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mConditionSpinner.setAdapter(conditionAdapter);

        // Account products and card-eligible notifications get a decimal amount with integer and
        // decimal length limits. All other cases get plain digits, capped at three characters;
        // setFilters replaces the whole filter array.
        if (amountLayout.getEditText() != null) {
            if (mProductItem instanceof AccountItem || NotificationHelper.isCardAlertEligible(mNotification, mProductItem)) {
                amountLayout.setHint(getString(R.string.product_type_amount_hint_account));
                amountLayout.setIntegerMaxLength(getResources().getInteger(R.integer.max_length_integer));
                amountLayout.setDecimalMaxLength(getResources().getInteger(R.integer.max_length_decimal));
            }
            else {
                amountLayout.setHint(getString(R.string.product_type_amount_hint_card));
                amountLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                amountLayout.getEditText().setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(3)
                });
            }
        }
        if (mNotification != null) {
            // For notification id "3", the condition cannot be changed and the add-on text is
            // shown. Because the spinner is disabled, validateAndSubmit skips the condition check.
            if ("3".equals(mNotification.notificationId)) {
                mConditionSpinner.setHint(getString(R.string.insert_alert_condition_disabled_hint));
                mConditionSpinner.setEnabled(false);
                view.findViewById(R.id.text_view_insert_alert_amount_add_on).setVisibility(View.VISIBLE);
            }
            else {
                // Notification four hides the condition, the amount and the category.
                // validateAndSubmit skips both the condition and the amount checks for it.
                if (NotificationHelper.isNotificationFour(mNotification)) {
                    mConditionSpinner.setVisibility(View.GONE);
                    amountLayout.setVisibility(View.GONE);
                    view.findViewById(R.id.text_view_insert_alert_product_category).setVisibility(View.GONE);
                    view.findViewById(R.id.text_view_insert_alert_amount_add_on).setVisibility(View.GONE);
                }
                else if (NotificationHelper.isAlertOneOrTwo(mNotification)) {
                    // Only alerts one and two react to the selection. Position 1 writes "1" into
                    // the amount and hides the field; any other position shows the field again.
                    mConditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The tracker's enter and exit calls are paired through try/finally,
                            // so the exit is recorded even if the handler throws.
                            ClickTracker.onItemSelectedEnter(view);
                            try {
                                if (position == 1) {
                                    amountLayout.getEditText().setText("1");
                                    amountLayout.setVisibility(View.GONE);
                                }
                                else {
                                    amountLayout.setVisibility(View.VISIBLE);
                                }
                            } finally {
                                ClickTracker.onActionExit(ClickTracker.EventType.ItemSelected);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
            // An existing notification shows its stored address as plain text in place of the
            // spinner and its label.
            CommonHelpers.setVisibilityPair(view, R.id.spinner_insert_alert_email, View.GONE, R.id.text_view_insert_alert_insert_alert_email, View.GONE);
            final CustomFontTextView emailTextView = (CustomFontTextView) view.findViewById(R.id.text_view_insert_alert_email);
            emailTextView.setVisibility(View.VISIBLE);
            ((CustomFontTextView)view.findViewById(R.id.text_view_insert_alert_product_name)).setText(NotificationHelper.getNotificationTitle(mNotification, context));
            ((CustomFontTextView)view.findViewById(R.id.text_view_insert_alert_product_category)).setText(NotificationHelper.getProductDescription(mProductItem, context, mNotification, false));
            if (!NotificationHelper.isNotificationFour(mNotification)) {
                view.findViewById(R.id.text_view_insert_alert_product_category).setVisibility(View.VISIBLE);
            }
            // This keeps the add-on text hidden for every id except "3", even if an earlier step
            // showed it.
            if (!"3".equals(mNotification.notificationId)) {
                view.findViewById(R.id.text_view_insert_alert_amount_add_on).setVisibility(View.GONE);
            }
            emailTextView.setText(mNotification.meansShipping.value);
            // When the notification has no stored address, the email picker is shown instead. That
            // sets mValidateEmail, so the user must then choose or type an address.
            if (TextUtils.isEmpty(mNotification.meansShipping.value)) {
                emailTextView.setVisibility(View.GONE);
                setupEmailSection(view, context);
            }
        }
        else {
            // Without a notification, mProductItem is read directly. The header uses the alias, or
            // the name when the alias is empty.
            CustomFontTextView header = (CustomFontTextView) view.findViewById(R.id.text_view_insert_alert_product_name);
            String alias = mProductItem.alias;
            header.setText(getString(R.string.insert_alert_header, (TextUtils.isEmpty(alias) ? mProductItem.name : alias)));
            ((CustomFontTextView)view.findViewById(R.id.text_view_insert_alert_product_category)).setText(NotificationHelper.getProductTypeName(mProductItem, context));
            setupEmailSection(view, context);
        }

        Button insertAlertButton = (Button) view.findViewById(R.id.button_insert_alert_confirm);
        insertAlertButton.setText(R.string.insert_alert_button);
        insertAlertButton.setOnClickListener(v -> {
            ClickTracker.onClickEnter(v);
            try {
                validateAndSubmit(amountLayout);
            } finally {
                ClickTracker.onActionExit(ClickTracker.EventType.Clicked);
            }
        });
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields show their
     * errors in one pass. The listener is called only when every check passes.
     */
    private void validateAndSubmit(CustomTextInputLayout amountLayout) {
        boolean isConditionValid = true;
        boolean isEmailValid = true;

        // The condition is only checked while the user can choose it
        if (mNotification == null || !NotificationHelper.isNotificationFour(mNotification) && mConditionSpinner.isEnabled()) {
            // Position 0 is the spinner's unselected state.
            if (mConditionSpinner.getSelectedItemPosition() == 0) {
                isConditionValid = false;
                mConditionSpinner.setError(getString(R.string.notification_condition_error));
            }
            else {
                mConditionSpinner.setError(null);
            }
        }

        // With the switch on, the typed address must be non-empty and valid, and the re-entered
        // copy must be non-empty and equal to it. With the switch off, a spinner entry other than
        // position 0 must be chosen.
        if (mValidateEmail) {
            if (mNewEmailSwitch.isChecked()) {
                if (mEmailTil.getEditText() != null) {
                    // Check that the email field is not empty
                    isEmailValid = checkNotEmpty(mEmailTil);
                    // Check that emails are valid
                    if (isEmailValid) {
                        if (!AppUtils2.areValidEmails(mEmailTil.getEditText().getText().toString())) {
                            isEmailValid = false;
                            mEmailTil.setError(getString(R.string.email_invalid));
                        }
                    }
                }
                // The re-entered field is checked even when the first field failed, so both errors
                // can show at once.
                boolean isReenteredNotEmpty = checkNotEmpty(mEmailReenteredTil);
                isEmailValid &= isReenteredNotEmpty;
                // Check that reentered field is equal to its pair
                if (isReenteredNotEmpty && mEmailTil.getEditText() != null && mEmailReenteredTil.getEditText() != null) {
                    String predecessorText = CommonHelpers.getEditTextValue(mEmailTil);
                    boolean areEmailsEqual = CommonHelpers.isEditTextEqual(mEmailReenteredTil, predecessorText);
                    if (!areEmailsEqual) {
                        isEmailValid = false;
                        mEmailReenteredTil.setError(getString(R.string.email_reentered_error));
                    }
                }
            }
            else {
                int emailSpinnerPosition = mEmailSpinner.getSelectedItemPosition();
                if (emailSpinnerPosition == 0) {
                    isEmailValid = false;
                    mEmailSpinner.setError(getString(R.string.website_mail_error));
                }
                else {
                    mEmailSpinner.setError(null);
                }
            }
        }

        // An amount is required except for notification four. For alerts one and two with
        // condition position 1, it must also be greater than 1; for example, 1.5 passes and 1
        // fails.
        boolean isAmountValid = true;
        if (!NotificationHelper.isNotificationFour(mNotification)) {
            if (amountLayout.getEditText() == null || CommonHelpers.isLayoutTextEmpty(amountLayout)) {
                amountLayout.setError(getString(R.string.input_text_error_empty));
                isAmountValid = false;
            }
            else if (NotificationHelper.isAlertOneOrTwo(mNotification) && mConditionSpinner.getSelectedItemPosition() == 1 && CommonHelpers.getEditTextDouble(amountLayout) <= 1) {
                amountLayout.setError(getString(R.string.notification_condition_amount_error));
                isAmountValid = false;
            }
            else {
                amountLayout.setError(null);
            }
        }

        if (isConditionValid && amountLayout.getEditText() != null && isAmountValid && isEmailValid) {
            OnInsertAlertFragmentInteractionListener listener = mListener;
            // The listener receives the raw spinner position as the condition id, not an id taken
            // from the Condition entry.
            int conditionId = mConditionSpinner.getSelectedItemPosition();
            MeansShipping meansShipping;
            // The address is either a new MeansShipping holding only the typed value, the list
            // entry at spinner position minus one, or the notification's stored address when the
            // email picker was never set up.
            if(mValidateEmail)
            {
                if(mNewEmailSwitch.isChecked() && mEmailTil.getEditText() != null) {
                    meansShipping = new MeansShipping();
                    meansShipping.value = CommonHelpers.getEditTextValue(mEmailTil);
                }
                else {
                    meansShipping = mEmails.get(mEmailSpinner.getSelectedItemPosition() - 1);
                }
            }
            else{
                meansShipping = mNotification.meansShipping;
            }
            String amount = CommonHelpers.getEditTextValue(amountLayout);
            // This is false when setupEmailSection never ran, because the switch is then still
            // null.
            boolean shouldSaveEmail = mNewEmailSwitch != null && mNewEmailSwitch.isChecked();
            listener.onAlertConfirmed(conditionId, meansShipping, amount, shouldSaveEmail);
        }
    }

    /**
     * Must run before validateAndSubmit, because it assigns every field that method reads while
     * mValidateEmail is true. It loads the address list from MacroUtils.getMeansShippings and
     * binds the spinner, the switch and both text layouts.
     */
    public final void setupEmailSection(@NonNull View view, MacroAppCompatActivity context) {
        mEmails = MacroUtils.getMeansShippings("08-00");
        mEmailSpinner = view.findViewById(R.id.spinner_insert_alert_email);
        mEmailSpinner.setVisibility(View.VISIBLE);

        ArrayAdapter<?> emailAdapter = new ArrayAdapter<>(context,android.R.layout.simple_spinner_item, mEmails);
        emailAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mEmailSpinner.setAdapter(emailAdapter);

        view.findViewById(R.id.text_view_insert_alert_insert_alert_email).setVisibility(View.VISIBLE);
        mNewEmailSwitch = view.findViewById(R.id.switch_insert_alert_new_email);
        mNewEmailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEmailSwitchChanged(context, view, buttonView, isChecked));
        mEmailTil = view.findViewById(R.id.custom_text_input_layout_insert_alert_new_email);
        mEmailReenteredTil = view.findViewById(R.id.custom_text_input_layout_insert_alert_new_email_reentered);
        mValidateEmail = true;
    }

    /**
     * Switches between choosing a saved address from the spinner and typing a new one in the
     * add-email layout.
     */
    public void onEmailSwitchChanged(MacroAppCompatActivity context, View view, CompoundButton buttonView, boolean isChecked) {
        // Reverts the switch when it is toggled again within a second of the last change
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // A reverted change does not update mLastClickTime, so the one-second window still
            // counts from the last accepted change.
            buttonView.setChecked(!isChecked);
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The keyboard is hidden before the visible views are swapped.
        context.hideSoftInputKeyboard(mNewEmailSwitch);
        if (isChecked) {
            mEmailSpinner.setVisibility(View.GONE);
            view.findViewById(R.id.linear_layout_insert_alert_add_email).setVisibility(View.VISIBLE);
        }
        else {
            // Turning the switch off clears both typed fields, so turning it on again starts with
            // empty fields and no old errors.
            if (mEmailTil.getEditText() != null && mEmailReenteredTil.getEditText() != null) {
                CommonHelpers.clearLayout(mEmailTil);
                CommonHelpers.clearLayout(mEmailReenteredTil);
            }
            mEmailSpinner.setVisibility(View.VISIBLE);
            view.findViewById(R.id.linear_layout_insert_alert_add_email).setVisibility(View.GONE);
        }
    }

    /**
     * Returns false only when an edit text exists and its text is empty, and shows the empty-field
     * error in that case. A layout without an edit text counts as not empty. The error is never
     * cleared here.
     */
    public final boolean checkNotEmpty(CustomTextInputLayout layout) {
        boolean isEmpty = false;
        if (layout.getEditText() != null) {
            if (CommonHelpers.isLayoutTextEmpty(layout)) {
                isEmpty = true;
                layout.setError(getString(R.string.input_text_error_empty));
            }
        }
        return !isEmpty;
    }

    /**
     * Implemented by the host activity; it receives the condition position, the address, the
     * amount text and whether a newly typed address should be saved.
     */
    public interface OnInsertAlertFragmentInteractionListener {
        void onAlertConfirmed(int conditionID, MeansShipping meansShipping, String amount, boolean createAndAssociateEmail);
    }

}
