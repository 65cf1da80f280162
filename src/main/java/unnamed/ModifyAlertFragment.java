/*
 * Fragment that edits an existing alert: onCreate reads the product, notification, condition list
 * and card flag from its arguments, and onViewCreated fills the condition spinner, value field and
 * either the email controls or the card layout from that notification. The submit button runs
 * validateAndSubmit, which checks the condition, email and value and, only when all pass, hands
 * the choice to the host through ModifyAlertListener. onAttach must find that listener on the host
 * before any submit, and onDetach drops it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.Condition;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.List;

public class ModifyAlertFragment extends Fragment {

    /**
     * Argument keys read back in onCreate.
     */
    public static final String PRODUCT_ITEM = "productItem";
    public static final String NOTIFICATION = "notification";
    public static final String CONDITION_LIST = "conditionList";
    public static final String NOTIFICATION_CARD = "notificationCard";

    public MaterialSpinner mConditionSpinner;
    public CustomTextInputLayout mEmailTil;
    public CustomTextInputLayout mEmailReenteredTil;
    /**
     * The email spinner, both email fields and the switch are looked up only when
     * mNotificationCard is false, so they stay null in card mode; validateAndSubmit relies on this
     * when it null-checks mNewEmailSwitch.
     */
    public MaterialSpinner mEmailSpinner;
    public SwitchCompat mNewEmailSwitch;

    public ModifyAlertListener mListener;
    public ProductItem mProductItem;
    public List<Condition> mConditions;
    public Notification mNotification;
    /**
     * Filled only on the non-card path; spinner position p maps to mEmails.get(p - 1), because
     * position 0 is treated as no choice.
     */
    public List<MeansShipping> mEmails;
    public boolean mNotificationCard;
    /**
     * Elapsed-realtime stamp of the last accepted switch toggle, used by onNewEmailToggled as a
     * one-second window.
     */
    public long mLastClickTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Activity must implement ModifyAlertListener, otherwise attaching fails with a
        // RuntimeException naming the context.
        if (context instanceof ModifyAlertListener) {
            mListener = (ModifyAlertListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendToString(context, new StringBuilder(),
                    " must implement OnModifyAlertFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four fields keep their defaults (null and false).
        if (getArguments() != null) {
            mProductItem = getArguments().getParcelable(PRODUCT_ITEM);
            mNotification = getArguments().getParcelable(NOTIFICATION);
            mConditions = getArguments().getParcelableArrayList(CONDITION_LIST);
            mNotificationCard = getArguments().getBoolean(NOTIFICATION_CARD);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131558987, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set up the spinners.
        mConditionSpinner = view.findViewById(R.id.conditionSpinner);
        ArrayAdapter conditionAdapter;
        // Alerts of type one or two use the default conditions from NotificationHelper instead of
        // the passed mConditions.
        if (NotificationHelper.isAlertOneOrTwo(mNotification)) {
            conditionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                    NotificationHelper.getDefaultConditions(getContext()));
        } else {
            conditionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                    mConditions);
        }
        conditionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mConditionSpinner.setAdapter(conditionAdapter);
        int selection = 0;

        if (mNotificationCard && NotificationHelper.isAlertOneOrTwo(mNotification)) {
            // For card alerts of type one or two the stored value picks the position: "1" or "1.0"
            // parses to 1 and selects position 2, and any other number, such as "500", selects
            // position 1. parseDouble throws NumberFormatException on text that is not a number.
            selection = Double.parseDouble(mNotification.numericValue) == 1 ? 2 : 1;
        } else {
            // Conditions are matched by their mnemonic. With no match, the selection stays at 0,
            // which fails validation on submit.
            for (int i = 0; i < mConditions.size(); i++) {
                if (mConditions.get(i).mnemonic.equals(mNotification.condition.mnemonic)) {
                    // Spinner positions are one ahead of list indexes because position 0 means
                    // nothing chosen; a match at index 2 selects position 3.
                    selection = i + 1;
                    break;
                }
            }
        }
        mConditionSpinner.setSelection(selection);

        // Set up the condition value
        CustomTextInputLayout valueLayout = view.findViewById(R.id.conditionValueTil);

        // Product items get only an integer-part length limit from resources; otherwise both
        // integer and decimal limits are set.
        if (mProductItem != null) {
            valueLayout.setIntegerMaxLength(getResources()
                    .getInteger(2131427341));
        } else {
            valueLayout.setIntegerMaxLength(getResources()
                    .getInteger(2131427330));
            valueLayout.setDecimalMaxLength(getResources()
                    .getInteger(2131427343));
        }

        // Accounts and card-eligible alerts show the stored value unchanged and reapply the
        // integer and decimal limits, which replaces the product limit set just above.
        if (mProductItem instanceof AccountItem ||
                NotificationHelper.isCardAlertEligible(mNotification, mProductItem)) {

            if (valueLayout.getEditText() != null) {
                valueLayout.getEditText().setText(mNotification.numericValue);
                valueLayout.setIntegerMaxLength(getResources().getInteger(2131427330));
                valueLayout.setDecimalMaxLength(getResources().getInteger(2131427343));
            }
        } else {
            if (valueLayout.getEditText() != null) {
                if (!TextUtils.isEmpty(mNotification.numericValue)) {
                    // Other products show the value as a whole number: "12.7" becomes (int) 12.7 =
                    // 12, shown as "12". Input is then limited to digits and at most 3 characters.
                    double x = Double.parseDouble(mNotification.numericValue);
                    valueLayout.getEditText().setText(String.valueOf((int) x));
                }
                valueLayout.setHint(getString(2131951877));
                valueLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                valueLayout.getEditText().setFilters(new InputFilter[]
                        { new InputFilter.LengthFilter(3) });
            }
        }

        if (!mNotificationCard) {
            TextView title = view.findViewById(R.id.notificationTitleTextView);
            // This branch dereferences mProductItem, so a non-card alert requires a product item;
            // the title uses the alias, or the name when the alias is empty.
            String alias = mProductItem.alias;
            title.setText(getString(2131951868,
                    TextUtils.isEmpty(alias) ? mProductItem.name : alias));
            TextView typeTextView = view.findViewById(R.id.productDetailTextView);
            typeTextView.setText(NotificationHelper.getProductTypeName(mProductItem, getActivity()));

            mEmails = MacroUtils.getMeansShippings("08-00");
            mEmailSpinner = view.findViewById(R.id.emailSpinner);
            ArrayAdapter emailAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mEmails);
            emailAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mEmailSpinner.setAdapter(emailAdapter);
            selection = 0;
            for (int i = 0; i < mEmails.size(); i++) {
                // The current email is preselected by meansShippingId with the same one-position
                // offset; if none matches, position 0 stays selected and submit reports it.
                if (mEmails.get(i).meansShippingId.equals(mNotification.meansShipping.meansShippingId)) {
                    selection = i + 1;
                    break;
                }
            }
            mEmailSpinner.setSelection(selection);

            mNewEmailSwitch = view.findViewById(R.id.newEmailSwitch);
            // Toggles go to onNewEmailToggled together with the root view, which it needs to find
            // newEmailLayout.
            mNewEmailSwitch.setOnCheckedChangeListener(
                    (b, c) -> onNewEmailToggled(view, b, c));
            mEmailTil = view.findViewById(R.id.emailTil);
            mEmailReenteredTil = view.findViewById(R.id.emailReenterTil);
            view.findViewById(R.id.card_number).setVisibility(View.GONE);
        } else {
            // A notification id of "3" disables the condition spinner with a fixed hint and shows
            // the pending-balance detail; the disabled spinner also makes validateAndSubmit skip
            // the condition check.
            boolean isFourAlert = mNotification != null && "3".equals(mNotification.notificationId);

            if (isFourAlert) {
                mConditionSpinner.setHint(getString(2131951895));
                mConditionSpinner.setEnabled(false);
                view.findViewById(R.id.card_pending_balance_detail).setVisibility(View.VISIBLE);
            } else if (NotificationHelper.isNotificationFour(mNotification)) {
                // For notification four, the condition and value fields are hidden, and
                // validateAndSubmit does not check the condition.
                mConditionSpinner.setVisibility(View.GONE);
                view.findViewById(R.id.conditionValueTil).setVisibility(View.GONE);

                CommonHelpers.setVisibilityPair(view, R.id.productDetailTextView,
                        View.GONE, R.id.card_pending_balance_detail, View.GONE);
            } else if (NotificationHelper.isAlertOneOrTwo(mNotification)) {
                mConditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        InteractionTracker.onItemSelectedEnter(view);
                        try {
                            // Choosing position 1 fills the value with "1" and hides the field;
                            // any other position shows it again.
                            if (i == 1) {
                                valueLayout.getEditText().setText("1");
                                valueLayout.setVisibility(View.GONE);
                            } else {
                                valueLayout.setVisibility(View.VISIBLE);
                            }
                            // Exit is reported on both the normal path and the throwing path
                            // before rethrowing, so every enter reported above gets a matching
                            // exit.
                            ClickTracker.exit(ClickTracker.EventType.ItemSelected);
                        } catch (Throwable e) {
                            ClickTracker.exit(ClickTracker.EventType.ItemSelected);
                            throw e;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
            // In card mode the email spinner and its layout are hidden; the alert goes to the
            // notification's own meansShipping, whose value is shown as the card number.
            CommonHelpers.setVisibilityPair(view, R.id.emailSpinner, View.GONE, R.id.emailSpinnerCardLayout, View.GONE);
            TextView cardNumberView = view.findViewById(R.id.card_number);
            cardNumberView.setVisibility(View.VISIBLE);
            TextView title = view.findViewById(R.id.notificationTitleTextView);
            title.setText(NotificationHelper.getNotificationTitle(mNotification, getContext()));
            TextView detail = view.findViewById(R.id.productDetailTextView);
            detail.setText(NotificationHelper.getProductDescription(mProductItem, getContext(), mNotification, false));
            // The pending-balance detail stays visible only for the id "3" case set up above.
            if (!isFourAlert) {
                view.findViewById(R.id.card_pending_balance_detail).setVisibility(View.GONE);
            }
            cardNumberView.setText(mNotification.meansShipping.value);
            // With no card number value, the number view is hidden and the main email layout is
            // shown instead.
            if (TextUtils.isEmpty(mNotification.meansShipping.value)) {
                cardNumberView.setVisibility(View.GONE);
                view.findViewById(R.id.main_email_layout).setVisibility(View.VISIBLE);
            }

        }


        // Set up the button
        Button submitButton = view.findViewById(R.id.modifyAlertButton);
        submitButton.setText(2131951900);
        // Clicks go through the static onSubmitClicked so that tracker enter and exit wrap the
        // validation.
        submitButton.setOnClickListener(v -> onSubmitClicked(this, valueLayout, v));
    }

    public static void onSubmitClicked(ModifyAlertFragment fragment, CustomTextInputLayout valueLayout, View view) {
        InteractionTracker.onClickEnter(view);
        try {
            // Exit is reported whether validation returns or throws, and the throwable is rethrown
            // unchanged.
            fragment.validateAndSubmit(valueLayout);
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
            throw e;
        }
    }

    /**
     * All three checks run before anything is decided, so each failing field shows its own error
     * in one pass rather than stopping at the first failure.
     */
    private void validateAndSubmit(CustomTextInputLayout valueLayout) {
        final MaterialSpinner conditionSpinner = mConditionSpinner;
        final MaterialSpinner emailSpinner = mEmailSpinner;

        boolean conditionValid = true;
        // Non-card alerts always check the condition; card alerts check it only when they are not
        // notification four and the spinner is enabled, which skips the id "3" case.
        if (!mNotificationCard || (!NotificationHelper.isNotificationFour(mNotification) && conditionSpinner.isEnabled())) {
            if (conditionSpinner.getSelectedItemPosition() == 0) {
                conditionSpinner.setError(getString(2131951869));
                conditionValid = false;
            } else {
                conditionSpinner.setError(null);
            }
        }

        boolean emailValid = true;
        if (!mNotificationCard) {
            // A new email must be non-empty and pass areValidEmails, and the re-entered copy must
            // be non-empty and equal to it; both errors can show at the same time.
            if (mNewEmailSwitch.isChecked()) {
                boolean newEmailNearlyValid = true;
                boolean newEmailAlreadyMatches = true;
                if (mEmailTil.getEditText() != null) {
                    if (validateNotEmpty(mEmailTil)) {
                        newEmailNearlyValid = AppUtils2.areValidEmails(mEmailTil.getEditText().getText().toString());
                        if (!newEmailNearlyValid) {
                            mEmailTil.setError(getString(2131956487));
                        }
                    } else {
                        newEmailNearlyValid = false;
                    }
                }
                if (validateNotEmpty(mEmailReenteredTil)) {
                    if (mEmailTil.getEditText() != null && mEmailReenteredTil.getEditText() != null) {
                        String email = CommonHelpers.getEditTextValue(mEmailTil);
                        newEmailAlreadyMatches = CommonHelpers.isEditTextEqual(mEmailReenteredTil, email);
                        if (!newEmailAlreadyMatches) {
                            mEmailReenteredTil.setError(getString(2131954699));
                        }
                    } else {
                        // If either EditText is missing, the match counts as passed.
                        newEmailAlreadyMatches = true;
                    }
                } else {
                    newEmailAlreadyMatches = false;
                }
                emailValid = newEmailNearlyValid && newEmailAlreadyMatches;
            } else {
                // With the switch off, spinner position 0 means no email was chosen and fails.
                if (emailSpinner.getSelectedItemPosition() == 0) {
                    emailSpinner.setError(getString(2131951892));
                    emailValid = false;
                } else {
                    emailSpinner.setError(null);
                }
            }
        }

        boolean valueValid = true;
        if (valueLayout.getEditText() != null) {
            // Empty text fails as mandatory. For alerts of type one or two at position 1, a number
            // of 1 or less fails as well, so "0.5" fails and "2" passes. A layout without an
            // EditText also fails.
            if (CommonHelpers.isLayoutTextEmpty(valueLayout)) {
                valueLayout.setError(getString(R.string.mandatory_field));
                valueValid = false;
            } else if (NotificationHelper.isAlertOneOrTwo(mNotification) &&
                    mConditionSpinner.getSelectedItemPosition() == 1 &&
                    CommonHelpers.getEditTextDouble(valueLayout) <= 1) {
                valueLayout.setError(getString(2131951930));
                valueValid = false;
            } else {
                valueLayout.setError(null);
            }
        } else {
            valueLayout.setError(getString(R.string.mandatory_field));
            valueValid = false;
        }

        if (conditionValid &&
                valueLayout.getEditText() != null &&
                valueValid &&
                emailValid) {
            MeansShipping shipping;
            // Card alerts reuse the notification's meansShipping; a new email builds a
            // MeansShipping with only its value set; otherwise position 2, for example, picks
            // mEmails.get(1).
            if (mNotificationCard) {
                shipping = mNotification.meansShipping;
            } else if (mNewEmailSwitch.isChecked() && mEmailTil.getEditText() != null) {
                shipping = new MeansShipping();
                shipping.value = CommonHelpers.getEditTextValue(mEmailTil);
            } else {
                shipping = mEmails.get(mEmailSpinner.getSelectedItemPosition() - 1);
            }
            // The listener receives the raw spinner position, the chosen shipping, the value text
            // and the switch state; in card mode the switch is null, so the flag is false.
            mListener.onModifyAlertConfirmed(
                    mConditionSpinner.getSelectedItemPosition(),
                    shipping,
                    CommonHelpers.getEditTextValue(valueLayout),
                    mNewEmailSwitch != null && mNewEmailSwitch.isChecked());
        }
    }

    public void onNewEmailToggled(View parent, CompoundButton buttonView, boolean isChecked) {
        // Ignore toggles repeated within one second and undo them
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            buttonView.setChecked(!isChecked);
            return;
        }
        // The stamp moves only on accepted toggles, so rejected ones do not extend the window.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (isChecked) {
            mEmailSpinner.setVisibility(View.GONE);
            parent.findViewById(R.id.newEmailLayout).setVisibility(View.VISIBLE);
        } else {
            // Turning the switch off clears both new-email fields, so text typed earlier does not
            // remain when the switch is turned on again.
            if (mEmailTil.getEditText() != null && mEmailReenteredTil.getEditText() != null) {
                CommonHelpers.clearEditTextInput(mEmailTil);
                CommonHelpers.clearEditTextInput(mEmailReenteredTil);
            }
            mEmailSpinner.setVisibility(View.VISIBLE);
            parent.findViewById(R.id.newEmailLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Returns false and sets the mandatory error only when the EditText exists and its text is
     * empty; a missing EditText counts as passing.
     */
    public final boolean validateNotEmpty(CustomTextInputLayout view) {
        if (view.getEditText() != null) {
            if (CommonHelpers.isLayoutTextEmpty(view)) {
                view.setError(getString(R.string.mandatory_field));
                return false;
            }
        }
        return true;
    }

    /**
     * Must be implemented by the host Activity; onAttach enforces this, and validateAndSubmit
     * calls it once all checks pass.
     */
    public interface ModifyAlertListener {
        void onModifyAlertConfirmed(
                int conditionSpinnerIndex,
                MeansShipping emailSpinnerName,
                String conditionValue,
                boolean hasNewEmail);
    }
}
