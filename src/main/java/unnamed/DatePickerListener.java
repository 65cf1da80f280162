package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ar.bramevan.custom.widget.CustomTextInputLayout;

/**
 * Date picker of the movements date-range filter: the chosen day is shown in the field it was
 * opened for, in the same form as the starting date.
 */
public class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final MovementsDateRangeFragment fragment;
    public final CustomTextInputLayout field;

    public DatePickerListener(MovementsDateRangeFragment fragment, CustomTextInputLayout field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (field.getEditText() != null) {
            fragment.setHintDate(field.getEditText(), year, month, dayOfMonth);
        }
    }
}
