/*
 * RecyclerView adapter that shows one header row followed by one row per invoice. The constructor
 * puts a blank Invoice at index 0 so that adapter positions and list indexes line up.
 * getItemViewType marks position 0 as the header, onCreateViewHolder returns the prebuilt header
 * holder for it, and onBindViewHolder fills only positions above 0. Row clicks and detail-button
 * clicks go to the fragment's interaction listener along with the invoice bound to that row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public final List<Invoice> mValues = new ArrayList<>();
    public final UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener mListener;
    /**
     * Built once from the header view given to the constructor; the header type gets this same
     * instance every time.
     */
    public HeaderViewHolder headerVH;

    /**
     * Initializes the adapter.
     *
     * @param invoices The company invoices list
     * @param headerView The view to show in the header
     * @param listener The listener to give to the upcoming invoices fragment
     */
    public InvoiceListAdapter2(List<Invoice> invoices, View headerView,
                               UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener listener) {
        // Placeholder entry for the header row at position 0
        mValues.add(0,new Invoice());
        // Invoices follow the placeholder, so invoices[i] appears at adapter position i + 1 and
        // getItemCount is the invoice count plus one. For example, three invoices give four rows.
        mValues.addAll(invoices);
        mListener = listener;
        headerVH = new HeaderViewHolder(headerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return headerVH;
        }
        // Every non-header type gets a newly inflated row view wrapped in an InvoiceViewHolder.
        View view =
                CommonHelpers.inflateLayout(parent,2131558953,parent,false);
        return new InvoiceViewHolder(view);
    }

    /**
     * View holder for a single invoice row.
     */
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final CustomFontTextView nameText;
        public final CustomFontTextView amountText;
        public final CustomFontTextView dateText;
        public final ImageButton actionButton;
        public Invoice invoice;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = itemView.findViewById(R.id.fragment_pmc_upcominginvoiceitem_tv_companyname);
            this.amountText = itemView.findViewById(R.id.fragment_pmc_upcominginvoiceitem_tv_description);
            this.dateText = itemView.findViewById(R.id.fragment_pmc_upcominginvoiceitem_tv_duedate);
            this.actionButton = itemView.findViewById(R.id.fragment_pmc_upcominginvoiceitem_imgbtn_detail);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {

        // Position 0 is the header, whose content comes from the view passed to the constructor,
        // so nothing is bound there.
        if (position > 0) {
            InvoiceViewHolder holder = (InvoiceViewHolder) viewHolder;

            Invoice invoice = mValues.get(position);
            holder.invoice = invoice;

            Context ctx  = holder.itemView.getContext();
            String companyName = invoice.eftOriginCompany.originCustomerName;
            String alias = invoice.alias;
            // The alias is appended only when it is non-empty. Company Foo with alias Main shows
            // as Foo - Main, and without an alias just as Foo.
            if (!TextUtils.isEmpty(alias)) {
                companyName = CommonHelpers.concatThreeStrings(companyName,
                        " - ",alias);
            }

            holder.nameText.setText(ctx.getString(R.string.invoice_pmc_company_label,
                    companyName));

            String amountAtFirstDue = invoice.amountAtFirstDue;
            //Catch and format the amount
            try {
                // If the amount is null or not a number, parsing throws, the stack trace is
                // printed, and the raw string is shown unformatted after the currency symbol.
                amountAtFirstDue =
                        MoneyFormat.formatAmount(Double.parseDouble(amountAtFirstDue));
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringBuilder moneyAmount = new StringBuilder();
            moneyAmount.append(invoice.currency.symbol);
            moneyAmount.append(amountAtFirstDue);

            holder.amountText.setText(
                    ctx.getString(R.string.invoice_pmc_total_payment_label,
                            moneyAmount.toString()));
            holder.dateText.setText(ctx.getString(R.string.invoice_pmc_due_date_label,
                    invoice.firstDueDate));

            // Both listeners read holder.invoice at click time, not a value captured at bind time,
            // so a recycled holder reports the invoice it currently shows.
            holder.actionButton.setOnClickListener(null);
            holder.actionButton.setOnClickListener(view -> {
                mListener.onInvoiceItemClick(holder.invoice, holder.actionButton);
            });

            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnClickListener(view -> {
                mListener.onInvoiceDetailClick(holder.invoice);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }
}
