/*
 * Lists mutual funds in a RecyclerView. Each row shows the fund's reference number above a nested
 * RecyclerView of its items. Binding gives each row a new layout manager and a new FundListAdapter
 * built from the fund, false and the shared interaction listener, so the inner list always matches
 * the fund at that position. The outer list is kept as given, and its size is the item count.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

/**
 * Mutual Fund List Adapter
 */
public class MutualFundListAdapter extends RecyclerView.Adapter {

    public final List<MutualFund> mValues;
    /**
     * Passed to every inner FundListAdapter; this adapter does not call it itself.
     */
    public final InvestmentsFragment.OnInvestmentsInteractionListener mListener;

    public MutualFundListAdapter(List<MutualFund> items, InvestmentsFragment.OnInvestmentsInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public FundViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.investment_fund_item, parent, false);
        return new FundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        FundViewHolder viewHolder = (FundViewHolder) holder;
        MutualFund fund = mValues.get(position);
        viewHolder.fund = fund;
        Context context = viewHolder.itemView.getContext();
        String referenceNumber = "";
        try {
            referenceNumber = fund.referenceNumber;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        viewHolder.referenceText.setText(referenceNumber);
        // Layout manager and adapter are replaced on every bind, because a recycled holder may
        // have shown another fund.
        viewHolder.fundsRecycler.setLayoutManager(new ScrollLinearLayoutManager(context));
        FundListAdapter adapter = new FundListAdapter(fund, false, mListener);
        viewHolder.fundsRecycler.setAdapter(adapter);
        // Decorations stay on a recycled inner list, so the divider is added only when none exists
        // yet; adding one per bind would stack dividers. default_margin is passed as both padding
        // arguments.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
        if (viewHolder.fundsRecycler.getItemDecorationCount() == 0) {
            viewHolder.fundsRecycler.addItemDecoration(new DividerItemDecoration(context, padding, padding));
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the reference text view and the nested list view of the inflated row.
     */
    public class FundViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final CustomFontTextView referenceText;
        public final RecyclerView fundsRecycler;
        public MutualFund fund;

        public FundViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            CustomFontTextView labelView = (CustomFontTextView) itemView.findViewById(2131361883);
            referenceText = (CustomFontTextView) itemView.findViewById(R.id.reference_number);
            fundsRecycler = (RecyclerView) itemView.findViewById(R.id.fund_items);
        }
    }
}
