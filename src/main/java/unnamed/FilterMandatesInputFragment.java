/*
 * Shows a mandate filter form with full name, ID type and number, from and to dates, and a state.
 * On the refresh button it validates the entries and hands them to the hosting activity. The host
 * must implement OnFilterMandatesInteractionListener; onAttach stores it, and both date picking
 * and submission call through it. The state and ID-type lists arrive as parcelable argument lists,
 * read in onCreate before onViewCreated binds them to spinners. Date fields ask the host to show a
 * picker, whose callback writes the chosen date back through setFormattedDate.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activities that contain this fragment must implement the
 * {@link OnFilterMandatesInteractionListener} interface
 * to handle interaction events.
 */
public class FilterMandatesInputFragment extends Fragment {
    /**
     * These are argument keys. Callers must put parcelable lists under these keys for onCreate to
     * read them.
     */
    public static final String STATES_LIST = "statesList";
    public static final String ID_TYPE_LIST = "idTypeList";

    public OnFilterMandatesInteractionListener mListener;
    public CustomTextInputLayout mFullName;
    public MaterialSpinner mIdTypes;
    public CustomTextInputLayout mIdNumber;
    public CustomTextInputLayout mDateFrom;
    public CustomTextInputLayout mDateTo;
    public MaterialSpinner mStates;
    public ArrayList<StringEntry> mStatesList;
    public ArrayList<IdentificationType> mIdentificationTypeItems;
    /**
     * These hold the elapsed-realtime timestamp of the last accepted tap on each date field.
     * Starting at 0 lets the first tap through once the device has been up for a second.
     */
    public long mLastClickDateFromTime = 0;
    public long mLastClickDateToTime = 0;

    public FilterMandatesInputFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host lacks the listener, because later calls use
        // mListener without a null check.
        if (context instanceof OnFilterMandatesInteractionListener) {
            mListener = (OnFilterMandatesInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFilterMandatesInputFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are set only when arguments exist, and onViewCreated reads mStatesList, so
        // callers must pass STATES_LIST.
        if (getArguments() != null) {
            mStatesList = getArguments().getParcelableArrayList(STATES_LIST);
            mIdentificationTypeItems = getArguments().getParcelableArrayList(ID_TYPE_LIST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filter_mandates_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        //Initialize by reference
        mFullName = view.findViewById(R.id.textInputLayout_full_name);

        mIdTypes = view.findViewById(R.id.identificationTypeDropDown);
        // An adapter needs a Context, so without one the spinner gets no adapter.
        if (getContext() != null) {
            ArrayAdapter<IdentificationType> idAdapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_dropdown_item_1line, mIdentificationTypeItems);
            mIdTypes.setAdapter(idAdapter);
        }

        mIdNumber = view.findViewById(R.id.textInputLayout_id_number);

        mDateFrom = view.findViewById(R.id.textInputLayout_date_input_from);
        EditText mDateFromInput = view.findViewById(R.id.textInput_date_input_from);
        if (mDateFrom.getEditText() != null) {
            // Each date field gets its own set-listener bound to its own EditText, so the picker
            // result lands in the field that opened it.
            DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, pickedYear, monthOfYear, dayOfMonth) -> setFormattedDate(mDateFromInput, pickedYear, monthOfYear, dayOfMonth);

            // Three triggers open the picker: a tap, debounced in onDateFromClick; a long press,
            // which returns true so the event counts as consumed; and gaining focus.
            mDateFrom.getEditText().setOnClickListener(v -> onDateFromClick(dateSetListener, v));

            mDateFrom.getEditText().setOnLongClickListener(
                    longClickedView -> {
                        showDatePicker(mDateFrom.getEditText(), dateSetListener);
                        return true;
                    });

            mDateFrom.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    showDatePicker(mDateFrom.getEditText(), dateSetListener);
                }
            });
        }

        mDateTo = view.findViewById(R.id.textInputLayout_date_input_to);
        EditText mDateToInput = view.findViewById(R.id.textInput_date_input_to);
        if (mDateTo.getEditText() != null) {
            // Mirrors the from-date wiring for the to-date field, with its own debounce timestamp.
            DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, pickedYear, monthOfYear, dayOfMonth) -> setFormattedDate(mDateToInput, pickedYear, monthOfYear, dayOfMonth);

            mDateTo.getEditText().setOnClickListener(v -> onDateToClick(dateSetListener, v));

            mDateTo.getEditText().setOnLongClickListener(
                    longClickedView -> {
                        showDatePicker(mDateTo.getEditText(), dateSetListener);
                        return true;
                    });

            mDateTo.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    showDatePicker(mDateTo.getEditText(), dateSetListener);
                }
            });
        }

        mStates = view.findViewById(R.id.statusDropDown);

        //Add item for defaulting to "ALL"
        mStates.reset();

        if (mStatesList.isEmpty() || !"Todos".equals(mStatesList.get(mStatesList.size() - 1).value)) {
            StringEntry allEntry = new StringEntry();
            allEntry.value = "Todos";
            mStatesList.add(allEntry);
        }

        if(getContext() != null){
            ArrayAdapter<StringEntry> statusesAdapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_dropdown_item_1line, mStatesList);
            mStates.setAdapter(statusesAdapter);
        }

        //Set on click listener to refresh data
        Button submitButton = view.findViewById(R.id.refresh);
        submitButton.setOnClickListener(this::onSubmitClick);

        // The ID number accepts only ASCII letters and digits.
        mIdNumber.setValidCharsRegex("^[a-z0-9A-Z]+$");

        typesIdentificationNumber = view.findViewById(R.id.textInput_id_number);

        // Switches the keyboard for the ID number. "Pasaporte Extranjero" gets text input with the
        // visible-password variation so letters can be typed; every other type gets numeric-only
        // input.
        mIdTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView < ? > parent, View view, int pos, long
            id){
                    if ("Pasaporte Extranjero".equals(mIdTypes.getItemAtPosition(pos).toString())) {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
            }

            @Override
            public void onNothingSelected (AdapterView < ? > parent){
                //Doing nothing for now here
            }
        });

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnFilterMandatesInteractionListener {
        /**
         * Receives the filter values. identificationType and status may be null, and the text
         * values are read from the form fields.
         */
        void onFilterMandatesSubmit(IdentificationType identificationType,
                                    String identificationNumber,
                                    String fullName,
                                    StringEntry status, String dateFrom, String dateTo);

        /**
         * Asks the host to show a date picker preset to the given year, 0-based month and day, and
         * to report the choice through callback.
         */
        void showDatePickerDialog(DatePickerDialog.OnDateSetListener callback, int year, int month, int dayOfMonth);
    }

    /**
     * Runs every check so all errors show at once, setting or clearing each field's error so stale
     * messages disappear. The listener is called only when no check failed.
     */
    private void validateAndSubmit() {
        boolean hasError = false;

        //Validates length if ID contains any value
        EditText idNumber = mIdNumber.getEditText();
        // An empty ID is allowed, but a non-empty one shorter than 5 characters is an error;
        // "1234" fails and "12345" passes.
        if (idNumber != null && !CommonHelpers.isLayoutTextEmpty(mIdNumber) && mIdNumber.getEditText().getText().toString().length() < 5) {
            hasError = true;
            mIdNumber.setError(getString(R.string.filter_id_length_min));
        } else {
            mIdNumber.setError(null);
        }

        EditText dateFrom = mDateFrom.getEditText();
        if (dateFrom != null && !CommonHelpers.isLayoutTextEmpty(mDateFrom)) {
            Date dateToCompare = DateUtils.parseDisplayDate(mDateFrom.getEditText().getText().toString()
            );

            Date nowDate = Calendar.getInstance().getTime();
            // Rejects a from-date more than six months before now, as measured by
            // DateUtils.monthsBetween. A date that fails to parse is passed to monthsBetween as
            // null.
            double months = DateUtils.monthsBetween(dateToCompare, nowDate);
            if (months > 6) {
                hasError = true;
                mDateFrom.setError(getString(R.string.filter_older_date_than_six_months));
            } else {
                mDateFrom.setError(null);
            }
        } else {
            mDateFrom.setError(null);
        }

        EditText dateTo = mDateTo.getEditText();
        if (dateTo != null && !CommonHelpers.isLayoutTextEmpty(mDateTo)) {
            Date parsedDate = DateUtils.parseDisplayDate(mDateTo.getEditText().getText().toString());
            Date now = Calendar.getInstance().getTime();

            // First checks the to-date against now. Only when that passes and a from-date is
            // present is the pair compared: days are counted from the to-date to the from-date,
            // and zero or more is rejected, so equal dates fail too. A date that fails to parse
            // skips these comparisons.
            if (parsedDate != null && DateUtils.daysBetween(now, parsedDate) > 0) {
                hasError = true;
                mDateTo.setError(getString(R.string.filter_date_to_should_not_be_after));
            } else if (dateFrom != null && !CommonHelpers.isLayoutTextEmpty(mDateFrom)) {
                Date parsedDateFrom = DateUtils.parseDisplayDate(mDateFrom.getEditText().getText().toString());

                if (parsedDate != null && parsedDateFrom != null && DateUtils.daysBetween(parsedDate, parsedDateFrom) >= 0) {
                    hasError = true;
                    mDateTo.setError(getString(R.string.filter_date_to_should_not_be_higher));
                } else {
                    mDateTo.setError(null);
                }
            } else {
                mDateTo.setError(null);
            }
        } else {

            mDateTo.setError(null);
        }
        //Continue with search if don't have errors
        if (!(hasError)) {
            mListener.onFilterMandatesSubmit((IdentificationType) (mIdTypes.getSelectedItemPosition() != 0 ? mIdTypes.getSelectedItem() : null),
                    (mIdNumber.getEditText() != null) ? CommonHelpers.getEditTextValue(mIdNumber) : null,
                    (mFullName.getEditText() != null) ? CommonHelpers.getEditTextValue(mFullName) : "",
                    (StringEntry) (mStates.getSelectedItemPosition() != -1 ? mStates.getSelectedItem() : null),
                    (mDateFrom.getEditText() != null) ? CommonHelpers.getEditTextValue(mDateFrom) : "",
                    (mDateTo.getEditText() != null) ? CommonHelpers.getEditTextValue(mDateTo) : "");
        }

    }

    public final void setFormattedDate(EditText input, int year, int monthOfYear, int dayOfMonth) {
        String formattedYear = String.valueOf(year);
        // The picker's month is 0-based, so 1 is added before zero-padding. Month 8 and day 5
        // become "09" and "05", and the display_date resource sets the order as day, month, year.
        String formattedMonth = (monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
        String formattedDay = (dayOfMonth < 10) ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

        input.setText(getString(R.string.display_date, formattedDay, formattedMonth, formattedYear));
    }

    public final void showDatePicker(EditText input, DatePickerDialog.OnDateSetListener callback) {
        Calendar calendar = Calendar.getInstance();

        // Opens on today unless the field holds a date that CommonHelpers can parse; unparseable
        // text also falls back to today.
        if (!TextUtils.isEmpty(input.getText())) {
            Date parsedDate = CommonHelpers.parseEditTextDate(input);
            if (parsedDate != null) {
                calendar.setTime(parsedDate);
            }
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        mListener.showDatePickerDialog(callback, year, month, day);
    }

    protected void onSubmitClick(View v) {
        validateAndSubmit();
    }

    protected void onDateFromClick(DatePickerDialog.OnDateSetListener callback, View v) {
        // Ignores taps within 1000 ms of the last accepted one on this field, so a double tap
        // opens a single picker. The timestamp is updated only for accepted taps.
        if (SystemClock.elapsedRealtime() - mLastClickDateFromTime < 1000) {
            return;
        }
        mLastClickDateFromTime = SystemClock.elapsedRealtime();

        showDatePicker(mDateFrom.getEditText(), callback);
    }

    protected void onDateToClick(DatePickerDialog.OnDateSetListener callback, View v) {
        if (SystemClock.elapsedRealtime() - mLastClickDateToTime < 1000) {
            return;
        }
        mLastClickDateToTime = SystemClock.elapsedRealtime();

        showDatePicker(mDateTo.getEditText(), callback);
    }

    /**
     * The inner EditText of the ID number layout, kept so the type spinner can change its input
     * type.
     */
    public EditText typesIdentificationNumber;
}
