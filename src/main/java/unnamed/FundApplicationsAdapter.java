/*
 * Shows fund applications as rows of view_mutual_fund_list_item, each with a title, amount and
 * agreement date. The adapter keeps the passed list itself, so changes to that list appear only
 * after a RecyclerView notify call. Each bind stores the row's application in its holder and
 * replaces the arrow's click listener. A tap hands that application to the listener, inside a
 * ClickTracker enter/exit pair.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

/**
 * Lists fund applications (subscription and rescue requests). Tapping a row's arrow passes that
 * application to the listener, which fetches its ticket.
 */
public class FundApplicationsAdapter extends RecyclerView.Adapter<FundApplicationsAdapter.ApplicationViewHolder> {

    /**
     * Row order is the list's order; the adapter does not sort.
     */
    public final List<FundApplication> mValues;
    public final FundApplicationsFragment.OnGoToRequestFilterInteractionListener mListener;

    public FundApplicationsAdapter(List<FundApplication> items, FundApplicationsFragment.OnGoToRequestFilterInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ApplicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to the parent here; RecyclerView attaches it.
        View rootView = CommonHelpers.inflateLayout(parent, R.layout.view_mutual_fund_list_item, parent, false);
        return new ApplicationViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplicationViewHolder holder, int position) {
        FundApplication data = mValues.get(position);
        // Rebinding a recycled holder overwrites this, so the holder always names the row it
        // currently shows.
        holder.application = data;
        // Title: application type and fund name; then the amount (currency symbol right before it) and the agreement date.
        holder.titleText.setText(String.format("%s %s", data.fundApplicationType.description, data.fund.fundName));
        // No space is put between the symbol and the formatted amount.
        holder.amountText.setText(String.format("%s%s", data.currency.symbol, MoneyFormat.formatStringAmount(data.amount)));
        holder.dateText.setText(DateUtils.formatServiceDateToDisplay(data.agreementDate));
        // A new listener replaces the old one on every bind, and it captures this position's data,
        // so a recycled row never reports the application it showed before.
        holder.arrowIcon.setOnClickListener(view -> {
            ClickTracker.enter(view);
            // The finally block pairs exit with enter even when the listener throws, so the
            // tracker's enter/exit calls stay balanced.
            try {
                mListener.onFundApplicationSelected(data);
            } finally {
                ClickTracker.exit(ClickTracker.ActionType.Clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are no header or footer rows, so positions map one to one onto the list.
        return mValues.size();
    }

    /**
     * Views are looked up once, when the holder is created, and reused on every bind.
     */
    public class ApplicationViewHolder extends RecyclerView.ViewHolder {
        public FundApplication application;
        public final CustomFontTextView titleText;
        public final CustomFontTextView amountText;
        public final CustomFontTextView dateText;
        public final ImageView arrowIcon;

        public ApplicationViewHolder(View rootView) {
            super(rootView);
            this.titleText = rootView.findViewById(R.id.movement_title_text);
            this.amountText = rootView.findViewById(R.id.movement_amount_text);
            this.dateText = rootView.findViewById(R.id.movement_date_text);
            this.arrowIcon = rootView.findViewById(R.id.movement_visibility);
        }
    }
}
