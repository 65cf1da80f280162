/*
 * Shows a list of AlertItem entries in a RecyclerView, one row per list element, with a date line,
 * an optional legend and a short message. onCreateViewHolder delegates to createViewHolder, which
 * inflates the row layout and wraps it in an AlertViewHolder; onBindViewHolder then fills that
 * holder from the item at the same position. The adapter keeps the caller's list and listener as
 * given, so getItemCount and binding read whatever the list holds at that moment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.notifications.AlertItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

import java.util.List;

public class AlertAdapter extends RecyclerView.Adapter {
    public List<AlertItem> alertItems;
    public AlertListFragment.OnAlertItemSelectedListener mlistener;

    public AlertAdapter(List<AlertItem> alertItems, AlertListFragment.OnAlertItemSelectedListener listener) {
        this.alertItems = alertItems;
        this.mlistener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from createViewHolder.
        AlertViewHolder vh = (AlertViewHolder) holder;

        final AlertItem alertItem = alertItems.get(position);
        Context context = vh.itemView.getContext();

        // A result of exactly 1 picks one format resource, and every other value, including 0 and
        // negatives, picks the other; the count is passed in as the format argument.
        int daysToExpire = CounterUtils.countDays(alertItem.createdDate);
        if (daysToExpire == 1) {
            vh.dateText.setText(context.getString(2131954703, daysToExpire));
        } else {
            vh.dateText.setText(context.getString(2131954704, daysToExpire));
        }

        if (!TextUtils.isEmpty(alertItem.legend)) {
            vh.legendText.setText(alertItem.legend);
            vh.legendText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the legend's space, so rows with and without a
            // legend keep the same height.
            vh.legendText.setVisibility(View.INVISIBLE);
        }

        vh.messageText.setText(alertItem.shortMessage);
        // Any status other than the exact string "LEIDA", including null, renders the message bold
        // in one color, and only "LEIDA" sets normal weight and a second color. Both branches set
        // the style explicitly because a recycled holder keeps the previous row's style.
        if (!"LEIDA".equals(alertItem.notificationStatus)) {
            vh.messageText.setTypeface(vh.messageText.getTypeface(), Typeface.BOLD);
            vh.messageText.setTextColor(context.getResources().getColor(2131099768));
        } else {
            vh.messageText.setTypeface(Typeface.create(vh.messageText.getTypeface(), Typeface.NORMAL));
            vh.messageText.setTextColor(context.getResources().getColor(2131099773));
        }

        holder.itemView.setOnClickListener(null);
        // The click handler is rebuilt on every bind so it carries the item now at this position,
        // not the one a recycled holder showed before.
        holder.itemView.setOnClickListener(new AlertClickListener(this, alertItem));
    }

    @Override
    public int getItemCount() {
        return alertItems.size();
    }

    public AlertViewHolder createViewHolder(ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, 2131559016, parent, false);
        return new AlertViewHolder(view);
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final CustomFontTextView dateText;
        public final CustomFontTextView legendText;
        public final CustomFontTextView messageText;

        public AlertViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.dateText = itemView.findViewById(2131364920);
            this.legendText = itemView.findViewById(2131365990);
            this.messageText = itemView.findViewById(R.id.title);
            ImageView removeButton = itemView.findViewById(2131362391);
        }
    }
}
