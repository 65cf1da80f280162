/*
 * Displays a list of credit card movements in a RecyclerView, one row per item. onCreateViewHolder
 * delegates to inflateViewHolder, which inflates the row layout and wraps it in a
 * CardMovementViewHolder; that holder looks up the name, amount and date views once.
 * onBindViewHolder takes the item at the bound position from the list given to the constructor. It
 * writes the item's description, its currency-prefixed amount with a spoken form, and its
 * display-formatted date. The card brand given at construction picks the description format.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class CardMovementAdapter extends RecyclerView.Adapter {

    public final List<CreditCardMovementItem> mValues;
    public final String mBrand;

    public CardMovementAdapter(List<CreditCardMovementItem> items, String brand) {
        mValues = items;
        mBrand = brand;
    }

    public CardMovementViewHolder inflateViewHolder(ViewGroup parent) {
        View v = CommonHelpers.inflateLayout(parent, R.layout.layout_card_movement_rows, parent, false);
        return new CardMovementViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardMovementViewHolder viewHolder = (CardMovementViewHolder) holder;
        final CreditCardMovementItem item = mValues.get(position);
        viewHolder.mItem = item;
        String description;
        // The brand test ignores case, so "amex" also shows only the reference number; other
        // brands join the commerce name, " (", the reference number and ")".
        if ("AMEX".equalsIgnoreCase(mBrand)) {
            description = item.referenceNumber;
        } else {
            description = CommonHelpers.appendFourStringsAndGet(new StringBuilder(), item.commerceMovementName, " (", item.referenceNumber, ")");
        }
        viewHolder.name.setText(description);
        // Double.valueOf throws NumberFormatException for a non-numeric amount and
        // NullPointerException for null, so the bind fails.
        String amount = item.currencyShortDesc + MoneyFormat.formatAmount(Double.valueOf(item.amount));
        viewHolder.amount.setText(amount);
        viewHolder.amount.setContentDescription(SpokenTextUtils.amountToSpeech(amount));
        viewHolder.date.setText(DateUtils.formatServiceDateToDisplay(item.txnDate));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class CardMovementViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CustomFontTextView name;
        public final CustomFontTextView amount;
        public final CustomFontTextView date;
        public CreditCardMovementItem mItem;

        public CardMovementViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.card_movement_row_name);
            amount = view.findViewById(R.id.movement_row_imported);
            date = view.findViewById(R.id.movement_row_date);
        }

    }
}
