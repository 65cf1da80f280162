/*
 * RecyclerView adapter with one row per LoanAdvanceSalary in the given list, showing the request
 * date, total amount, owed balance and maximum date. Each row has two tap targets: the row reports
 * onAdvanceSelected and the action button reports onAdvanceDetailsClick, both through the listener
 * supplied at construction. LoanViewHolder finds the row's views once when it is created, and
 * onBindViewHolder fills them for each position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class LoanAdvanceAdapter extends RecyclerView.Adapter {
    public final AdvancesListFragment.OnMyAdvancesInteractionListener mListener;
    public final ArrayList<LoanAdvanceSalary> mValues;

    public LoanAdvanceAdapter(ArrayList<LoanAdvanceSalary> items, AdvancesListFragment.OnMyAdvancesInteractionListener listener) {
        // The caller's list is stored by reference, so changes made to it later show up only after
        // the adapter is notified.
        this.mValues = items;
        this.mListener = listener;
    }

    @NonNull
    public LoanViewHolder createLoanViewHolder(@NonNull ViewGroup parent) {
        return new LoanViewHolder(CommonHelpers.inflateLayout(parent, 2131558995, parent, false));
    }

    /**
     * Besides the item, the listener receives the holder's action button, which is the view that
     * was tapped. Click tracking sits in finally so it runs even if the listener throws.
     */
    public static void onActionButtonClick(LoanAdvanceAdapter _this, LoanAdvanceSalary loanAdvance, LoanViewHolder holder, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            _this.mListener.onAdvanceDetailsClick(loanAdvance, holder.actionButton);
        } finally {
            ClickTracker.trackEvent(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Row-level counterpart of onActionButtonClick; it reports only the item and tracks the click
     * in the same way.
     */
    public static void onItemClick(LoanAdvanceAdapter _this, LoanAdvanceSalary loanAdvance, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            _this.mListener.onAdvanceSelected(loanAdvance);
        } finally {
            ClickTracker.trackEvent(ClickTracker.EventType.Clicked);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return createLoanViewHolder(parent);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mValues.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderView, int position) {
        LoanViewHolder holder = (LoanViewHolder) holderView;
        LoanAdvanceSalary loanAdvance = this.mValues.get(position);
        Context context = holder.root.getContext();
        holder.dateText.setText(context.getString(R.string.item_request, DateUtils.formatServiceDateToDisplay(loanAdvance.inputDate)));
        // Amounts are formatted and prefixed with "$ " before being placed into the string
        // resource; for example, a formatted "100" becomes "$ 100".
        holder.amountText.setText(context.getString(R.string.item_amount, "$ " + MoneyFormat.formatStringAmount(loanAdvance.totalOperationAmount)));
        holder.balanceText.setText(context.getString(R.string.item_balance_owed, "$ " + MoneyFormat.formatStringAmount(loanAdvance.dueCapitalBalance)));
        holder.closedDateText.setText(context.getString(R.string.item_max_date, DateUtils.formatServiceDateToDisplay(loanAdvance.closedDate)));
        holder.actionButton.setOnClickListener(null);
        // The lambdas capture this position's loanAdvance. When a recycled holder is bound again,
        // new listeners replace the ones that pointed at the previous item.
        holder.actionButton.setOnClickListener(view -> onActionButtonClick(this, loanAdvance, holder, view));
        holder.root.setOnClickListener(view -> onItemClick(this, loanAdvance, view));
    }

    public class LoanViewHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView amountText;
        public final ImageButton actionButton;
        public final CustomFontTextView balanceText;
        public final CustomFontTextView closedDateText;
        public final CustomFontTextView dateText;
        public final View root;

        /**
         * The five lookups happen once per holder rather than on every bind. view and root are the
         * same object, so either one can serve as the search root.
         */
        public LoanViewHolder(View view) {
            super(view);
            this.root = view;
            this.dateText = (CustomFontTextView) view.findViewById(R.id.row_item_loan_advance_date_text);
            this.amountText = (CustomFontTextView) this.root.findViewById(R.id.row_item_loan_advance_amount_text);
            this.balanceText = (CustomFontTextView) this.root.findViewById(R.id.row_item_loan_advance_balance_text);
            this.closedDateText = (CustomFontTextView) this.root.findViewById(R.id.row_item_loan_advance_due_text);
            this.actionButton = (ImageButton) this.root.findViewById(R.id.advance_detail_button);
        }
    }
}
