/*
 * Turns the given cards into one flat list of rows for a RecyclerView with two view types. The
 * constructor builds the list once, each card followed by its installment purchases.
 * getItemViewType tells the two apart by row class; onCreateViewHolder makes a plain TextView for
 * headers and inflates the movement item layout for purchases, and onBindViewHolder fills each
 * from its row.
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
 * The pending installments of the account's cards: for each card a header with its authorized
 * holder, then one row per installment purchase (commerce, amount, date, installment n of m).
 * A tap on a row goes to the listener.
 */
public class CardInstallmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These ids must agree between getItemViewType and onCreateViewHolder, since a header holder
     * is cast to TextView when bound.
     */
    private static final int HEADER = 0;
    private static final int MOVEMENT = 1;

    public final CardItem mCardItem;
    public final CardInstallmentsFragment.OnMovementClickListener mListener;
    /** Each row is either a card (header) or one of its installment purchases. */
    public final List<Object> rows = new ArrayList<>();

    public CardInstallmentsAdapter(List<CardItem> cards, CardItem cardItem, CardInstallmentsFragment.OnMovementClickListener listener) {
        this.mCardItem = cardItem;
        this.mListener = listener;
        // Cards with a null or empty installment list add no rows, so a header never appears
        // without purchases under it. Example: A with two purchases, B with none and C with one
        // give the rows A, a1, a2, C, c1, with headers at positions 0 and 3.
        for (CardItem card : cards) {
            if (card.pendingInstallments == null || card.pendingInstallments.isEmpty()) {
                continue;
            }
            rows.add(card);
            rows.addAll(card.pendingInstallments);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof CardItem ? HEADER : MOVEMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
        // Blank names show as empty; otherwise the name is trimmed and runs of spaces collapse to
        // one, so "  SHOP   X " shows as "SHOP X".
        String name = item.commerceMovementName;
        ((TextView) view.findViewById(R.id.txtName)).setText(TextUtils.isEmpty(name) ? "" : name.trim().replaceAll(" +", " "));
        // A missing amount formats as 0; an amount that does not parse as a number is shown as it
        // came, without formatting.
        String amount = !TextUtils.isEmpty(item.paymentAmount) ? item.paymentAmount : "0";
        String formatted;
        try {
            formatted = MoneyFormat.formatAmount(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            formatted = amount;
        }
        String currency = item.currencyShortDesc != null ? item.currencyShortDesc : "";
        ((TextView) view.findViewById(R.id.txtAmount)).setText(currency + formatted);
        ((TextView) view.findViewById(R.id.txtDate)).setText(DateUtils.formatServiceDateToDisplay(item.txnDate));
        ((TextView) view.findViewById(R.id.txtInstallment)).setText(view.getContext().getString(
                R.string.credit_card_movement_item_installment, item.paymentNumber, item.totalPaymentNumber));
        // The click listener is set again on every bind, so a recycled row reports the purchase it
        // now shows.
        view.setOnClickListener(v -> mListener.onMovementClick(item));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
