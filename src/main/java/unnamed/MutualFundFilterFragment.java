/*
 * Lets the user filter a mutual fund's transactions by date range, fund and operation type, then
 * hands the choice to the host activity. onAttach requires the host to implement OnFilterListener,
 * onCreate reads the fund that newInstance stored, and onCreateView fills the date fields with
 * defaults, wires each field to a date picker and fills both spinners. The save button runs
 * submitSearch, which marks errors on the date fields and calls onFilterApplied only when every
 * check passes.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

/**
 * The type Mutual fund filter trx fragment.
 */
public class MutualFundFilterFragment extends Fragment {

    /**
     * Arguments key that newInstance writes the fund under and onCreate reads it back from.
     */
    public static final String MUTUAL_FUND = "funds";

    /**
     * Set in onAttach and cleared in onDetach; submitSearch calls it with no null check, so a
     * search only works while the fragment is attached.
     */
    public OnFilterListener mListener;

    public CustomTextInputLayout dateFromTil;
    public CustomTextInputLayout dateToTil;
    public EditText editTextDateFrom;
    public EditText editTextDateTo;

    public MaterialSpinner fci_spinner_name;
    public MaterialSpinner fci_spinner_type_operation;

    public MutualFund mMutualFund;
    /**
     * elapsedRealtime of the last click that opened a picker. Both the from and the to handler
     * read and write it, so a click on either field within 1000 ms of an accepted click on the
     * other is ignored. Starting at 0 lets the first click through.
     */
    public long mLastClickDateFromTime = 0;

    /**
     * Creates a new instance for the given fund.
     *
     * @param fund the fund
     * @return the mutual fund filter trx fragment
     */
    public static MutualFundFilterFragment newInstance(MutualFund fund) {
        Bundle args = new Bundle();
        args.putParcelable(MUTUAL_FUND, fund);
        MutualFundFilterFragment fragment = new MutualFundFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
            // Failing at attach time exposes a host without the callback at once, not on the first
            // search.
            if (context instanceof OnFilterListener) {
                mListener = (OnFilterListener) context;
            } else {
                throw new RuntimeException(context.toString() + " must implement OnGoToSearchMovementFilterInteractionListener");
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mMutualFund stays null and submitSearch fails reading its operationId,
        // so build this fragment through newInstance.
        if (getArguments() != null) {
            mMutualFund = getArguments().getParcelable(MUTUAL_FUND);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        // Cargamos los componentes
        dateFromTil = view.findViewById(R.id.dateFromTil);
        editTextDateFrom = view.findViewById(R.id.editTextDateFrom);
        // The from field starts at DateUtils.addMonths(-3) and the to field at addMonths(0), so a
        // search made without opening the pickers still has a range to validate.
        Date defaultDateFrom = DateUtils.addMonths(-3);
        editTextDateFrom.setText(DateUtils.formatDisplayDate(defaultDateFrom));
        dateToTil = view.findViewById(R.id.dateToTil);
        editTextDateTo = view.findViewById(R.id.editTextDateTo);
        Date defaultDateTo = DateUtils.addMonths(0);
        editTextDateTo.setText(DateUtils.formatDisplayDate(defaultDateTo));

        // getEditText may be null, and then the field gets no picker. A click opens the picker
        // through the 1000 ms throttle, while a long click or gaining focus opens it directly;
        // returning true consumes the long click.
        if (dateFromTil.getEditText() != null) {
            // Each field gets its own listener, so the picked date goes back to the field whose
            // picker was opened.
            final DatePickerDialog.OnDateSetListener dateFromListener = (picker, year, month, day) -> updateDateField(editTextDateFrom, year, month, day);
            dateFromTil.getEditText().setOnClickListener(v -> onDateFromClicked(this, dateFromListener, v));
            dateFromTil.getEditText().setOnLongClickListener(v -> {
                showDatePicker(dateFromTil.getEditText(), dateFromListener);
                return true;
            });
            dateFromTil.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus) {
                    showDatePicker(dateFromTil.getEditText(), dateFromListener);
                }
            });
        }

        if (dateToTil.getEditText() != null) {
            final DatePickerDialog.OnDateSetListener dateToListener = (picker, year, month, day) -> updateDateField(editTextDateTo, year, month, day);
            dateToTil.getEditText().setOnClickListener(v -> onDateToClicked(this, dateToListener, v));
            dateToTil.getEditText().setOnLongClickListener(v -> {
                showDatePicker(dateToTil.getEditText(), dateToListener);
                return true;
            });
            dateToTil.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus) {
                    showDatePicker(dateToTil.getEditText(), dateToListener);
                }
            });
        }

        // The type-operation adapter below casts getActivity() to MacroAppCompatActivity and
        // requires a non-null context, so the host must be that activity type.
        fci_spinner_name = view.findViewById(R.id.fci_spinner_name);
        fci_spinner_type_operation = view.findViewById(R.id.fci_spinner_type_operation);

        // Fill type operation spinner
        ArrayAdapter<RescueType> typeOpeAdapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_dropdown_item_1line,
                FciFlows.loadRescueTypes(((MacroAppCompatActivity) getActivity())));
        fci_spinner_type_operation.setAdapter(typeOpeAdapter);

        // Fill Fund name spinner
        ArrayList<Fund> storedFunds = FciFlows.loadStoredFunds();
        // With no stored funds the name spinner gets no adapter, and submitSearch turns a null
        // selection into an empty fund id.
        if (storedFunds.size() > 0) {
            ArrayAdapter<Fund> fundsNameAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, storedFunds);
            fci_spinner_name.setAdapter(fundsNameAdapter);
        }

        Button okBtn = view.findViewById(R.id.saveFilter);
        okBtn.setOnClickListener(v -> onSearchClicked(this, v));

        return view;
    }

    /**
     * Writes the picked date into the edit text.
     *
     * @param editText the edit text
     * @param year     the year
     * @param month    the month
     * @param day      the day
     */
    public final void updateDateField(EditText editText, int year, int month, int day) {
        String month_st;
        String year_st = String.valueOf(year);
        // DatePicker months count from 0, so the picker's month 0 is written as month 1.
        month += 1;
        if (month <= 9)
            month_st = "0" + month;
        else
            month_st = String.valueOf(month);

        String day_st;
        // Month and day are zero-padded to two digits; for example month 0 and day 5 become "01"
        // and "05", while the year is used unpadded.
        if (day <= 9)
            day_st = "0" + day;
        else
            day_st = String.valueOf(day);

        // R.string.dateFormat receives day, month and year in that order.
        editText.setText(getString(R.string.dateFormat, day_st, month_st, year_st));
    }

    /**
     * Shows the date picker for the EditText passed as parameter
     *
     * @param editText           the EditText to fill with the selected date
     * @param dateChangeListener listener that is executed when selected value is changed
     */
    public final void showDatePicker(EditText editText, DatePickerDialog.OnDateSetListener dateChangeListener) {
        // Parse date from the editText text if it is not empty
        Calendar dateMap = Calendar.getInstance();
        // The picker opens on the date already in the field when it parses; an empty or
        // unparseable field leaves the calendar at the current date.
        if (!TextUtils.isEmpty(editText.getText())) {
            Date date = CommonHelpers.parseEditTextDate(editText);
            if(date != null) {
                dateMap.setTime(date);
            }
        }

        // Show datepicker dialog and handle changes
        DatePickerFragment.newInstance(
                dateChangeListener,
                dateMap.get(Calendar.YEAR),
                dateMap.get(Calendar.MONTH),
                dateMap.get(Calendar.DAY_OF_MONTH)
        ).show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "datePicker");
    }

    /**
     * Manage click on date from picker.
     *
     * @param fragment           the fragment
     * @param dateToFromListener listener for the picked date
     * @param view               the clicked view
     */
    public static void onDateFromClicked(MutualFundFilterFragment fragment, DatePickerDialog.OnDateSetListener dateToFromListener, View view) {
        // onClickEnter is paired with onExit on both the normal and the exception path, and the
        // exception is rethrown unchanged.
        ClickTracker.onClickEnter(view);
        try {
            // With an accepted click at elapsedRealtime 5000, a click at 5600 is ignored (600 <
            // 1000), and one at 6000 opens the picker and becomes the new reference.
            if ((SystemClock.elapsedRealtime() - fragment.mLastClickDateFromTime) >= 1000) {
                fragment.mLastClickDateFromTime = SystemClock.elapsedRealtime();
                // Show datepicker dialog and handle changes
                fragment.showDatePicker(fragment.dateFromTil.getEditText(), dateToFromListener);
            }
            ClickTracker.onExit(ClickTracker.ActionType.Clicked);
        } catch (Throwable e) {
            ClickTracker.onExit(ClickTracker.ActionType.Clicked);
            throw e;
        }
    }

    /**
     * Manage click on date to picker.
     *
     * @param fragment           the fragment
     * @param dateToFromListener listener for the picked date
     * @param view               the clicked view
     */
    public static void onDateToClicked(MutualFundFilterFragment fragment, DatePickerDialog.OnDateSetListener dateToFromListener, View view) {
        ClickTracker.onClickEnter(view);
        try {
            // Uses the same mLastClickDateFromTime as the from field, so both date fields share
            // one 1000 ms window.
            if ((SystemClock.elapsedRealtime() - fragment.mLastClickDateFromTime) >= 1000) {
                fragment.mLastClickDateFromTime = SystemClock.elapsedRealtime();
                // Show datepicker dialog and handle changes
                fragment.showDatePicker(fragment.dateToTil.getEditText(), dateToFromListener);
            }
            ClickTracker.onExit(ClickTracker.ActionType.Clicked);
        } catch (Throwable e) {
            ClickTracker.onExit(ClickTracker.ActionType.Clicked);
            throw e;
        }
    }

    /**
     * Sends filters to parent fragment.
     *
     * @param fragment the fragment
     * @param view     the clicked view
     */
    public static void onSearchClicked(MutualFundFilterFragment fragment, View view) {
        ClickTracker.onClickEnter(view);
        try {
            fragment.submitSearch();
            ClickTracker.onExit(ClickTracker.ActionType.Clicked);
        } catch (Throwable e) {
            ClickTracker.onExit(ClickTracker.ActionType.Clicked);
            throw e;
        }
    }

    private void submitSearch() {
        // Validate date period
        boolean cutOffOk = !DateUtils.isBeforeCutoff(DateUtils.parseDisplayDate(editTextDateFrom.getText().toString()));
        // A from date that DateUtils.isBeforeCutoff rejects shows date_limit and skips every later
        // check; a passing one clears any earlier error on that field.
        if (!cutOffOk) {
            dateFromTil.setError(getString(R.string.date_limit));
        } else {
            dateFromTil.setError(null);
        }

        if (cutOffOk) {
            Date dateFrom = CommonHelpers.parseEditTextDate(editTextDateFrom);
            // The checks below call requireNonNull on these parsed dates, so a field that does not
            // parse throws NullPointerException instead of showing an error.
            Date dateTo = CommonHelpers.parseEditTextDate(editTextDateTo);
            Date todaysDate = Calendar.getInstance().getTime();
            boolean datesOk = false;
            dateToTil.setError(null);
            // Only the first failing rule is reported, in this order: more than 6.0 months between
            // the dates marks the from field, a to date after now marks the to field, and a from
            // date after the to date marks the to field. A 7-month range that also ends in the
            // future shows only the range error.
            if (DateUtils.monthsBetween(dateFrom, dateTo) > 6.0) {
                dateFromTil.setError(getString(R.string.five_month_err));
            } else if (Objects.requireNonNull(dateTo).after(todaysDate)) {
                dateToTil.setError(getString(R.string.future_date_err));
            } else if (Objects.requireNonNull(dateFrom).after(dateTo)) {
                dateToTil.setError(getString(R.string.date_err));
            } else {
                datesOk = true;
            }
            if (datesOk) {
                // The dates are read again from the text and converted with
                // DateUtils.formatServiceDate, not taken from the parsed values above.
                String startDate = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(editTextDateFrom.getText().toString()));
                String endDate = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(editTextDateTo.getText().toString()));
                // A missing selection becomes an empty string. The operation type is the selected
                // item's toString, and the fund is the selected Fund's fundId.
                String fci_type_operation = fci_spinner_type_operation.getSelectedItem() != null? fci_spinner_type_operation.getSelectedItem().toString() : "";
                String fci_name = fci_spinner_name.getSelectedItem() != null? ((Fund) fci_spinner_name.getSelectedItem()).fundId : "";

                mListener.onFilterApplied(fci_name, mMutualFund.operationId, fci_type_operation, startDate, endDate);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the attach-time reference so the fragment no longer points at the activity it
        // left.
        mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides home_profile while this fragment is shown; the lookup returns null when the menu
        // has no such item.
        MenuItem item = menu.findItem(R.id.home_profile);
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * The interface On filter listener.
     */
    public interface OnFilterListener {
        /**
         * On filter applied.
         *
         * @param fundId        the selected fund id
         * @param operationId   the operation id of the fund
         * @param operationType the selected operation type
         * @param dateFrom      the date from
         * @param dateTo        the date to
         */
        void onFilterApplied(String fundId, String operationId, String operationType, String dateFrom, String dateTo);
    }
}
