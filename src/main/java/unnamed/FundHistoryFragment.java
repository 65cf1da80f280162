/*
 * Shows a fund history search form with from and to date fields, a fund spinner and an operation
 * type spinner. It checks the dates and hands the query to the host activity. newInstance stores
 * the MutualFund in the arguments and onCreate reads it back. onAttach requires the host to
 * implement OnSearchRequestListener, and onDetach clears that reference. onCreateView fills
 * default dates and wires each date field so that clicks, long clicks and focus open a
 * DatePickerFragment, whose picked date setDateText writes back. The search button runs
 * validateAndSearch, which calls the listener only when every date check passes.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.RescueType;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class FundHistoryFragment extends Fragment {

    /**
     * Click handler of the search button.
     *
     * @param fragment The fragment owning the button.
     * @param view The clicked view.
     */
    public static void onSearchButtonClick(FundHistoryFragment fragment, View view) {
        // Each onClickEnter is paired with an exit in the finally block, so the exit runs even
        // when validateAndSearch throws, for example on an unparsable from date.
        ClickTracker.onClickEnter(view);
        try {
            fragment.validateAndSearch();
        } finally {
            ClickTracker2.exit(ClickTracker2.ClickEvent.Clicked);
        }
    }

    public CustomTextInputLayout dateFromTil;
    public EditText editTextDateFrom;
    public CustomTextInputLayout dateToTil;
    public EditText editTextDateTo;
    /**
     * Argument key shared by newInstance and onCreate; if the two differed, mMutualFund would stay
     * null.
     */
    public static final String MUTUAL_FUND = "funds";

    /**
     * Set only from the arguments in onCreate. validateAndSearch reads its operationId, so a
     * fragment built without newInstance fails when it searches.
     */
    public MutualFund mMutualFund;

    // Prevent multiple clicks on the date fields.
    public long mLastClickDateFromTime = 0;

    /**
     * Host activity, set in onAttach and set back to null in onDetach, so it is usable only while
     * the fragment is attached.
     */
    public OnSearchRequestListener mListener;

    /**
     * Fund spinner. It gets an adapter only when stored funds exist, and its selected item is cast
     * to Fund when searching.
     */
    public MaterialSpinner fci_name;
    /**
     * Operation type spinner filled with RescueType items; the search sends the selected item's
     * toString text.
     */
    public MaterialSpinner spinner_type_operation;


    public FundHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param mutualFund A mutual Fund.
     * @return A new instance of fragment FundHistoryFragment.
     */
    public static FundHistoryFragment newInstance(MutualFund mutualFund) {
        // Passing the fund through arguments lets the framework restore it when it recreates the
        // fragment with the empty constructor.
        FundHistoryFragment fragment = new FundHistoryFragment();
        Bundle args = new Bundle();
        args.putParcelable(MUTUAL_FUND, mutualFund);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement OnSearchRequestListener fails attachment with a
        // RuntimeException.
        if (context instanceof OnSearchRequestListener) {
            mListener = (OnSearchRequestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnGoToSearchRequestFilterInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor, which leaves
        // mMutualFund null.
        if (getArguments() != null) {
            mMutualFund = getArguments().getParcelable(MUTUAL_FUND);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fund_history, container, false);

        // Date from control.
        dateFromTil = view.findViewById(R.id.layoutEditTextDate);
        editTextDateFrom = view.findViewById(R.id.editTextDate);
        // The default range starts three months before the to field's addMonths(0) date, which
        // stays within the six-month span checked on search.
        Date dateFromStart = DateUtils.addMonths(-3);
        editTextDateFrom.setText(DateUtils.formatDisplayDate(dateFromStart));

        // Date to control.
        dateToTil = view.findViewById(R.id.layoutEditTextDateTo);
        editTextDateTo = view.findViewById(R.id.editTextDateTo);
        Date dateFromEnd = DateUtils.addMonths(0);
        editTextDateTo.setText(DateUtils.formatDisplayDate(dateFromEnd));


        // Listener for show and manage a date picker.
        if (dateFromTil.getEditText() != null) {
            // Calendar listener.
            DatePickerDialog.OnDateSetListener dateSetListener = (picker, year, monthOfYear, dayOfMonth) ->
                setDateText(editTextDateFrom, year, monthOfYear, dayOfMonth);

            // Set the click listener.
            dateFromTil.getEditText().setOnClickListener((v) -> onDateFromClick(this, dateSetListener, v));

            // Set the long click listener.
            dateFromTil.getEditText().setOnLongClickListener(v -> {
                // A long click opens the picker directly and skips the one-second throttle that
                // ordinary clicks go through.
                showDatePicker(dateFromTil.getEditText(), dateSetListener);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });

            // Show the date picker when the field gains focus.
            dateFromTil.getEditText().setOnFocusChangeListener((v, focused) -> {
                // Only gaining focus opens the picker; losing focus does nothing.
                if (focused) {
                    showDatePicker(dateFromTil.getEditText(), dateSetListener);
                }
            });
        }

        // Listener for show and manage a date picker.
        if (dateToTil.getEditText() != null) {
            // Calendar listener.
            DatePickerDialog.OnDateSetListener dateSetListener = (picker, year, monthOfYear, dayOfMonth) ->
                setDateText(editTextDateTo, year, monthOfYear, dayOfMonth);

            // Set the click listener.
            dateToTil.getEditText().setOnClickListener((v) -> onDateToClick(this, dateSetListener, v));

            // Set the long click listener.
            dateToTil.getEditText().setOnLongClickListener(v -> {
                // As with the from field, a long click skips the throttle and is consumed.
                showDatePicker(dateToTil.getEditText(), dateSetListener);
                return true;
            });

            // Show the date picker when the field gains focus.
            dateToTil.getEditText().setOnFocusChangeListener((v, focused) -> {
                if (focused) {
                    showDatePicker(dateToTil.getEditText(), dateSetListener);
                }
            });
        }

        // Load the spinner and local data.
        fci_name = view.findViewById(R.id.spinner_fci_name);
        spinner_type_operation = view.findViewById(R.id.spinner_type_operation);
        // getContext must be non-null here, and the host activity must be a MacroAppCompatActivity
        // or the cast throws ClassCastException.
        final ArrayAdapter<RescueType> itemsTypeOperation = new ArrayAdapter<>(Objects.requireNonNull(getContext()),
                android.R.layout.simple_dropdown_item_1line, FciFlows.loadRescueTypes((MacroAppCompatActivity) getActivity()));
        spinner_type_operation.setAdapter(itemsTypeOperation);

        // Raw list of stored funds. When it is empty, the spinner is left without an adapter.
        ArrayList majors = FciFlows.loadStoredFunds();
        if (majors.size() > 0) {
            final ArrayAdapter<Fund> itemsFciNames = new ArrayAdapter<>(Objects.requireNonNull(getContext()),
                    android.R.layout.simple_dropdown_item_1line, majors);
            fci_name.setAdapter(itemsFciNames);
        }

        // Initialize buttons.
        Button buttonSearch = view.findViewById(R.id.search_button);
        // Routed through onSearchButtonClick so the click tracking wraps the validation.
        buttonSearch.setOnClickListener(v -> onSearchButtonClick(this, v));

        return view;
    }

    /**
     * onDateFromClick callback.
     *
     * @param fragment The fragment owning the field.
     * @param dateSetListener The listener that receives the picked date.
     * @param view The clicked view.
     */
    public static void onDateFromClick(FundHistoryFragment fragment, DatePickerDialog.OnDateSetListener dateSetListener, View view) {
        ClickTracker.onClickEnter(view);
        try {
            // Prevent multiple clicks.
            if (SystemClock.elapsedRealtime() - fragment.mLastClickDateFromTime < 1000) {
                return;
            }

            // The time is stored before the picker opens, so a quick second tap is dropped while
            // the first dialog is still being shown.
            fragment.mLastClickDateFromTime = SystemClock.elapsedRealtime();

            fragment.showDatePicker(fragment.dateFromTil.getEditText(), dateSetListener);
        } finally {
            ClickTracker2.exit(ClickTracker2.ClickEvent.Clicked);
        }
    }

    /**
     * onDateToClick callback.
     *
     * @param fragment The fragment owning the field.
     * @param dateSetListener The listener that receives the picked date.
     * @param view The clicked view.
     */
    public static void onDateToClick(FundHistoryFragment fragment, DatePickerDialog.OnDateSetListener dateSetListener, View view) {
        ClickTracker.onClickEnter(view);
        try {
            // Prevent multiple clicks.
            if (SystemClock.elapsedRealtime() - fragment.mLastClickDateFromTime < 1000) {
                return;
            }

            fragment.mLastClickDateFromTime = SystemClock.elapsedRealtime();
            fragment.showDatePicker(fragment.dateToTil.getEditText(), dateSetListener);
        } finally {
            ClickTracker2.exit(ClickTracker2.ClickEvent.Clicked);
        }
    }

    /**
     * validate and search the transactions.
     */
    private void validateAndSearch() {
        boolean isDatesValidated = true;
        Date minimumDate;
        // Validate the date from.
        Date date = CommonHelpers.parseEditTextDate(editTextDateFrom);
        // The earliest allowed from date is 120 months, that is ten years, back.
        minimumDate = DateUtils.addMonths(-120);
        if (Objects.requireNonNull(date).before(minimumDate)) {
            dateFromTil.setError(getString(R.string._1207_profile__error_date_out_of_range));
            isDatesValidated = false;
        } else {
            // Clearing here removes an error message left by an earlier failed search.
            dateFromTil.setError(null);
        }

        // Validate the range dates.
        if (isDatesValidated) {
            Date dFrom = CommonHelpers.parseEditTextDate(editTextDateFrom);
            Date dTo = CommonHelpers.parseEditTextDate(editTextDateTo);
            Date dCurrent = Calendar.getInstance().getTime();
            // The to error is cleared first. The checks below then set at most one error, the
            // first that fails: the span, then a to date later than now, then a from date after
            // the to date.
            dateToTil.setError(null);
            // Compared as a double, so a span of exactly 6 passes and anything above it fails,
            // with the error shown on the from field.
            double diferencia = DateUtils.monthsBetween(dFrom, dTo);
            if (diferencia > 6) { // more than 6 months apart error
                dateFromTil.setError(getString(R.string._1207_profile__error_date3months_minimun));
                isDatesValidated = false;
            } else if (Objects.requireNonNull(dTo).after(dCurrent)) { // dTo after current error
                dateToTil.setError(getString(R.string._1207_profile__error_to_date));
                isDatesValidated = false;
            } else
               if (Objects.requireNonNull(dFrom).after(dTo)) { // dFrom after dTo error
                dateToTil.setError(getString(R.string._1207_profile__error_from_date));
                isDatesValidated = false;
            }
        }

        // validation complete, search transactions.
        if (isDatesValidated) {
            // Both dates are parsed again from the display text and reformatted for the service,
            // so the listener never receives the display format.
            String dFrom = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(editTextDateFrom.getText().toString()));
            String dTo = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(editTextDateTo.getText().toString()));
            String fundsSelected;
            String typesSelected;
            // A missing selection becomes an empty string rather than null. The fund cast requires
            // every adapter item to be a Fund.
            fundsSelected = fci_name.getSelectedItem() != null ? ((Fund) fci_name.getSelectedItem()).fundId : "";
            typesSelected = spinner_type_operation.getSelectedItem() != null ? spinner_type_operation.getSelectedItem().toString() : "";
            // Needs both mListener and mMutualFund to be non-null, which means an attached
            // fragment made through newInstance.
            mListener.onSearchRequested(fundsSelected, mMutualFund.operationId, typesSelected, dFrom, dTo);
        }
    }

    /**
     * set a date.
     */
    public final void setDateText(EditText editText, int year, int monthOfYear, int dayOfMonth) {
        String strYear = String.valueOf(year);
        final String strMonth;
        // monthOfYear is zero-based, as DatePickerDialog delivers it, so 0 to 8 become "01" to
        // "09" and 9 becomes "10".
        if (monthOfYear < 9) {
            strMonth = CommonHelpers.newBuilderWithString("0").append(monthOfYear + 1).toString();
        } else {
            strMonth = String.valueOf(monthOfYear + 1);
        }

        final String strDay;
        if (dayOfMonth < 10)
            strDay = CommonHelpers.concatStringInt("0", dayOfMonth);
        else
            strDay = String.valueOf(dayOfMonth);

        // Day 5 with monthOfYear 2 yields "05" and "03", which go into the format resource in day,
        // month, year order.
        editText.setText(getString(R.string._1231_beta_datepicker_date, strDay, strMonth, strYear));
    }

    /**
     * show a date picker.
     */
    public final void showDatePicker(EditText editText, DatePickerDialog.OnDateSetListener datePickerListener) {
        // Starts at the current time, which is kept when the field is empty or its text does not
        // parse.
        final Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(editText.getText())) {
            final Date parsedDate = CommonHelpers.parseEditTextDate(editText);

            if (parsedDate != null) {
                calendar.setTime(parsedDate);
            }
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches what the picker expects and what setDateText
        // later receives.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Shown through the activity's fragment manager under the tag "datePicker"; getActivity
        // must be non-null here.
        DatePickerFragment
            .newInstance(datePickerListener, year, month, day)
            .show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detach keeps the fragment from holding on to the
        // activity.
        mListener = null;
    }

    /**
     * Receives the fund id or an empty string, the fund's operationId, the type text or an empty
     * string, and the from and to dates in service format.
     */
    public interface OnSearchRequestListener {

        void onSearchRequested(String fundID, String contractID, String typeOfRescue, String fromDate, String toDate);

    }
}
