/*
 * Shows a list of MarkerFilter items as rows, each with a name and an on/off switch. Toggling a
 * switch writes the new state into that filter and then hands the whole list to the listener,
 * which is cast to MarkersFilterActivity. The adapter holds the caller's list object itself, so
 * these writes land in that list directly.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.geo.MarkerFilter;
import ar.bramevan.custom.geo.MarkersFilterActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class MarkerFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<MarkerFilter> mValues;
    public final MarkerFilterListener mListener;

    public MarkerFilterAdapter(ArrayList<MarkerFilter> items, MarkerFilterListener listener) {
        mValues = items;
        mListener = listener;
    }

    /**
     * mListener must be a MarkersFilterActivity or the cast throws ClassCastException. The
     * activity receives the same list object, with this filter already updated.
     */
    public void notifyDataChange(MarkerFilter filter, CompoundButton button, boolean active) {
        filter.active = active;
        ((MarkersFilterActivity) mListener).markerFilterList = mValues;
    }

    @NonNull
    public MarkerFilterViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.item_marker_filter, parent, false);
        return new MarkerFilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MarkerFilterViewHolder item = (MarkerFilterViewHolder) holder;
        final MarkerFilter marker = mValues.get(position);
        item.filter = marker;
        item.nameView.setText(marker.name);
        // The listener is cleared before setChecked, so restoring a recycled row's state does not
        // fire the old listener and flip another filter.
        item.activeSwitch.setOnCheckedChangeListener(null);
        item.activeSwitch.setChecked(marker.active);
        // Captures this row's filter, so a later toggle updates the item bound here rather than
        // whatever the holder showed before.
        item.activeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> notifyDataChange(marker, buttonView, isChecked));
        // Tags the row view with its filter, so code that holds only the view can get the item
        // back.
        item.itemView.setTag(marker);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return createViewHolder(parent);
    }

    public class MarkerFilterViewHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView nameView;
        public final SwitchCompat activeSwitch;
        public MarkerFilter filter;

        public MarkerFilterViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.filter_layer_type_name);
            activeSwitch = view.findViewById(R.id.filter_layer_switch);
        }
    }
}
