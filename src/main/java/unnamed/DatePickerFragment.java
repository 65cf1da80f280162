/*
 * Shows a DatePickerDialog whose listener, initial date and optional bounds come from static
 * fields set by one of the two factory methods. A factory method must run before the dialog is
 * created, because onCreateDialog reads those statics rather than fragment arguments. Each factory
 * call overwrites the values seen by every instance.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class DatePickerFragment extends DialogFragment {

    public static DatePickerDialog.OnDateSetListener mListener;
    public static int mYear;
    public static int mMonth;
    public static int mDay;
    public static long mMinDate;
    public static long mMaxDate;

    /**
     * Clears mMinDate and mMaxDate so that no earlier range applies.
     */
    public static DatePickerFragment newInstance(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        mListener = listener;
        mYear = year;
        mMonth = month;
        mDay = day;
        mMinDate = 0;
        mMaxDate = 0;
        return new DatePickerFragment();
    }

    /**
     * mindate and maxdate are milliseconds since the epoch, the unit that setMinDate and
     * setMaxDate take.
     */
    public static DatePickerFragment newInstanceWithRange(DatePickerDialog.OnDateSetListener listener,
                                                          int year, int month, int day, long mindate, long maxdate) {
        mListener = listener;
        mYear = year;
        mMonth = month;
        mDay = day;
        mMinDate = mindate;
        mMaxDate = maxdate;

        return new DatePickerFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The month follows DatePickerDialog's zero-based convention, where 0 is January.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), mListener, mYear, mMonth, mDay);
        // A bound of 0 means no limit, so a bound of exactly 0 is treated as unset. This check is
        // also what lets newInstance's zeroing drop a range left behind by an earlier
        // newInstanceWithRange.
        if (mMinDate != 0) datePickerDialog.getDatePicker().setMinDate(mMinDate);
        if (mMaxDate != 0) datePickerDialog.getDatePicker().setMaxDate(mMaxDate);
        return datePickerDialog;
    }
}
