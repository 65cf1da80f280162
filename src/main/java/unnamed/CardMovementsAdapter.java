/*
 * Shows the cards' pending authorizations as one flat RecyclerView list. The constructor puts each
 * card before its authorizations, and getItemViewType tells header rows (CardItem) from
 * authorization rows. onBindViewHolder writes the card's authorized number into the header
 * TextView or fills the shared movement item layout.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending authorizations of the account's cards: for each card a header with its authorized
 * holder, then one row per authorization (commerce, amount, date).
 */
public class CardMovementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int MOVEMENT = 1;

    public final CardItem mCardItem;
    /** Each row is either a card (header) or one of its authorizations. */
    public final List<Object> rows = new ArrayList<>();

    public CardMovementsAdapter(List<CardItem> cards, CardItem cardItem) {
        this.mCardItem = cardItem;
        // A card whose authorization list is null or empty is skipped entirely, header included.
        // For cards A (one authorization) and B (none), the rows are A, a1 and getItemCount
        // returns 2.
        for (CardItem card : cards) {
            if (card.pendingAuthorizations == null || card.pendingAuthorizations.isEmpty()) {
                continue;
            }
            rows.add(card);
            rows.addAll(card.pendingAuthorizations);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof CardItem ? HEADER : MOVEMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers are plain TextViews built in code, and onBindViewHolder casts them back, so the
        // view type ids must match the row classes.
        View view = viewType == HEADER
                ? new TextView(parent.getContext())
                : CommonHelpers.inflateLayout(parent, R.layout.fragment_credit_card_movement_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof CardItem) {
            ((TextView) holder.itemView).setText(((CardItem) row).authorizedNumber);
            return;
        }
        CreditCardMovementItem item = (CreditCardMovementItem) row;
        View view = holder.itemView;
        String name = item.commerceMovementName;
        ((TextView) view.findViewById(R.id.txtName)).setText(TextUtils.isEmpty(name) ? "" : name.trim().replaceAll(" +", " "));
        // Uses the authorization's amount field: an empty or missing value becomes 0, and a value
        // that does not parse is shown unformatted.
        String amount = !TextUtils.isEmpty(item.amount) ? item.amount : "0";
        String formatted;
        try {
            formatted = MoneyFormat.formatAmount(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            formatted = amount;
        }
        String currency = item.currencyShortDesc != null ? item.currencyShortDesc : "";
        ((TextView) view.findViewById(R.id.txtAmount)).setText(currency + formatted);
        ((TextView) view.findViewById(R.id.txtDate)).setText(DateUtils.formatServiceDateToDisplay(item.txnDate));
        // The shared layout also serves installment rows, so the installment label and arrow are
        // hidden here. Because this runs on every bind, they stay hidden after recycling.
        view.findViewById(R.id.txtInstallment).setVisibility(View.GONE);
        view.findViewById(R.id.imgArrow).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
