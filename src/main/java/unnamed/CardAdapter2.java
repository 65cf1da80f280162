/*
 * Shows a list of cards as a RecyclerView with one header row at position 0 followed by one row
 * per CardItem. The constructor puts a blank placeholder CardItem at index 0 and wraps the
 * supplied header view in a single HeaderViewHolder that onCreateViewHolder hands back for the
 * header type. Binding skips position 0, fills in a missing brand from the card number's first
 * digit, picks a brand icon, shows a masked amount and an optional holder name, and routes row
 * clicks to a CommonAlertsActivity through the listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.alertSettings.CommonAlertsActivity;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions in mValues line up one to one with adapter positions, so data items run from index 1
 * to size minus 1.
 */
public class CardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index 0 always holds the blank header placeholder, so the count is the number of supplied
     * items plus one, even when items is empty.
     */
    public final List<CardItem> mValues = new ArrayList<>();
    public final ProductAdapter.ItemClickListener mListener;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Created once in the constructor and returned every time a header holder is requested, so the
     * header view is never inflated or bound by the adapter.
     */
    public HeaderViewHolder headerVH;

    public CardAdapter2(List<CardItem> items, View header, ProductAdapter.ItemClickListener listener) {
        // The placeholder only keeps indices aligned with positions and is never bound.
        CardItem headerItem = new CardItem();
        mValues.add(0, headerItem);

        mValues.addAll(items);

        mListener = listener;

        headerVH = new HeaderViewHolder(header);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, so it gets no data binding.
        if (position > 0) {
            CardItem productItem = mValues.get(position);
            // The brand is inferred only when missing and is written back onto the item, so later
            // binds reuse it.
            if (productItem.brand == null) {
                // For credit cards the prefix is read from the display number; otherwise it comes
                // from the raw number field. A leading "4" gives "VISA", a leading "5" gives
                // "MASTER", and any other digit leaves brand null.
                if (NotificationHelper.isCreditCard(productItem)) {
                    if(productItem.getDisplayNumber(holder.itemView.getContext()).startsWith("4")){
                        productItem.brand = "VISA";
                    }
                    if(productItem.getDisplayNumber(holder.itemView.getContext()).startsWith("5")){
                        productItem.brand = "MASTER";
                    }
                } else {
                    if(productItem.number.startsWith("4")){
                        productItem.brand = "VISA";
                    }
                    if(productItem.number.startsWith("5")){
                        productItem.brand = "MASTER";
                    }
                }
            }
            CardViewHolder mCardViewHolder = (CardViewHolder)holder;
            // This cleaned sub-product code takes priority: a match on the fixed code shows its
            // own icon no matter what brand is set.
            final String brand = productItem.getCleanSubProductCodes();
            if ("501103".equals(brand)) {
                mCardViewHolder.brandImage.setImageResource(R.drawable.ic_carta_naranja);
            } else {
                // Any other brand, or none, clears the image.
                switch (String.valueOf(productItem.brand)) {
                    case "AMEX":
                        mCardViewHolder.brandImage.setImageResource(R.drawable.ic_amex2);
                        break;
                    case "MASTER":
                        mCardViewHolder.brandImage.setImageResource(R.drawable.ic_mastercard2);
                        break;
                    case "VISA":
                        mCardViewHolder.brandImage.setImageResource(R.drawable.ic_visa_xsmall);
                        break;
                    default:
                        mCardViewHolder.brandImage.setImageDrawable(null);
                        break;
                }
            }
            Context context = mCardViewHolder.itemView.getContext();
            mCardViewHolder.amountText.setText(NotificationHelper.getMaskedProductValue(productItem, context));

            String titularName = productItem.nameOfTitular;
            if (!TextUtils.isEmpty(titularName)) {
                mCardViewHolder.titularName.setVisibility(View.VISIBLE);
                mCardViewHolder.titularName.setText(mCardViewHolder.itemView.getContext().getString(R.string.alert_list_product_titular_name, titularName));
            } else {
                mCardViewHolder.titularName.setVisibility(View.GONE);
            }

            // The holder stores the item it currently shows so the click lambda reads this row's
            // card after recycling.
            mCardViewHolder.card = productItem;
            mCardViewHolder.itemView.setOnClickListener(null);
            // The click needs mListener to actually be a CommonAlertsActivity; any other listener
            // throws ClassCastException when a row is tapped.
            mCardViewHolder.itemView.setOnClickListener(v ->
                    ((CommonAlertsActivity) mListener).handleProductSelection(mCardViewHolder.card));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any viewType other than TYPE_HEADER inflates a new card row.
        if (viewType == TYPE_HEADER) {
            holder = headerVH;
        } else {
            View view = CommonHelpers.inflateLayout(parent, R.layout.view_card2, parent, false);
            holder = new CardViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a card item.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public final ImageView brandImage;
        public final CustomFontTextView titularName;
        public final CustomFontTextView amountText;
        public CardItem card;
        public final View itemView;

        public CardViewHolder(View viewContainer) {
            super(viewContainer);
            itemView = viewContainer;
            brandImage = viewContainer.findViewById(R.id.cardtypeImagen);
            CustomFontTextView number = viewContainer.findViewById(R.id.cardNumber);
            titularName = viewContainer.findViewById(R.id.cardTitularName);
            amountText = viewContainer.findViewById(R.id.cardAmount);
        }

    }
}
