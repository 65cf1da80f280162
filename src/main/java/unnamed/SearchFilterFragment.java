/*
 * Search filter form for reports. It has spinners for date type, identification type, role and
 * status, plus "from" and "to" date fields filled through a date picker. Selections and picked
 * dates are written into mSearchFilter, a ReportFilter created in each onCreateView. The
 * SearchViewModel comes from the owner fragment that the host supplies, and changes to its
 * searchByNumber value are copied into the filter. The host must implement SearchFilterListener,
 * and the string lists come from the fragment arguments.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SearchFilterFragment extends Fragment {

    /**
     * These are argument keys read in onCreate. The list under ROL_TYPE feeds the identification
     * type spinner, and the role spinner uses the rol_type array resource.
     */
    public static final String SEARCH_TYPE = "searchType";
    public static final String ROL_TYPE = "rolType";
    public static final String STATUS_TYPE = "statusType";
    public static final String DATE_TYPE = "dateType";
    public SearchFormBinding mBinding;
    public SearchFilterListener mListener;
    public String mSearchType;
    public ArrayList<String> mRolTypes;
    public ArrayList<String> mStatusTypes;
    public ArrayList<String> mDateType;

    /**
     * A new filter is built in each onCreateView, so selections do not survive re-creation of the
     * view.
     */
    public ReportFilter mSearchFilter;

    public SearchViewModel mViewModel;

    public long mLastClickDateFromTime = 0;
    public long mLastClickDateToTime = 0;

    @SuppressWarnings("TypeMayBeWeakened")
    public void onDateFromSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        updateDateField("dateFrom", year, month, dayOfMonth);
    }

    @SuppressWarnings("TypeMayBeWeakened")
    public void onDateToSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        updateDateField("dateTo", year, month, dayOfMonth);
    }

    //region Actions
    public void onStatusSelected(final AdapterView<?> parent, final int position) {

        // -1 is AdapterView.INVALID_POSITION, meaning no selection, and it leaves the filter
        // unchanged.
        if (position != -1) {
            final String statusSelected = (String) parent.getAdapter().getItem(position);
            mSearchFilter.status = statusSelected;
        }
    }

    public void onDateTypeSelected(final int position) {

        if (position != -1) {
            // Reads the spinner's current item rather than the item at position. It matches
            // DateType.desc ignoring case and stores null when nothing matches.
            final String dateTypeSelected = (String) mBinding.dateTypeSpinner.getSelectedItem();
            ReportFilter.DateType selectedDateType = null;
            for (final ReportFilter.DateType dateType : ReportFilter.DateType.values()) {
                if (dateType.desc.equalsIgnoreCase(dateTypeSelected)) {
                    selectedDateType = dateType;
                    break;
                }
            }
            mSearchFilter.dateType = selectedDateType;
            mBinding.dateTypeSpinner.setError(null);
        }
    }

    public void onIdentificationTypeSelected(final AdapterView<?> parent, final int position) {
        if (position != -1) {
            final String identificationTypeSelected = (String) parent.getAdapter().getItem(position);
            mSearchFilter.identificationType = identificationTypeSelected;
        }
    }

    public void onRolSelected(final AdapterView<?> parent, final int position) {

        if (position != -1) {
            final String rolSelected = (String) parent.getAdapter().getItem(position);
            mSearchFilter.rol = rolSelected;
        }
    }

    /**
     * The month is zero-based, as from DatePicker, so 1 is added and single digits are
     * zero-padded. Examples: month 8 gives "09", month 9 gives "10", and day 5 gives "05".
     */
    public final void updateDateField(final String dateField, final int year, final int month, final int dayOfMonth) {

        final String year2Digit = String.valueOf(year);
        final String month2Digit = (month < 9) ?
                CommonHelpers.newBuilderWithString("0").append(month + 1).toString() :
                String.valueOf(month + 1);
        final String date2Digit = (dayOfMonth < 10) ? CommonHelpers.concatStringInt("0", dayOfMonth) :
                String.valueOf(dayOfMonth);

        // The values are passed to the string resource in day, month, year order.
        final String dateStr = getString(R.string.date_format_2d_slash_2m_slash_4y, date2Digit,
                month2Digit, year2Digit);

        if (dateField.equals("dateFrom")) {
            mSearchFilter.dateFrom = dateStr;
            mBinding.dateFrom.setText(dateStr);
            mBinding.dateFrom.setError(null);
        } else {
            mSearchFilter.dateTo = dateStr;
            mBinding.dateTo.setText(dateStr);
            mBinding.dateTo.setError(null);
        }
    }

    public final void showDatePicker(final EditText editDate, final DatePickerDialog.OnDateSetListener dateSetListener) {

        // The picker opens on the date parsed from the field, or on today when the field is empty
        // or does not parse.
        final Calendar c = Calendar.getInstance();

        if (!TextUtils.isEmpty(editDate.getText())) {

            final Date date = CommonHelpers.parseEditTextDate(editDate);
            if (date != null) {
                c.setTime(date);
            }
        }

        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);

        //Configuración de rango
        c.add(Calendar.YEAR, -1);
        final Long minDateSeconds = c.getTimeInMillis();
        c.add(Calendar.YEAR, 2);
        final Long maxDateSeconds = c.getTimeInMillis();

        final DatePickerFragment dialog = DatePickerFragment.newInstanceWithRange(dateSetListener, year, month, day, minDateSeconds, maxDateSeconds);
        // The dialog is shown through the activity's support fragment manager with the tag
        // "datePicker".
        dialog.show(requireActivity().getSupportFragmentManager(), "datePicker");
    }

    // endregion

    // region Lifecycle methods
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time.
        if (context instanceof SearchFilterListener) {
            mListener = (SearchFilterListener) context;
        } else {
            throw new AppRuntimeException3(CommonHelpers.appendContextAndString(
                    context, new StringBuilder(), " must implement OnSearchCheckFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreateView turns mRolTypes and mStatusTypes into arrays, so the arguments must
            // contain both lists.
            mSearchType = getArguments().getString(SEARCH_TYPE);
            mRolTypes = getArguments().getStringArrayList(ROL_TYPE);
            mStatusTypes = getArguments().getStringArrayList(STATUS_TYPE);
            mDateType = getArguments().getStringArrayList(DATE_TYPE);
        }
    }

    /**
     * Inflates the layout and also sets up the the views
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.search_check_fragment, container, false);

        // Starts with searchByNumber true, matching setSearchByNumber(true) on the view model
        // below.
        mSearchFilter = new ReportFilter();
        mSearchFilter.searchByNumber = true;

        final FragmentActivity activity = getActivity();
        // The view model and three of the adapters are set only when an activity is present. The
        // status adapter and the model binding below run in every case.
        if (activity != null) {
            // Scoping the view model to the host-provided owner shares its state with anything
            // else that uses the same owner.
            mViewModel = ViewModelProviders.of(mListener.getViewModelOwner()).get(SearchViewModel.class);
            final String[] dateTypeArray = getResources().getStringArray(R.array.date_type);
            final ArrayAdapter<String> dateTypeArrayAdapter =
                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, dateTypeArray);
            dateTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mBinding.setDateTypeAdapter(dateTypeArrayAdapter);

            mBinding.setRolTypeItem(mSearchFilter);
            final String[] dniTypeArray = mRolTypes.toArray(new String[0]);
            final ArrayAdapter<String> identificationTypeArrayAdapter =
                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, dniTypeArray);
            identificationTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mBinding.setIdentificationTypeAdapter(identificationTypeArrayAdapter);

            final String[] rolTypeArray = getResources().getStringArray(R.array.rol_type);
            final ArrayAdapter<String> rolTypeArrayAdapter =
                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, rolTypeArray);
            rolTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mBinding.setRolTypeAdapter(rolTypeArrayAdapter);
        }

        final String[] statusTypeArray = mStatusTypes.toArray(new String[0]);
        final ArrayAdapter<String> statusTypeArrayAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, statusTypeArray);
        statusTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.setCheckStatusAdapter(statusTypeArrayAdapter);

        mBinding.setModel(mViewModel);
        mViewModel.setSearchByNumber(true);
        // Observes with this fragment as lifecycle owner. Each change is copied into the filter
        // and the model is bound again.
        mViewModel.searchByNumber.observe(this, mByNumberObserver);
        // The binding receives this fragment itself as its checkStatusItem variable.
        mBinding.setCheckStatusItem(this);

        return mBinding.getRoot();
    }

    public interface SearchFilterListener {
        void onSearchCleared();

        Fragment getViewModelOwner();
    }

    /**
     * A field initializer, so it exists from construction, before onCreateView registers it.
     */
    public Observer<Boolean> mByNumberObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(final Boolean byNumber) {
            mSearchFilter.searchByNumber = byNumber;
            mBinding.setModel(mViewModel);
        }
    };
}
