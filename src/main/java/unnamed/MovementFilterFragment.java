/*
 * Collects a movement filter from a form and passes it to the host. onAttach takes the host as
 * OnFilterListener, onCreate reads the movement types, and onCreateView fills the spinner and
 * wires up the date fields and the apply button. Date fields open the host's picker through
 * pickDate. The apply button checks that the date range does not run backwards, then copies every
 * field into a new MovementFilterData.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Filter of the account movements: credit and/or debit, a movement type from the
 * "movementTypeItems" argument (the first spinner entry means any type), a date range and an
 * amount range. Dates are picked through the host's date picker and shown in the display format.
 * The host implements OnFilterListener and runs the search.
 */
public class MovementFilterFragment extends Fragment {

    public interface OnFilterListener {
        void onFilterApplied(MovementFilterData filter);

        void showDatePicker(DatePickerDialog.OnDateSetListener listener, int year, int month, int day);
    }

    /**
     * Stays empty when the argument is missing, leaving only the prompt entry in the spinner.
     */
    public ArrayList<StringEntry> movementTypes = new ArrayList<>();
    public OnFilterListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be the attaching context itself; any other context makes onAttach throw,
        // so the fragment cannot run without it.
        if (context instanceof OnFilterListener) {
            mListener = (OnFilterListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFilterListener");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("movementTypeItems") != null) {
            // This cast is unchecked, so the argument has to have been stored as an ArrayList of
            // StringEntry.
            movementTypes = (ArrayList<StringEntry>) getArguments().getSerializable("movementTypeItems");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_movement_filter, container, false);
        CheckBox credit = root.findViewById(R.id.movement_filter_credit);
        CheckBox debit = root.findViewById(R.id.movement_filter_debit);
        MaterialSpinner typeSpinner = root.findViewById(R.id.movement_filter_type);
        EditText dateFrom = root.findViewById(R.id.movement_filter_date_from);
        EditText dateTo = root.findViewById(R.id.movement_filter_date_to);
        EditText amountFrom = root.findViewById(R.id.movement_filter_amount_from);
        EditText amountTo = root.findViewById(R.id.movement_filter_amount_to);

        ArrayList<String> typeNames = new ArrayList<>();
        // The prompt sits at position 0, so spinner position p maps to movementTypes index p - 1.
        typeNames.add(getString(R.string.movement_filter_type));
        for (StringEntry entry : movementTypes) {
            typeNames.add(entry.value);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, typeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);

        dateFrom.setOnClickListener(v -> pickDate(dateFrom));
        dateTo.setOnClickListener(v -> pickDate(dateTo));

        root.findViewById(R.id.movement_filter_apply).setOnClickListener(v -> {
            // When either parse gives null, the order check is skipped. The filter built below
            // carries the raw texts, not these dates.
            Date from = DateUtils.parseDisplayDate(dateFrom.getText().toString());
            Date to = DateUtils.parseDisplayDate(dateTo.getText().toString());
            // A range that ends before it starts is not sent.
            if (from != null && to != null && from.after(to)) {
                dateTo.setError(getString(R.string.filter_movements_invalid_date_rage));
                return;
            }
            // Clears any error left by an earlier rejected range before the filter is sent.
            dateTo.setError(null);
            MovementFilterData filter = new MovementFilterData();
            filter.isCredit = credit.isChecked();
            filter.isDebit = debit.isChecked();
            int position = typeSpinner.getSelectedItemPosition();
            // For example, with types [A, B], position 2 picks B at index 1, while position 0, the
            // prompt, gives null, meaning no type.
            filter.typeMovement = position > 0 ? movementTypes.get(position - 1) : null;
            filter.dateFrom = dateFrom.getText().toString();
            filter.dateTo = dateTo.getText().toString();
            // Amounts are passed on as typed, with no parsing or range check.
            filter.amountFrom = amountFrom.getText().toString();
            filter.amountTo = amountTo.getText().toString();
            mListener.onFilterApplied(filter);
        });
        return root;
    }

    /**
     * Opens the host's date picker on the field's date (today when empty) and writes the picked
     * date back in the display format.
     */
    public void pickDate(EditText field) {
        // Starts from today, and switches to the field's date only when the text is non-empty and
        // parses.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(field.getText())) {
            Date date = DateUtils.parseDisplayDate(field.getText().toString());
            if (date != null) {
                calendar.setTime(date);
            }
        }
        // Calendar months are zero-based at both ends, so the month the picker returns goes
        // straight into GregorianCalendar: month 0 is January.
        mListener.showDatePicker((view, year, month, day) -> field.setText(DateUtils.formatDisplayDate(new GregorianCalendar(year, month, day).getTime())),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the old host after detaching.
        mListener = null;
    }
}
