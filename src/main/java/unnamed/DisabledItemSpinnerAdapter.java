package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Only the first availableEcheck items are selectable. With availableEcheck 2, positions 0 and 1
 * are enabled and 2 onward are disabled, and 0 disables every item.
 */
public class DisabledItemSpinnerAdapter extends ArrayAdapter<String> {

    public final int availableEcheck;

    public DisabledItemSpinnerAdapter(Context context, List<String> items, int availableEcheck) {
        // Resource id 0 is acceptable because rows are inflated in getSpinnerView, not by the base
        // class.
        super(context, 0, items);
        this.availableEcheck = availableEcheck;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

    public final View getSpinnerView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        // Recycled rows arrive with their previous state, so the enabled flag is set on both
        // branches below.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_item,
                    parent, false);
        }

        // Obtiene el elemento actual
        String item = getItem(position);

        // Configura el TextView con el valor del elemento
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(item);

        // Configura la vista según el índice
        if (position >= availableEcheck) {
            // Si el índice es mayor o igual a availableEcheck, deshabilita la vista
            view.setEnabled(false);
            // The listener on a disabled row takes the tap, so only tracking runs.
            view.setOnClickListener(DisabledItemSpinnerAdapter::onDisabledItemClick);
        } else {
            // Si el índice es menor a availableEcheck, habilita la vista
            view.setEnabled(true);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }


    //region AUXILIARES

    public static void onDisabledItemClick(View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            // Los clics sobre elementos deshabilitados solo se registran
        } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }

    //endregion
}
