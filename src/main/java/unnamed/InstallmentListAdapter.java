/*
 * Shows insurance installments in a RecyclerView, one row per entry of the list given at
 * construction. onCreateViewHolder inflates insurance_installment_item, and the holder looks up
 * its four text views once. onBindViewHolder then fills due date, amount, payment date and status
 * for the row's position. The list is kept by reference, so changes to it show only after the
 * adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.insurances.model.Installment;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

/**
 * Installment List Adapter
 */
public class InstallmentListAdapter extends RecyclerView.Adapter {

    /**
     * Placeholder text shown for any blank date or status.
     */
    public static final String NO_DATA = "-";
    /**
     * Positions index straight into this list, and its size is the item count.
     */
    public final List<Installment> mValues;

    public InstallmentListAdapter(List<Installment> items) {
        mValues = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public InstallmentViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.insurance_installment_item, parent, false);
        return new InstallmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        InstallmentViewHolder viewHolder = (InstallmentViewHolder) holder;
        Installment installment = mValues.get(position);
        // The holder keeps the installment it currently shows; this is replaced on every rebind,
        // since holders are recycled.
        viewHolder.installment = installment;
        Context context = viewHolder.itemView.getContext();

        // A null or empty due date shows the dash inside the same label; a present date is
        // reformatted by DateUtils first.
        if (!TextUtils.isEmpty(installment.paymentDueDate)) {
            String dueDateText = DateUtils.formatServiceDateToDisplay(installment.paymentDueDate);
            viewHolder.dueDateText.setText(context.getString(R.string.insurance_installment_due_date, dueDateText));
        } else {
            viewHolder.dueDateText.setText(context.getString(R.string.insurance_installment_due_date, NO_DATA));
        }

        // liAmount is text, and parseDouble throws on null or non-numeric input, so each
        // installment needs a parseable amount. For example, "1500.5" becomes 1500.5, which
        // MoneyFormat formats before the resource adds its prefix.
        double amountToDisplay = Double.parseDouble(installment.liAmount);
        String amountText = MoneyFormat.formatAmount(amountToDisplay);
        viewHolder.amountText.setText(context.getString(R.string.cc_movements_amount_prefix, amountText));

        if (!TextUtils.isEmpty(installment.paymentDate)) {
            String paymentDateText = DateUtils.formatServiceDateToDisplay(installment.paymentDate);
            viewHolder.paymentDateText.setText(context.getString(R.string.insurance_installment_payment_date, paymentDateText));
        } else {
            viewHolder.paymentDateText.setText(context.getString(R.string.insurance_installment_payment_date, NO_DATA));
        }

        // status itself must be non-null; only its shortDesc may be blank, which then shows as the
        // dash.
        String status = installment.status.shortDesc;
        if (TextUtils.isEmpty(status)) {
            status = NO_DATA;
        }
        viewHolder.statusText.setText(status);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's text views, found once when the holder is created, so binding does not
     * search the view tree again.
     */
    public class InstallmentViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final CustomFontTextView dueDateText;
        public final CustomFontTextView amountText;
        public final CustomFontTextView paymentDateText;
        public final CustomFontTextView statusText;
        public Installment installment;

        public InstallmentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            dueDateText = (CustomFontTextView) itemView.findViewById(R.id.due_date);
            amountText = (CustomFontTextView) itemView.findViewById(R.id.amount);
            paymentDateText = (CustomFontTextView) itemView.findViewById(R.id.payment_date);
            statusText = (CustomFontTextView) itemView.findViewById(R.id.status);
        }
    }
}
