/*
 * Binds a list of ProductItem objects to alert-selection rows that show a display alias and a
 * masked balance, and passes the tapped product on to the listener. onCreateViewHolder always
 * inflates the same row layout and creates a ProductViewHolder, which lets onBindViewHolder cast
 * without checking. Binding derives the alias from the product type when none is set and writes it
 * back into the product, so displaying an item changes it. The listener must be a
 * CommonAlertsActivity, because the click handler casts it to that class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.alertSettings.CommonAlertsActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.FixedTermItem;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every bind, so changes to the caller's list appear only after
     * the adapter is notified.
     */
    public final List<? extends ProductItem> mValues;
    public final ItemClickListener mListener;

    /**
     * Declares no methods; the adapter uses the listener only through the cast to
     * CommonAlertsActivity.
     */
    public interface ItemClickListener {
    }

    public ProductAdapter(List<? extends ProductItem> items, ItemClickListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder nextViewHolder, int position) {

        ProductViewHolder holder = (ProductViewHolder) nextViewHolder;
        holder.product = mValues.get(position);

        CustomFontTextView aliaText = holder.aliasText;
        String alias = holder.product.alias;
        // With no alias, accounts get name plus currency, cards get the name alone, and loans and
        // fixed terms get the name plus the masked number; any other product type keeps its empty
        // alias.
        if (TextUtils.isEmpty(alias)) {
            if (holder.product instanceof AccountItem) {
                alias = AppUtils2.toTitleCase(holder.product.name) + " " + holder.product.currencyShortDesc;
            } else if (holder.product instanceof CardItem) {
                alias = AppUtils2.toTitleCase(holder.product.name);
            } else if (holder.product instanceof LoanItem || holder.product instanceof FixedTermItem) {
                alias = AppUtils2.toTitleCase(holder.product.name) + " " + EmailMasker.mask(holder.product.number);
            }
        } else {
            // Loans and fixed terms get the masked number appended once, even when the user set
            // an alias.
            if (holder.product instanceof LoanItem || holder.product instanceof FixedTermItem) {
                String maskedSuffix = " " + EmailMasker.mask(holder.product.number);
                // The alias is stored back into the product below, so the next bind of the same
                // item reaches this branch with the suffix already present. For example, with a
                // mask result m, "Car loan" becomes "Car loan m" once and stays that way on later
                // binds.
                if (!alias.endsWith(maskedSuffix)) {
                    alias = alias + maskedSuffix;
                }
            }
        }
        holder.product.alias = alias;
        aliaText.setText(alias);

        Context context = holder.view.getContext();
        CustomFontTextView balanceText = holder.balanceText;
        String balance = NotificationHelper.getMaskedProductValue(holder.product, context);
        balanceText.setText(balance);

        holder.itemView.setTag(holder.product);
        // Clears the listener left over from the row's previous product before the new one is set.
        holder.view.setOnClickListener(null);
        // Clicks are reported to the interaction tracker before and after handling
        holder.view.setOnClickListener(v -> {
            // The lambda reads holder.product at tap time, so it acts on whichever product was
            // bound to the row last.
            ClickInstrumentation.onClickEnter(v);
            try {
                ((CommonAlertsActivity) mListener).handleProductSelection(holder.product);
            } finally {
                ClickTracker.onEventExit(ClickTracker.EventType.Clicked);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = CommonHelpers.inflateLayout(parent, R.layout.product_alert_list_item, parent, false);

        return new ProductViewHolder(view);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder{

        public final View view;
        public final CustomFontTextView aliasText;
        public final CustomFontTextView balanceText;
        public ProductItem product;

        public ProductViewHolder(View view) {

            super(view);
            this.view = view;
            // Looked up once per holder, so each bind only sets text.
            aliasText = ((CustomFontTextView) this.view.findViewById(R.id.product_alias));
            balanceText = ((CustomFontTextView) this.view.findViewById(R.id.product_balance));
        }
    }

}
