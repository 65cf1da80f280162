/*
 * RecyclerView adapter for a list of customer identifications, where each row shows the customer's
 * identification number after EmailMasker.mask. All rows use one layout and one holder type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.model.CustomerIdentification;

import java.util.List;

public class CustomerIdAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given; getItemCount and onBindViewHolder both read it, so changes to the list must
     * be followed by an adapter notification.
     */
    public final List<CustomerIdentification> mValues;

    public CustomerIdAdapter(List<CustomerIdentification> items) {
        mValues = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so each row uses the same holder built by the typed
        // createViewHolder.
        return createViewHolder(parent);
    }

    public CustomerIdViewHolder createViewHolder(ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.management_item_customer_id, parent, false);
        return new CustomerIdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder.
        CustomerIdViewHolder customerIdHolder = (CustomerIdViewHolder) holder;
        CustomerIdentification customerId = mValues.get(position);
        // The label is cleared first, so a null entry, or one without a customer, shows no
        // text instead of what a recycled holder showed before.
        customerIdHolder.label.setText("");
        if (customerId != null) {
            if (customerId.customer != null) {
                customerIdHolder.label.setText(EmailMasker.mask(customerId.customer.identificationNumber));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the label view once per holder, so binding only sets text.
     */
    public class CustomerIdViewHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView label;

        public CustomerIdViewHolder(View itemView) {
            super(itemView);
            label = (CustomFontTextView) itemView.findViewById(R.id.customer_id_label);
        }

    }

}
