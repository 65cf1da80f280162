/*
 * Shows the advance salary request form, or the unentitled layout, and hands a validated request
 * to the hosting activity. onCreateView reads the offline flag and the not-found flag from
 * configuration and picks the layout. loadContent binds the form views, the date picker, the terms
 * checkbox and an asynchronous request for the terms link, but only when the form layout was
 * inflated. Both submit buttons run validateAmount and then validateDate, and when both pass they
 * call the listener with the amount, the date text, a mode string and the acceptance flag. The
 * continue button is enabled only while the terms checkbox is checked, and a second tap on the
 * date field or checkbox within one second is ignored.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * This Fragment allows the user to apply for the
 * advance salary service.
 */

public class AdvanceSalaryFragment extends ContentStateFragment {
    /**
     * Host activity, set in onAttach and cleared in onDetach. The click handlers call it without a
     * null check, so they rely on the fragment being attached.
     */
    public AdvanceSalaryListener mListener;
    public CustomTextInputLayout amount;
    public CustomTextInputLayout dateFromTil;
    public EditText editTextDateFrom;
    /**
     * Configuration string. The form is shown only for "0"; "-1" also gets the help text on the
     * unentitled layout.
     */
    public String mOffline;
    public String mAdvanceSalaryNotFound;
    /**
     * Maximum number of days ahead a date may be chosen, kept as a string. It is set only when the
     * form is shown and is parsed with Integer.parseInt in showDatePicker and validateDate.
     */
    public String mLimitDaysQuantity;
    public CustomFontButton continueBtn = null;
    public CheckBox cbAceptTermsConditions = null;
    /**
     * Times from SystemClock.elapsedRealtime, used for the one-second debounce on the date field
     * and on the terms checkbox respectively.
     */
    public long mLastClickDateFromTime = 0L;
    public long mLastClickTime = 0L;

    // ==============================================================================================
    // Public Interface:
    // ==============================================================================================

    public interface AdvanceSalaryListener {
        void onAdvanceSalaryRequested(String amount, String date, String mode, boolean isAccepted, MacroAppCompatActivity.Action2 errorListener);
    }

    // ==============================================================================================
    // Fragment Lifecycle:
    // ==============================================================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; attaching to any other context fails at once.
        if (context instanceof AdvanceSalaryListener) {
            mListener = (AdvanceSalaryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement onNewAdvanceSalaryInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker2.Companion.trackViewItem(requireContext(), "Solicitud_AdelantoSueldo_1");

        ConfigManager3 config = ConfigManager3.getInstance();
        // Looks up the not-found flag through an entry with a default. Only the exact string
        // "true" counts as set.
        mAdvanceSalaryNotFound = (String) config.getValue(config.getEntry("wf.advanceSalaryNotFound", "RF-06-18"));

        mOffline = (String) JsonUtils.getValue("wf.offlineProcess", ConfigManager3.getInstance().context);

        // A null or any other offline value, or a not-found flag of "true", falls through to the
        // unentitled layout.
        if ("0".equals(mOffline) && !"true".equals(mAdvanceSalaryNotFound))  {
            mLimitDaysQuantity = (String) JsonUtils.getValue("wf.limitDaysQuantity", ConfigManager3.getInstance().context);
            // Example: an empty or null configured value gives a 45-day window.
            mLimitDaysQuantity = TextUtils.isEmpty(mLimitDaysQuantity) ? "45" : mLimitDaysQuantity;
            return inflater.inflate(R.layout.fragment_advanced_salary, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_unentitled, container, false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Keeps the continue button in step with the checkbox after a resume. Before loadContent
        // binds the views, this does nothing.
        updateContinueButtonState();
    }

    @Override
    public void onViewCreated(@NonNull final View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Mirrors the unentitled branch of onCreateView, but only for "-1" or not-found "true".
        // Any other offline value that is not "0" shows the unentitled layout with its default
        // text.
        if ("-1".equals(mOffline) || "true".equals(mAdvanceSalaryNotFound)) {
            CustomFontTextView textView = v.findViewById(R.id.btn_participar);
            textView.setText(R.string.call_for_more_help);
        }
    }

    @Override
    public void loadContent() {
        final View v = getView();

        // Form views are bound only when the request form was inflated. Otherwise they stay null,
        // which updateContinueButtonState tolerates.
        if (v == null || !"0".equals(mOffline) || "true".equals(mAdvanceSalaryNotFound)) return;

        amount = v.findViewById(R.id.advance_salary_amount_to_request);
        // Assign the formatted text to advanced_salary_simulator_text_simulator

        CustomFontTextView simulatorTxt = v.findViewById(R.id.advanced_salary_simulator_text_simulator);
        // A missing upper limit shows "0" in the simulator paragraph instead of an empty value.
        String loanToLoPrincipalAmount = LoanNavigation.getConfigValue("wf.loanTo.loPrincipalAmount");
        if(TextUtils.isEmpty(loanToLoPrincipalAmount))
            simulatorTxt.setText(getString(R.string.wf_user_advance_salary_simulator_amount_paragraph, "0"));
        else
            simulatorTxt.setText(getString(R.string.wf_user_advance_salary_simulator_amount_paragraph, loanToLoPrincipalAmount));

        dateFromTil = v.findViewById(R.id.advance_salary_date);
        editTextDateFrom = v.findViewById(R.id.advanced_salary_date_from);

        // The date listeners are attached only when the input layout has an EditText. Without one,
        // the picker cannot be opened and validateDate reports an empty field.
        if (dateFromTil.getEditText() != null) {
            // Each picked date is formatted into editTextDateFrom, which validateDate and the
            // submit handlers read back.
            final DatePickerDialog.OnDateSetListener dateSetListener = (pickerView, year, month, dayOfMonth) -> setDateText(editTextDateFrom, year, month, dayOfMonth);

            // A tap goes through the debounced onDateFieldClick. A long press opens the picker
            // directly and returns true to consume the event.
            dateFromTil.getEditText().setOnClickListener(view -> onDateFieldClick(AdvanceSalaryFragment.this, dateSetListener, view));

            dateFromTil.getEditText().setOnLongClickListener(view -> {
                showDatePicker(dateSetListener);
                return true;
            });

            // Focus on the layout also opens the picker, so the picker can appear without a tap.
            dateFromTil.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    showDatePicker(dateSetListener);
                }
            });
        }

        Button too_much_amount_btn = v.findViewById(R.id.advance_salary_control_too_much_btn);
        // This button submits with mode "s" and passes the real checkbox state, unlike the
        // continue button.
        too_much_amount_btn.setOnClickListener(view -> onSubmitClick(AdvanceSalaryFragment.this, view));

        continueBtn = v.findViewById(R.id.advance_salary_btn_acepttyc);
        continueBtn.enableProtection(false);
        // Starts disabled; the checkbox listener and updateContinueButtonState enable it only
        // while the terms are accepted.
        continueBtn.setEnabled(false);
        continueBtn.setOnClickListener(view -> onContinueClick(AdvanceSalaryFragment.this, view));

        // The terms and conditions text is bound to the link returned by the service.
        CustomFontTextView textTyC = v.findViewById(R.id.text_btn_tyc);
        // The binder holds the terms text view and the callback holds the binder, so the link is
        // applied when the asynchronous response arrives, after the form is already on screen.
        TermsClickBinder clickBinder = new TermsClickBinder(this, textTyC);

        //we call the service, append the callback
        String serviceCode = "LoanSalaryAdvanceLinkTyC";
        MassiveSelectEnumByNameService service = new MassiveSelectEnumByNameService(
                "MB", "ar", serviceCode, "es", "");
        TermsResultCallback callback = new TermsResultCallback(clickBinder);
        ApiRequest message = service.buildMessage("node2z@net.technisys.RF.06.18@PR.58@DB-MB-BI");
        // loadContent returns without waiting for this response.
        BSRequestManager.sendRequestAsync(message, callback);

        cbAceptTermsConditions = v.findViewById(R.id.advance_salary_checkbox_acepttyc);
        cbAceptTermsConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A change less than a second after the last accepted one is undone by restoring the
            // opposite state. mLastClickTime is not updated for it, so the window still counts
            // from the last accepted change.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                buttonView.setChecked(!isChecked);
                return;
            }
            if(isChecked){
                // Only checking the box is tracked for analytics, not unchecking it.
                AnalyticsTracker2.Companion.trackEvent(requireActivity(), "Solicitud_TyC_ADEL");
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            continueBtn.setEnabled(isChecked);
        });
    }

    public final String getAmountText() {
        // Starts as "0" and is replaced by the field's value only when the layout has an EditText.
        String amountText = "0";
        if (amount.getEditText() != null) {
            amountText = CommonHelpers.getEditTextValue(amount);
        }

        return amountText;
    }
    public final void updateContinueButtonState() {
        // Both views are null until loadContent binds the form, and they stay null on the
        // unentitled layout, so this call does nothing there.
        if(continueBtn != null && cbAceptTermsConditions != null){
            continueBtn.setEnabled(cbAceptTermsConditions.isChecked());
        }
    }

    // ==============================================================================================
    // Other Methods:
    // ==============================================================================================

    /*
    * This method sets EditText value
    */
    public final void setDateText(EditText editText, int year, int month, int day) {
        String mYearActual = String.valueOf(year);
        // Calendar months are zero-based, so the displayed month is month + 1.
        String mMonthActual = String.valueOf(month + 1);
        String mDayActual = String.valueOf(day);

        // Pads to two digits. Day 5 becomes "05". Because month < 9 tests the zero-based value,
        // month 8 (September) becomes "09" and month 9 becomes "10".
        if (day < 10) {
            mDayActual = CommonHelpers.concatStringInt("0", day);
        }
        if (month < 9) {
            mMonthActual = CommonHelpers.newBuilderWithString("0").append(month + 1).toString();
        }

        editText.setText(getString(R.string.date_dd_mm_yyyy, mDayActual, mMonthActual, mYearActual));
    }

    /*
     * This method shows the datepicker date dialog
     */
    public final void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener) {
        int year, month, day;
        // Get current date by calendar
        final Calendar calendar = Calendar.getInstance();

        // The picker opens on the date already entered when that text parses, otherwise on the
        // calendar's current date.
        if (dateFromTil.getEditText() != null) {
            if (!CommonHelpers.isLayoutTextEmpty(dateFromTil)) {
                Date currentDate = DateUtils.parseDisplayDate(dateFromTil.getEditText().getText().toString());

                if (currentDate != null) {
                    calendar.setTime(currentDate);
                }
            }
        }

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The lower bound uses an offset of 1 day and the upper bound uses the configured limit.
        // Both are passed to the picker as millisecond times.
        Date minDate= DateUtils.addDays(1);
        Date maxDate = DateUtils.addDays(Integer.parseInt(mLimitDaysQuantity));

        DatePickerFragment pickDateFrag = DatePickerFragment.newInstanceWithRange(dateSetListener, year, month, day, minDate.getTime(), maxDate.getTime());
        pickDateFrag.show(requireActivity().getSupportFragmentManager(), "datePicker");
    }

    /**
     * Validates that the entered amount is correct (within the minimum and maximum)
     *
     * @return True if the amount entered is within the established values
     */
    public final boolean validateAmount() {

        // An empty field, or a layout without an EditText, is an error. When either configured
        // bound is empty, any non-empty amount passes.
        if (amount.getEditText() != null && !CommonHelpers.isLayoutTextEmpty(amount)) {
            double enteredAmount = CommonHelpers.getEditTextDouble(amount);

            String minAmount = (String) JsonUtils.getValue("wf.loanFrom.loPrincipalAmount", ConfigManager3.getInstance().context);
            String maxAmount = (String) JsonUtils.getValue("wf.loanTo.loPrincipalAmount", ConfigManager3.getInstance().context);
            if (!TextUtils.isEmpty(minAmount) && !TextUtils.isEmpty(maxAmount)) {
                // Both range errors show the same message with both formatted limits, so the user
                // sees the full allowed range.
                String minLabel = getString(R.string.currency_symbol_with_amount, MoneyFormat.formatAmount(Double.parseDouble(minAmount)));
                String maxLabel = getString(R.string.currency_symbol_with_amount, MoneyFormat.formatAmount(Double.parseDouble(maxAmount)));
                // The bounds are inclusive: an amount equal to the minimum or the maximum passes.
                if (enteredAmount > Double.parseDouble(maxAmount)) {
                    amount.setError(getString(R.string.wf_advance_salary_invalid_amount, minLabel, maxLabel));
                    return false;
                }
                if (enteredAmount < Double.parseDouble(minAmount)) {
                    amount.setError(getString(R.string.wf_advance_salary_invalid_amount, minLabel, maxLabel));
                    return false;
                }
            }

            // Clears any earlier error once the amount passes.
            amount.setError(null);
            return true;
        } else {
            amount.setError(getString(R.string.empty_field));
            return false;
        }
    }

    /**
     * Validates the entered date against today and the allowed number of days.
     */
    public final boolean validateDate() {
        if (dateFromTil.getEditText() != null && !CommonHelpers.isLayoutTextEmpty(dateFromTil)) {
            Date enteredDate = CommonHelpers.parseEditTextDate(editTextDateFrom);

            // When the entered text does not parse to a date, both range checks are skipped and
            // the date is accepted.
            if (enteredDate != null) {
                double diff = DateUtils.daysBetween(Calendar.getInstance().getTime(), enteredDate);

                if (diff < 0) {
                    dateFromTil.setError(getString(R.string.invalid_date));
                    return false;
                }

                // Parses the limit again here, so validation uses the same day count as the
                // picker's upper bound.
                diff = DateUtils.daysBetween(DateUtils.addDays(Integer.parseInt(mLimitDaysQuantity)), enteredDate);

                if (diff > 0) {
                    dateFromTil.setError(getString(R.string.wf_too_many_days, mLimitDaysQuantity));
                    return false;
                }
            }

            dateFromTil.setError(null);
            return true;
        } else {
            dateFromTil.setError(getString(R.string.empty_field));
            return false;
        }
    }

    /**
     * Validation short-circuits: validateDate runs, and shows its error, only when the amount is
     * valid. ClickTracker is notified in finally, even when validation or the listener throws.
     */
    static public void onSubmitClick(AdvanceSalaryFragment fragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            if (fragment.validateAmount() && fragment.validateDate()) {
                // The error callback given to the host brings the continue button back in step
                // with the checkbox.
                fragment.mListener.onAdvanceSalaryRequested(fragment.getAmountText(), fragment.editTextDateFrom.getText().toString(), "s", fragment.cbAceptTermsConditions != null && fragment.cbAceptTermsConditions.isChecked(),
                        () -> fragment.updateContinueButtonState());
            }
        } finally {
            ClickTracker.trackClick(ClickTracker.ClickEvent.Clicked);
        }
    }


    static public void onContinueClick(AdvanceSalaryFragment fragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            if (fragment.validateAmount() && fragment.validateDate()) {
                // Sends acceptance as true without reading the checkbox, since this button is
                // enabled only while the box is checked.
                fragment.mListener.onAdvanceSalaryRequested(fragment.getAmountText(), fragment.editTextDateFrom.getText().toString(), "c", true,
                        () -> fragment.updateContinueButtonState());
            }
        } finally {
            ClickTracker.trackClick(ClickTracker.ClickEvent.Clicked);
        }
    }

    static public void onDateFieldClick(AdvanceSalaryFragment fragment, DatePickerDialog.OnDateSetListener dateSetListener, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            // A tap within one second of the last accepted tap is dropped, and the finally block
            // still records the click.
            if (SystemClock.elapsedRealtime() - fragment.mLastClickDateFromTime < 1000){
                return;
            }

            fragment.mLastClickDateFromTime = SystemClock.elapsedRealtime();

            fragment.showDatePicker(dateSetListener);
        } finally {
            ClickTracker.trackClick(ClickTracker.ClickEvent.Clicked);
        }
    }

}
