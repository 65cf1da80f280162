/*
 * Lists one company's invoices in a RecyclerView built in code, and hands a tapped invoice,
 * together with the company, to the hosting activity. The host must implement OnInvoiceListener,
 * or onAttach throws. onCreate reads the invoices and company from the arguments before
 * onCreateView installs the adapter that reads them. The listener is cleared in onDetach, so a tap
 * after that does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;

import java.util.ArrayList;

/**
 * The pending invoices of one recharge company ("invoices" and "company" arguments); picking one
 * asks the host to pay it.
 */
public class InvoicesFragment extends Fragment {

    public interface OnInvoiceListener {
        /**
         * Receives the tapped invoice and the fragment's company. The company is null when no
         * "company" argument was given.
         */
        void onPaymentRequested(Invoice invoice, EftOriginCompany company);
    }

    public OnInvoiceListener mListener;
    /**
     * Starts empty, so the adapter shows no rows and getItemCount returns 0 when the arguments
     * carry no list.
     */
    public ArrayList<Invoice> mInvoices = new ArrayList<>();
    public EftOriginCompany mCompany;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails right away instead of at the
        // first tap.
        if (context instanceof OnInvoiceListener) {
            mListener = (OnInvoiceListener) context;
        } else {
            throw new AppRuntimeException(context + " must implement OnInvoiceListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ArrayList<Invoice> invoices = getArguments().getParcelableArrayList("invoices");
            // A missing list keeps the empty default in place of null.
            if (invoices != null) {
                mInvoices = invoices;
            }
            // Read even when absent, which leaves mCompany null. Rows then show an empty company
            // name.
            mCompany = getArguments().getParcelable("company");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bare RecyclerView is the whole view; no screen layout is inflated.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new InvoiceRows());
        return list;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /** One row per invoice: company name, amount due and first due date. */
    public final class InvoiceRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Child views
            // are looked up again on every bind instead of being cached in the holder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.eft_invoice_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Invoice invoice = mInvoices.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.tv_company_name)).setText(mCompany != null ? mCompany.originCustomerName : "");
            // The amount text is parsed and reformatted by MoneyFormat. If the text is not a
            // number, or is null, the exception is caught and logged, and the raw text is kept
            // unchanged.
            String amount = invoice.amountAtFirstDue;
            try {
                amount = MoneyFormat.formatAmount(Double.parseDouble(amount));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a currency the symbol is empty, so the row shows only the amount.
            String symbol = invoice.currency != null ? invoice.currency.symbol : "";
            ((TextView) row.findViewById(R.id.tv_first_due_amount)).setText(CommonHelpers.appendTwoStrings(new StringBuilder(), symbol, amount));
            ((TextView) row.findViewById(R.id.tv_first_due_date)).setText(invoice.firstDueDate);
            // The lambda captures this row's invoice, so a recycled row gets a new listener on
            // each bind.
            row.setOnClickListener(v -> {
                // After onDetach the listener is null and the tap is ignored.
                if (mListener != null) {
                    mListener.onPaymentRequested(invoice, mCompany);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mInvoices.size();
        }
    }
}
