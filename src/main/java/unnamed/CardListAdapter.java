/*
 * Feeds a RecyclerView with one header row followed by one row per card. The constructor puts a
 * blank placeholder item at index 0 ahead of the given cards, so position 0 is always the header
 * type and cards follow it. The header view holder is built once from the supplied view and handed
 * back whenever a header is requested, while card rows inflate their own layout. Binding fills a
 * card row's icon, badge, texts and accessibility descriptions, and routes row and menu-button
 * clicks to the listener, each wrapped by the interaction tracker.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CardItem} and makes a call to the
 * specified {@link CardsFragment.CardsFragmentListener}.
 */
public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list with the header placeholder at index 0, so 3 cards give 4 entries and
     * getItemCount returns 4, with the cards at positions 1 to 3.
     */
    public final List<CardItem> mValues = new ArrayList<>();
    public final CardsFragment.CardsFragmentListener mListener;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Created once in the constructor and returned for every header request, so only one header
     * holder instance exists.
     */
    public HeaderViewHolder headerVH;


    public CardListAdapter(List<CardItem> items, View headerView, CardsFragment.CardsFragmentListener listener) {
        // Placeholder item occupying the header row
        CardItem header = new CardItem();
        // The placeholder goes first so that the card at index i of the caller's list sits at
        // position i + 1.
        mValues.add(0, header);
        // The cards are copied into this adapter's own list, so later additions to the caller's
        // list are not shown.
        mValues.addAll(items);
        mListener = listener;
        headerVH = new HeaderViewHolder(headerView);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, whose content comes from the supplied view and is not bound
        // here.
        if (position > 0) {

            final CardItem card = mValues.get(position);
            CardViewHolder viewHolder = (CardViewHolder) holder;

            // A card with this cleaned sub-product code gets a fixed icon and never shows the
            // disabled badge, which skips the status and brand checks below.
            if ("501103".equals(card.getCleanSubProductCodes())) {
                viewHolder.brandIcon.setImageResource(R.drawable.tc_bna);
                viewHolder.disabledBadge.setVisibility(View.GONE);
            } else {
                // Only the exact status DISABLED shows the badge, and a null status hides it.
                if (card.status != null && card.status.equals("DISABLED")) {
                    viewHolder.disabledBadge.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.disabledBadge.setVisibility(View.GONE);
                }

                // Maps the three brand codes to their icons.
                switch (card.brand) {
                    case "VISA":
                        viewHolder.brandIcon.setImageResource(R.drawable.tc_visa);
                        break;
                    case "MASTER":
                        viewHolder.brandIcon.setImageResource(R.drawable.tc_mastercard_small);
                        break;
                    case "AMEX":
                        viewHolder.brandIcon.setImageResource(R.drawable.tc_amex);
                        break;
                }
            }

            // The alias text falls back in order: the card's alias, then the corporate-card string
            // for company cards, then the card's name in title case.
            if (!TextUtils.isEmpty(card.alias)) {
                viewHolder.aliasText.setText(card.alias);
            } else if (card.isCompanyCard()) {
                viewHolder.aliasText.setText(R.string.txt_corporatecardalias);
            } else {
                viewHolder.aliasText.setText(AppUtils2.toTitleCase(card.name));
            }

            Context context = viewHolder.itemView.getContext();

            // Each amount line is hidden when its amount is empty, so a card with only a USD total
            // shows just the second line.
            if (!TextUtils.isEmpty(card.totalPaymentAmount)) {
                viewHolder.amountText.setVisibility(View.VISIBLE);
                viewHolder.amountText.setText(card.getTotalPaymentFormatted());
                viewHolder.amountText.setContentDescription(SpokenTextUtils.amountToSpeech(card.getTotalPaymentFormatted()));
            } else {
                viewHolder.amountText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(card.totalPaymentAmountUsd)) {
                viewHolder.amountUsdText.setVisibility(View.VISIBLE);
                viewHolder.amountUsdText.setText(context.getString(R.string.txtui_amountCard_USD, card.getTotalPaymentUsdFormatted()));
                // The spoken description is built from the text just set, so it reads the same
                // formatted string the user sees.
                viewHolder.amountUsdText.setContentDescription(SpokenTextUtils.amountToSpeech(viewHolder.amountUsdText.getText().toString()));
            } else {
                viewHolder.amountUsdText.setVisibility(View.GONE);
            }
            viewHolder.maskedText.setText(context.getString(R.string.modal_terms_notificationOfSend_AliasCCO, EmailMasker.mask(card.getDisplayNumber(viewHolder.itemView.getContext()))));
            // Uses the same masked number as the visible text, with every "...." run removed
            // before it goes into the spoken description.
            viewHolder.maskedText.setContentDescription(context.getString(R.string.modal_terms_notificationOfSend_AliasCCO_CD, EmailMasker.mask(card.getDisplayNumber(viewHolder.itemView.getContext())).replace("....", "")));

            viewHolder.expiryText.setText(context.getString(R.string.txtui_cardDueDate, card.getLastDueDateOrDash()));


            viewHolder.moreButton.setOnClickListener(null);
            // The listener captures this bind's card, so a recycled holder reports the card it
            // currently shows. The tracker exit sits in finally, so it runs even if the listener
            // throws.
            viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InteractionTracker.onClickEnter(v);
                    try {
                        mListener.onCardDetailsClicked(card, viewHolder.moreButton);
                    } finally {
                        InteractionTracker.exit(InteractionTracker.Action.Clicked);
                    }
                }
            });

            viewHolder.itemView.setOnClickListener(null);
            // Row taps report the card as selected and are tracked the same way as the menu
            // button.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InteractionTracker.onClickEnter(v);
                    try {
                        mListener.onCardSelected(card);
                    } finally {
                        InteractionTracker.exit(InteractionTracker.Action.Clicked);
                    }
                }
            });

            // Records which card this holder now shows.
            viewHolder.boundItem = card;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Header requests always get the same prebuilt holder instead of a newly inflated one.
        if (viewType == TYPE_HEADER) {

            return headerVH;

        } else {

            View view = CommonHelpers.inflateLayout(parent, R.layout.fragment_card_item, parent, false);
            return new CardViewHolder(view);

        }

    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header, and every other position is a card row.
        if (position == 0) {

            return TYPE_HEADER;

        }

        return TYPE_ITEM;

    }

    /**
     * Looks up each child view once at creation, so binding only sets values. The itemView field
     * holds the same view as the superclass field of that name.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final ImageView brandIcon;
        public final CustomFontTextView aliasText;
        public final CustomFontTextView amountText;
        public final CustomFontTextView amountUsdText;
        public final CustomFontTextView maskedText;
        public final CustomFontTextView expiryText;
        public final LinearLayout disabledBadge;
        public final ImageButton moreButton;
        public CardItem boundItem;

        public CardViewHolder(View view) {
            super(view);

            itemView = view;

            brandIcon = (ImageView) itemView.findViewById(R.id.brand_icon);
            aliasText = (CustomFontTextView) itemView.findViewById(R.id.alias_text);
            amountText = (CustomFontTextView) itemView.findViewById(R.id.amount_text);
            amountUsdText = (CustomFontTextView) itemView.findViewById(R.id.amount2_text);
            maskedText = (CustomFontTextView) itemView.findViewById(R.id.masked_text);
            expiryText = (CustomFontTextView) itemView.findViewById(R.id.expiry_text);
            moreButton = (ImageButton) itemView.findViewById(R.id.more_button);
            disabledBadge = (LinearLayout) itemView.findViewById(R.id.disabled_badge);

        }

    }

}
