/*
 * Adapter that shows a list of card items in a RecyclerView, one row per item, each row built from
 * the manage_cards_cards_item layout. The constructor copies the given items. onCreateViewHolder
 * inflates a CardViewHolder, which looks up and styles the row's views once. onBindViewHolder then
 * fills those views with the item's logo, label, payment totals and due date, and a tap on a row
 * passes that row's item to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled once in the constructor, so later changes to the caller's list do not reach this
     * adapter.
     */
    public final List<CardItem> mValues = new ArrayList<>();
    public AccountsListFragment.OnCardItemSelectedListener listener;

    public CardAdapter3(List<CardItem> items, AccountsListFragment.OnCardItemSelectedListener listener) {
        mValues.addAll(items);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CardViewHolder instances.
        final CardViewHolder cardholder = (CardViewHolder) holder;
        final CardItem item = mValues.get(position);
        cardholder.item = item;

        // The sub-product code is checked before the brand, so a card with code 501103 gets the
        // yellow logo whatever its brand.
        if ("501103".equals(item.getCleanSubProductCodes())) {
            cardholder.brandIcon.setImageResource(R.drawable.yellow_card_logo);
        } else {
            // A null brand is treated as unknown; an unknown brand
            // sets no image and leaves whatever the view already shows.
            switch (item.brand == null ? "" : item.brand) {
                case "VISA":
                    cardholder.brandIcon.setImageResource(R.drawable.manage_cards_visa);
                    break;
                case "MASTER":
                    cardholder.brandIcon.setImageResource(R.drawable.manage_cards_master);
                    break;
                case "AMEX":
                    cardholder.brandIcon.setImageResource(R.drawable.manage_cards_amex);
                    break;
                default:
                    break;
            }
        }

        // The label is the alias, or the title-cased name when the alias is null or empty,
        // followed by a space and the title-cased display name; alias "Mine" gives "Mine "
        // followed by that display name.
        if (!TextUtils.isEmpty(item.alias)) {
            cardholder.aliasLabel.setText(
                    item.alias
                            .concat(CommonHelpers.newBuilderWithString(" ")
                                    .append(AppUtils2.toTitleCase(item.getDisplayName(holder.itemView.getContext())))
                                    .toString())
            );
        } else {
            cardholder.aliasLabel.setText(
                    AppUtils2.toTitleCase(item.name)
                            .concat(CommonHelpers.newBuilderWithString(" ")
                                    .append(AppUtils2.toTitleCase(item.getDisplayName(holder.itemView.getContext())))
                                    .toString())
            );
        }
        // The number label shows the formatted total payment, and the balance label shows the USD
        // total through the value_usd_format string.
        cardholder.numberLabel.setText(item.getTotalPaymentFormatted());
        final Context context = cardholder.root.getContext();
        String balance = context.getString(R.string.value_usd_format, item.getTotalPaymentUsdFormatted());
        cardholder.balanceLabel.setText(balance);
        // The prefix is fixed text placed before the last due date or a dash.
        String dueDate = "Vencimiento: " + item.getLastDueDateOrDash();
        cardholder.dueDateLabel.setText(dueDate);
        // A new click listener is set on every bind and captures this item, so a recycled row
        // reports the item it was last bound to.
        cardholder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCardItemSelected(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(CommonHelpers.inflateLayout(parent, R.layout.manage_cards_cards_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public final View root;
        public ImageView brandIcon;
        public CustomFontTextView aliasLabel;
        public CustomFontTextView hiddenLabel;
        public CustomFontTextView balanceLabel;
        public CustomFontTextView numberLabel;
        public CustomFontTextView dueDateLabel;
        public CardItem item;


        public CardViewHolder(View root) {
            super(root);
            this.root = root;
            brandIcon = root.findViewById(R.id.manage_cards_accountslist_amex_image);
            aliasLabel = (CustomFontTextView) this.root.findViewById(R.id.manage_cards_accountslist_alias_text);
            hiddenLabel = (CustomFontTextView) this.root.findViewById(R.id.manage_cards_accountslist_hidden_balance_text);
            // The hidden-balance label is never shown, because nothing in this adapter makes it
            // visible again.
            hiddenLabel.setVisibility(View.GONE);
            balanceLabel = (CustomFontTextView) this.root.findViewById(R.id.manage_cards_accountslist_available_balance_text);
            // The balance and number labels are made bold and given the subtitle colour once here,
            // not on each bind.
            balanceLabel.setTypeface(null, Typeface.BOLD);
            balanceLabel.setTextColor(this.root.getResources().getColor(R.color.colorFontSubtitles));
            numberLabel = (CustomFontTextView) this.root.findViewById(R.id.manage_cards_accountslist_number_text);
            numberLabel.setTypeface(null, Typeface.BOLD);
            numberLabel.setTextColor(this.root.getResources().getColor(R.color.colorFontSubtitles));
            dueDateLabel = (CustomFontTextView) this.root.findViewById(R.id.manage_cards_accountslist_due_date_text);
        }

    }
}
