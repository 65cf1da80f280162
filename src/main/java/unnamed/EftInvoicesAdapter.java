package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class EftInvoicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public EftOriginCompany mCompany;

    public interface OnInvoiceClickListener {
    }

    public final List<Invoice> mValues;
    public final OnInvoiceClickListener mListener;

    public EftInvoicesAdapter(List<Invoice> items, EftOriginCompany mCompany, OnInvoiceClickListener listener) {
        mValues = items;
        this.mCompany = mCompany;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(CommonHelpers.inflateLayout(parent, R.layout.eft_invoice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
        final Invoice invoice = mValues.get(position);
        // Stored on the holder so the click handler reads the invoice the row shows at click time,
        // even after the holder is rebound.
        viewHolder.invoice = invoice;
        viewHolder.companyNameView.setText(mCompany.originCustomerName);

        String amount = invoice.amountAtFirstDue;
        // Formats the amount when it parses as a double; for example, "1500.5" goes through
        // MoneyFormat.formatAmount. Any other text is shown unchanged.
        try {
            amount = MoneyFormat.formatAmount(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.amountView.setText(CommonHelpers.appendTwoStrings(new StringBuilder(), invoice.currency.symbol, amount));

        viewHolder.dueDateView.setText(invoice.firstDueDate);
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynatraceInstrumentation.onViewClicked(v);
                try {
                    // the listener is the invoices fragment, which forwards the click with its own company
                    InvoicesListFragment fragment = (InvoicesListFragment) mListener;
                    // Uses the fragment's mCompany, not this adapter's mCompany.
                    fragment.mListener.onInvoiceSelected(fragment.mCompany, viewHolder.invoice);
                }
                finally {
                    // Runs in finally so the click action is closed even if the selection callback
                    // throws.
                    ActionTracker.exitAction(ActionTracker.ActionType.Clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides ViewHolder.itemView; both refer to the same inflated row view.
         */
        public final View itemView;
        public final CustomFontTextView companyNameView;
        public final CustomFontTextView amountView;
        public final CustomFontTextView dueDateView;
        public Invoice invoice;

        public InvoiceViewHolder(View v) {
            super(v);
            itemView = v;
            companyNameView = v.findViewById(R.id.tv_company_name);
            amountView = itemView.findViewById(R.id.tv_first_due_amount);
            dueDateView = itemView.findViewById(R.id.tv_first_due_date);
        }
    }
}
