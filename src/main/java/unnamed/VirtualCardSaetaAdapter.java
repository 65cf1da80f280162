package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The card book as a list, beside the card pager (VirtualCardAdapter): one row per card with its
 * alias, number and, for the own card tied to this device, its balance. Tapping a row selects the
 * card (the listener's onProgress); the screen keeps selectedPosition so the row shows selected.
 */
public final class VirtualCardSaetaAdapter extends RecyclerView.Adapter<VirtualCardSaetaAdapter.CardRow> {

    @NotNull
    private final DocumentCaptureListener listener;
    /** The SAETA roles of the customer, as the pager's adapter gets them. */
    @NotNull
    public final List<? extends Role> rolesSaeta;
    private final List<CardAccount> cards = new ArrayList<>();
    public int selectedPosition = -1;

    public VirtualCardSaetaAdapter(@NotNull DocumentCaptureListener listener, @NotNull List<? extends Role> rolesSaeta) {
        this.listener = listener;
        this.rolesSaeta = rolesSaeta;
    }

    public final void setItems(@NotNull List<CardAccount> list) {
        cards.clear();
        cards.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public CardRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.virtual_card_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardRow holder, int position) {
        CardAccount card = cards.get(position);
        holder.alias.setText(card.alias);
        holder.number.setText(card.cardNumber);
        if (card.ownCard && card.associatedToDevice && card.balance != null) {
            holder.balance.setVisibility(View.VISIBLE);
            holder.balance.setText(holder.itemView.getContext().getString(R.string.current_balance_virtual_card,
                    FormatUtils.Companion.formatAmount(card.balance)));
        } else {
            holder.balance.setVisibility(View.GONE);
        }
        holder.itemView.setActivated(position == selectedPosition);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.rgb(0xD6, 0xE4, 0xF5) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                listener.onProgress(cards.get(at), at);
            }
        });
    }

    public static final class CardRow extends RecyclerView.ViewHolder {
        final TextView alias;
        final TextView number;
        final TextView balance;

        CardRow(@NonNull View view) {
            super(view);
            alias = view.findViewById(R.id.text_name_card);
            number = view.findViewById(R.id.text_number_card);
            balance = view.findViewById(R.id.text_balance);
        }
    }
}
