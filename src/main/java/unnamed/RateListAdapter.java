/*
 * Keeps the caller's list itself rather than a copy, so changes to that list show only after the
 * adapter is notified. Each bind reads rangeDaysDescription and rate from the item at that
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

/**
 * Rates of one amount range of a fixed term type: one row per term, with the term's days
 * description and its rate. A null list shows no rows.
 */
public class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.RateRowHolder> {

    public final List<RateInfo> mValues;

    public RateListAdapter(List<RateInfo> items) {
        mValues = items;
    }

    @NonNull
    @Override
    public RateRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RateRowHolder(CommonHelpers.inflateLayout(parent, R.layout.item_rate_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RateRowHolder holder, int position) {
        // This is reached only when mValues is not null, because getItemCount reports 0 rows for a
        // null list.
        RateInfo rate = mValues.get(position);
        holder.daysText.setText(rate.rangeDaysDescription);
        holder.rateText.setText(rate.rate);
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    public static class RateRowHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView daysText;
        public final CustomFontTextView rateText;

        public RateRowHolder(View rowView) {
            // The two text views are looked up once per row and then reused on every bind.
            super(rowView);
            daysText = rowView.findViewById(R.id.rate_days_description);
            rateText = rowView.findViewById(R.id.rate_value);
        }
    }
}
