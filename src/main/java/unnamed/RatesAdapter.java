/*
 * Lists rate ranges, one row per key of the given map, and each row holds a nested list of that
 * range's rates. The constructor copies the map's keys into a list so that positions map to keys.
 * Binding looks up the key's rates and gives the nested RecyclerView a new layout manager and a
 * new adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RatesAdapter extends RecyclerView.Adapter {
    public final List<String> mValues;
    public Map<String, List<RateInfo>> mRatesByRange;

    public RatesAdapter(final Map<String, List<RateInfo>> values) {
        // Row order follows the map's key iteration order. Keys added to the map later are not
        // shown, because only this copy is counted.
        final Set<String> keys = values.keySet();
        final ArrayList<String> listTemp = new ArrayList<>();
        listTemp.addAll(keys);
        mValues = listTemp;
        mRatesByRange = values;
    }

    @NonNull
    public RateViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new RateViewHolder(CommonHelpers.inflateLayout(parent, 2131558773, parent, false));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RateViewHolder listHolder = (RateViewHolder) holder;
        listHolder.rangeTitle.setText(mValues.get(position));

        Context context = listHolder.rowView.getContext();
        listHolder.ratesList.setLayoutManager(new ScrollLinearLayoutManager(context));

        DividerItemDecoration divider = new DividerItemDecoration(context, 0, 0);
        // Rows are recycled, so the divider is added only when the nested list has none yet;
        // adding it on every bind would stack dividers.
        if (listHolder.ratesList.getItemDecorationCount() == 0) listHolder.ratesList.addItemDecoration(divider);

        // A fresh adapter is built on each bind. A key that maps to null, or that was removed from
        // the map after construction, passes null to RateListAdapter.
        RateListAdapter rateListAdapter = new RateListAdapter(mRatesByRange.get(mValues.get(position)));
        listHolder.ratesList.setAdapter(rateListAdapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public class RateViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final CustomFontTextView rangeTitle;
        public final RecyclerView ratesList;

        public RateViewHolder(View v) {
            super(v);
            this.rowView = v;
            this.rangeTitle = v.findViewById(2131365046);
            this.ratesList = v.findViewById(2131365051);
        }
    }
}
