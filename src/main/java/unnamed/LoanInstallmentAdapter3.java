/*
 * RecyclerView adapter that shows one row per loan installment in mValues and inflates
 * item_loan_installment for each view holder. Binding copies the installment's number, due date,
 * status and currency-prefixed formatted amount into the row. The same adapter-wide loanNumber is
 * written into every row. The list is kept as the reference passed in, not a copy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.loan.payment.LoanInstallmentItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class LoanInstallmentAdapter3 extends RecyclerView.Adapter {
    /**
     * Not final, so it can change after construction; rows already bound keep the old text until
     * they are bound again.
     */
    public String loanNumber;
    public final List<LoanInstallmentItem> mValues;

    public class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView amountText;
        public final CustomFontTextView dueDateText;
        /**
         * Set on each bind to the installment shown. The same item is also stored as the row
         * view's tag, so it can be read back from either the holder or itemView.getTag().
         */
        public LoanInstallmentItem item;
        public final CustomFontTextView loanNumberText;
        public final CustomFontTextView numberText;
        public final CustomFontTextView statusText;

        public InstallmentViewHolder(View view) {
            super(view);
            this.loanNumberText = (CustomFontTextView) view.findViewById(R.id.loanNumberText);
            this.numberText = (CustomFontTextView) view.findViewById(R.id.numberText);
            this.dueDateText = (CustomFontTextView) view.findViewById(R.id.dueDateText);
            this.statusText = (CustomFontTextView) view.findViewById(R.id.statusText);
            this.amountText = (CustomFontTextView) view.findViewById(R.id.amountText);
        }
    }

    public LoanInstallmentAdapter3(List<LoanInstallmentItem> items, String loanNumber2) {
        this.mValues = items;
        this.loanNumber = loanNumber2;
    }

    @NonNull
    public InstallmentViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View installmentView = CommonHelpers.inflateLayout(parent, R.layout.item_loan_installment, parent, false);
        return new InstallmentViewHolder(installmentView);
    }

    @Override
    public int getItemCount() {
        return this.mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an InstallmentViewHolder.
        InstallmentViewHolder viewHolder = (InstallmentViewHolder) holder;
        LoanInstallmentItem installmentItem = this.mValues.get(position);
        viewHolder.loanNumberText.setText(this.loanNumber);
        viewHolder.item = installmentItem;
        viewHolder.numberText.setText(installmentItem.number);
        viewHolder.dueDateText.setText(installmentItem.paymentDueDate);
        // The currency is joined directly to the formatted amount with no separator. For example,
        // a currency of "$" yields "$" followed by whatever MoneyFormat.formatAmount returns.
        viewHolder.amountText.setText(installmentItem.currency + MoneyFormat.formatAmount(installmentItem.amount));
        viewHolder.statusText.setText(installmentItem.status);
        viewHolder.itemView.setTag(installmentItem);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because the adapter has a single row layout.
        return inflateViewHolder(parent);
    }
}
